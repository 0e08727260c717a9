/*
 * Entry screen that decides whether the privacy-agreement dialog must appear before moving on to
 * HomeActivity. initData reads the PrivacyConfig flag. When the flag is set, a non-cancelable
 * dialog is shown: agree clears the flag and continues, and refuse closes the activity. When it is
 * clear, the activity continues directly. Continuing means checkPermission, which sets up logging
 * and analytics and then calls countDown. countDown starts HomeActivity on the main thread and
 * finishes this activity.
 */
package com.privivel.engine.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.databinding.ActivityLoadingBinding
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.LoadingViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.DeviceUtils
import unnamed.PrivacyConfig

class LoadingActivity : BaseAppActivity<ActivityLoadingBinding, LoadingViewModel>() {

    /**
     * Kept so the agree handler can dismiss the dialog it belongs to. It stays null until
     * showPrivacyDialog shows the dialog.
     */
    var privacyDialog: Dialog? = null

    @SuppressLint("CheckResult")
    private fun checkPermission() {

        ILog.initLogger()
        Analytics.initUmeng()
        countDown()
    }

    private fun showPrivacyDialog() {
        var view = View.inflate(this, R.layout.dialog_privacy, null)
        val string = "\u300A\u5DE5\u64CEAPP\u9690\u79C1\u653F\u7B56\u548C\u7528\u6237\u534F\u8BAE\u300B"
        val spannableString = SpannableString(string)
        // The clickable span and the colour span both cover the whole string, from 0 to its
        // length. The entire text is therefore one link that opens the agreement page in
        // WebActivity.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    WebActivity.getStartIntent(
                        this@LoadingActivity,
                        "http://app.example/cloud/openArticleApi/openUserAgreement",
                        title = "工擎APP隐私政策和用户协议"
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the link underline. The blue colour comes from the separate
                // ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(AppContext.getResourceColor(R.color.blue_light)),
            0, string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<TextView>(R.id.privacyTv).text = spannableString
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan. Without it the
        // span is drawn but never clicked.
        view.findViewById<TextView>(R.id.privacyTv).movementMethod =
            LinkMovementMethod.getInstance()
        view.findViewById<TextView>(R.id.agreeTv).setOnClickListener {
            // Clearing the flag means later launches go straight from initData to checkPermission.
            PrivacyConfig.getInstance().isShowPrivacy = false
            // Any exception from dismissing is swallowed, so checkPermission still runs.
            try {
                privacyDialog?.dismiss()
            } catch (e: Exception) {

            }
            checkPermission()
        }
        view.findViewById<TextView>(R.id.refuseTv).setOnClickListener {
            // Refusing only finishes this activity. The flag stays set, so the dialog appears
            // again next time.
            finish()
        }
        // Non-cancelable, so back presses and outside taps cannot close it. One of the two buttons
        // must be used.
        privacyDialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false)
            .show()
    }

    /**
     *延时倒计时
     */
    @SuppressLint("CheckResult")
    fun countDown() {
        // The zero-second timer emits once and is delivered through observeOn to the main thread.
        // As a result, starting HomeActivity and finishing run after the current call returns, not
        // synchronously inside it.
        Observable.timer(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long?> {
                override fun accept(t: Long?) {
                    startActivity(HomeActivity::class.java)
                    finish()
                }

            })
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_loading
    }

    override fun initData() {
        super.initData()
        Log.d("dbg", "dbg isTablet=${DeviceUtils.isTablet()}")
        // True shows the dialog and defers setup until the user agrees. False goes straight to
        // checkPermission.
        if (PrivacyConfig.getInstance().isShowPrivacy) {
            showPrivacyDialog()
        } else {
            checkPermission()
        }
    }

}
