/*
 * Shows the feedback screen and turns two LiveData streams from FeedbackViewModel into
 * confirmation dialogs. When the view model posts a phone number on phoneCall or an address on
 * emailSwitch, the activity asks the user to confirm first. Only the positive button passes the
 * value to IntentSwitcher to dial or to compose mail. The negative button just closes the dialog.
 */
package com.privivel.engine.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.AcitivityGetFeedbackBinding
import com.privivel.engine.viewmodel.FeedbackViewModel
import unnamed.IntentSwitcher

class GetFeedbackActivity : BaseToolBarActivity<AcitivityGetFeedbackBinding, FeedbackViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.acitivity_get_feedback
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("建议反馈")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted value builds and shows a new dialog. The posted number is captured by the
        // click listener and used only if the user confirms.
        viewModel.phoneCall.observe(this, object : Observer<String> {
            override fun onChanged(phone: String?) {
                AlertDialog.Builder(this@GetFeedbackActivity).setMessage("是否拨打电话")
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {

                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            IntentSwitcher.switchToDialCall(this@GetFeedbackActivity, phone!!)
                        }
                    }).setNegativeButton("取消", null).show()
            }
        })
        // This mirrors the phoneCall observer, except that the confirmed value goes to
        // switchToEmail instead of the dialer.
        viewModel.emailSwitch.observe(this, object : Observer<String> {
            override fun onChanged(email: String?) {
                AlertDialog.Builder(this@GetFeedbackActivity).setMessage("是否发送邮件")
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {

                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            IntentSwitcher.switchToEmail(this@GetFeedbackActivity, email!!)
                        }
                    }).setNegativeButton("取消", null).show()
            }
        })
    }

}
