/*
 * Binds LoginByPhoneViewModel to its layout and sets the toolbar title. It also passes the privacy
 * view's check state to the view model as isPrivacyCheck.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityLoginByPhoneBinding
import com.privivel.engine.viewmodel.LoginByPhoneViewModel

/**
 * 手机验证码登录
 */
class LoginByPhoneActivity :
    BaseToolBarActivity<ActivityLoginByPhoneBinding, LoginByPhoneViewModel>() {

    companion object {


    }

    override fun initVariableId(): Int {
        return BR.viewModel

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_by_phone
    }

    /**
     * Adds nothing beyond the base initialisation.
     */
    override fun initData() {
        super.initData()

    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("验证码登录")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Assigned once here, during observable setup, from the same privacy view used by the
        // login layout.
        viewModel.isPrivacyCheck = binding.privacyView.getPrivacyCheck()

    }

}
