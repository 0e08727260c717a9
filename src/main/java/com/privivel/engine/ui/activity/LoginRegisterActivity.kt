/*
 * Binds LoginRegisterViewModel to the activity_login_register layout through the viewModel binding
 * variable. It adds no behaviour beyond the base toolbar activity.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityLoginRegisterBinding
import com.privivel.engine.viewmodel.LoginRegisterViewModel

/**
 * 注册
 */
class LoginRegisterActivity :
    BaseToolBarActivity<ActivityLoginRegisterBinding, LoginRegisterViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_register
    }

    override fun initData() {
        super.initData()
    }
}
