/*
 * Forgot-password screen. It inflates its layout with the view model bound as the viewModel
 * variable and gives the inherited toolbar its title; all other behavior comes from the base
 * classes, the layout and the view model.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityForgetPasswordBinding
import com.privivel.engine.viewmodel.ForgetPasswordViewModel

class ForgetPasswordActivity : BaseToolBarActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forget_password
    }

    // 数据绑定变量 id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
    }

    override fun initToolBar() {
        // super runs first so the back icon is set up before the title.
        super.initToolBar()
        setToolBarTitle("忘记密码")
    }
}
