package unnamed

import android.util.Log

/** Stack traces as text, and text cut to its first lines. */
object ThrowableUtils {

    @JvmStatic
    fun toString(e: Throwable?): String = if (e == null) "" else Log.getStackTraceString(e).ifEmpty { e.toString() }

    @JvmStatic
    fun limitLines(text: String, maxLines: Int): String = text.lines().take(maxLines).joinToString("\n")
}
