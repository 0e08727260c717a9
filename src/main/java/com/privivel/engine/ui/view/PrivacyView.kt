/*
 * Builds a checkbox plus a line of text whose agreement title is a coloured, clickable link that
 * opens the agreement page in WebActivity. getPrivacyCheck gives callers a check they can run
 * before login: it returns the checkbox state and shows a toast reminder when the box is
 * unchecked.
 */
package com.privivel.engine.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutReadPrivacyBinding
import com.privivel.engine.ui.activity.WebActivity
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.color
import unnamed.getColor
import unnamed.setSpanObj

class PrivacyView(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs) {
    private val binding: LayoutReadPrivacyBinding = LayoutReadPrivacyBinding.inflate(LayoutInflater.from(context),
                                                                                    this)


    init {
       val sp= SpannableStringBuilder("已阅读并同意")
        sp.append(color(setSpanObj(" 《示例APP隐私政策和用户协议》",PrivacySpan(context)),
            getColor(R.color.colorPrimary)))
        // Without LinkMovementMethod the ClickableSpan is drawn but never gets taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text=sp
    }

    /**
     * Lets code create the view without XML attributes.
     */
    constructor(context: Context):this(context,null)

    fun isChecked()=binding.cbCheck.isChecked


    /**
     * Each call returns a new lambda, and it reads the checkbox when it is run, not when it is
     * made.
     */
    fun getPrivacyCheck(): () -> Boolean = {

        if (!isChecked()) {
            ToastUtils.showShort("登录前请先阅读并同意《示例APP隐私政策和用户协议》")
        }
        isChecked()
    }


    class PrivacySpan(private val context: Context) : ClickableSpan(){
        override fun onClick(widget: View) {
            context.startActivity(WebActivity.getStartIntent(context,"http://portal.example/cloud/openArticleApi/openUserAgreement",title = "示例APP隐私政策和用户协议"))
        }

        /**
         * Keeps the default link styling from super but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
