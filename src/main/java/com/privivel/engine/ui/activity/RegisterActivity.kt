/*
 * Wires the registration screen into the shared toolbar activity base. It supplies the layout,
 * takes the toolbar title from string resources, and returns the binding variable id through which
 * the layout reaches RegisterViewModel.
 */
package com.privivel.engine.ui.activity

import android.os.Bundle

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityRegisterBinding
import com.privivel.engine.viewmodel.RegisterViewModel

class RegisterActivity : BaseToolBarActivity<ActivityRegisterBinding, RegisterViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle(R.string.title_register)

    }

    /**
     * The layout's variable named viewModel receives the view model instance.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }
}
