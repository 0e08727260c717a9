package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** RecyclerView animations. */
object AnimUtils {
    /** Rows refreshed in place (notifyItemChanged) no longer flash. */
    @JvmStatic
    fun removeAnim(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}

fun RecyclerView.removeAnim() = AnimUtils.removeAnim(this)
