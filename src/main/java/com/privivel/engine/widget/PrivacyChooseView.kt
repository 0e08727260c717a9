/*
 * Privacy checkbox exposed for two-way data binding through three static functions. getCheck reads
 * the state, setIsCheck writes it, and setCheckAttrChanged reports user changes to an
 * InverseBindingListener.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.InverseBindingListener
import com.privivel.engine.databinding.LayoutPrivacyChooseBinding

/**
 * 隐私协议勾选，与 viewModel.isCheckPrivacy 双向绑定
 */
class PrivacyChooseView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val checkBox = LayoutPrivacyChooseBinding.inflate(LayoutInflater.from(context), this)
        .root.findViewById<android.widget.CheckBox>(androidx.appcompat.R.id.checkbox)

    companion object {
        @JvmStatic
        fun getCheck(view: PrivacyChooseView): Boolean = view.checkBox.isChecked

        @JvmStatic
        fun setIsCheck(view: PrivacyChooseView, check: Boolean) {
            // Writes only on a real change, which keeps a model-to-view update from echoing back
            // as a fresh view change.
            if (view.checkBox.isChecked != check) {
                view.checkBox.isChecked = check
            }
        }

        @JvmStatic
        fun setCheckAttrChanged(view: PrivacyChooseView, listener: InverseBindingListener?) {
            // Replaces any earlier checked-change listener; with a null listener, the lambda is
            // still installed but does nothing.
            view.checkBox.setOnCheckedChangeListener { _, _ -> listener?.onChange() }
        }
    }
}
