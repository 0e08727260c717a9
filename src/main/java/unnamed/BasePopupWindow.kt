package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/** A PopupWindow showing the layout [layoutId]; it takes input and closes on a touch outside. */
open class BasePopupWindow(context: Context, @LayoutRes layoutId: Int) : PopupWindow(
    LayoutInflater.from(context).inflate(layoutId, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
