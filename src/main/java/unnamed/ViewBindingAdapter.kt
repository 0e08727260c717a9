package unnamed

import android.view.View
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.ThrottledClickListener

/**
 * The app's view binding adapters: MVVMHabit's view ViewAdapter (onClickCommand, onFocusChangeCommand, isVisible)
 * plus onClickViewCommand, whose command gets the clicked view.
 */
open class ViewBindingAdapter : me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter() {
    companion object {
        @JvmStatic
        fun onClickViewCommand(view: View, clickCommand: BindingCommand<in View>?, isThrottleFirst: Boolean) {
            view.setOnClickListener(object : ThrottledClickListener(isThrottleFirst) {
                override fun onClicked(v: View) {
                    clickCommand?.execute(v)
                }
            })
        }
    }
}
