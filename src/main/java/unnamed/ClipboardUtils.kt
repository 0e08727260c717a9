/*
 * Puts plain text on the system clipboard through the application context, so callers need no
 * Activity.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.privivel.engine.app.AppContext

/** The system clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copy(text: String) {
        val clipboard = AppContext.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is "text". The new clip replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
