/*
 * Persists whether the privacy consent prompt still needs showing, in the private preferences file
 * "privacy_config". It reads true until something writes false. Each getInstance call builds a new
 * wrapper over the same file.
 */
package unnamed

import android.content.Context
import com.privivel.engine.app.AppContext

/** First-start privacy consent flag, persisted; true until the user agrees. */
class PrivacyConfig private constructor(context: Context) {

    private val sp = context.getSharedPreferences("privacy_config", Context.MODE_PRIVATE)

    var isShowPrivacy: Boolean
        get() = sp.getBoolean("isShowPrivacy", true)
        set(value) {
            // apply() writes to disk in the background, but later reads see the new value
            // immediately.
            sp.edit().putBoolean("isShowPrivacy", value).apply()
        }

    companion object {
        @JvmStatic
        fun getInstance(): PrivacyConfig = PrivacyConfig(AppContext.instance)
    }
}
