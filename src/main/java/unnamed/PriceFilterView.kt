/*
 * Builds the numeric from–to popup that the price and delivery filters share; they differ only in
 * hints and Listener. The fields start from the current range, or empty when it is null, and
 * confirm parses both, orders them and passes them on.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.viewmodel.SpecialViewModel
import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * A from–to range filter dropped below its tab (layout_filter_range): 确认 hands the range on, 重置 clears it,
 * a touch outside the panel closes it.
 */
open class RangeFilterView(
    min: Long?,
    max: Long?,
    minHint: String,
    maxHint: String,
    onConfirm: (Long, Long) -> Unit,
    onReset: () -> Unit
) : BasePopupWindow(AppContext.instance, R.layout.layout_filter_range) {
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full height makes the area outside the panel part of contentView, which dismisses on a
        // tap.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        val leftEt = contentView.findViewById<EditText>(R.id.leftEt)
        val rightEt = contentView.findViewById<EditText>(R.id.rightEt)
        for ((editText, hint, value) in listOf(Triple(leftEt, minHint, min), Triple(rightEt, maxHint, max))) {
            editText.hint = hint
            editText.setText(value?.toString() ?: "")
        }
        // A clickable contentLl consumes its own taps, so touches inside the panel never reach the
        // dismissing contentView listener.
        contentView.findViewById<View>(R.id.contentLl).isClickable = true
        contentView.setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.resetTv).setOnClickListener {
            onReset()
            dismiss()
        }
        contentView.findViewById<View>(R.id.confirmTv).setOnClickListener {
            val from = leftEt.text.toString().trim().toLongOrNull()
            val to = rightEt.text.toString().trim().toLongOrNull()
            // Blank or non-numeric input such as "12.5" fails toLongOrNull, so a toast shows and
            // the popup stays open.
            if (from == null || to == null) {
                ToastUtils.showShort("请输入完整的范围")
            } else {
                // Reversed input is accepted: entering 500 and 100 confirms (100, 500).
                onConfirm(minOf(from, to), maxOf(from, to))
                dismiss()
            }
        }
    }
}

/** The price range filter of the album products. */
class PriceFilterView(current: SpecialViewModel.PriceRange?, listener: Listener) :
    RangeFilterView(current?.min, current?.max, "最低价", "最高价", listener::confirm, listener::reset) {

    interface Listener {
        fun confirm(min: Long, max: Long)
        fun reset()
    }
}
