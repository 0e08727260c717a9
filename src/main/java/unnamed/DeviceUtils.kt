/*
 * Reports whether the system configuration's screen-size bucket is large or extra-large.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

object DeviceUtils {
    /** A large or extra-large screen. */
    @JvmStatic
    fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
