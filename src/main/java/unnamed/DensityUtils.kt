package unnamed

import android.content.res.Resources

/** Screen density. */
object DensityUtils {
    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun toDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/** This many dp, in pixels. */
fun Int.toDp(): Int = DensityUtils.toDp(this)
