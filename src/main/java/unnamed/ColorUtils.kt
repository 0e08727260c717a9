/*
 * Turns a colour resource id into a colour int through the app's context. It is offered as an
 * object method and as a top-level function.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.privivel.engine.app.AppContext

/** Colours of the app's resources. */
object ColorUtils {
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = AppContext.getResourceColor(id)
}

/**
 * Delegates to ColorUtils.getColor, so both forms return the same value.
 */
@ColorInt
fun getColor(@ColorRes id: Int): Int = ColorUtils.getColor(id)
