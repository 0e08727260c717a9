/*
 * Hosts a registration screen that gets a WxLoginEventObj from the code that starts it and passes
 * it to RegisterByWxViewModel. getStartIntent stores the object under the "wx_obj" extra, and
 * initData reads that same key back, so both keys must stay equal.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityRegisterByWxBinding
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.viewmodel.RegisterByWxViewModel

class RegisterByWxActivity : BaseToolBarActivity<ActivityRegisterByWxBinding, RegisterByWxViewModel>() {

    companion object {
        /**
         * The object is stored as a Serializable extra, which matches the getSerializableExtra
         * read in initData.
         */
        fun getStartIntent(context: Context, obj: WxLoginEventObj): Intent {
            return Intent(context, RegisterByWxActivity::class.java).putExtra("wx_obj", obj)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_by_wx
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("绑定手机")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The non-null cast requires the extra to be present, so the activity should be started
        // through getStartIntent.
        viewModel.wxLoginEventObj = intent.getSerializableExtra("wx_obj") as WxLoginEventObj
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }
}
