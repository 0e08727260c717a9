/*
 * Login screen bound to LoginViewModel. When the view model posts a WxLoginEventObj on
 * switchBindWxEvent, the activity opens RegisterByWxActivity with that object. It also hands the
 * view model the check state from the layout's privacy view.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityLoginBinding
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.utils.InputUtils
import com.privivel.engine.viewmodel.LoginViewModel

class LoginActivity : BaseToolBarActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Hides the soft keyboard after super.finish(), so finishing from any path also closes the
     * input.
     */
    override fun finish() {
        super.finish()
        InputUtils.hideInput(this)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle(R.string.login)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.switchBindWxEvent.observe(this, object : Observer<WxLoginEventObj> {
            override fun onChanged(obj: WxLoginEventObj?) {
                // The event object is passed whole into RegisterByWxActivity's start intent.
                startActivity(RegisterByWxActivity.getStartIntent(this@LoginActivity, obj!!))
            }
        })
        // Assigned once here, during observable setup, from the privacy view's getPrivacyCheck.
        viewModel.privacyCheck = binding.privacyView.getPrivacyCheck()
    }


}
