/*
 * Reports each pause and resume of the activity to MobclickAgent, after the base lifecycle
 * handling has run.
 */
package com.privivel.engine.ui.activity

import androidx.databinding.ViewDataBinding
import com.umeng.analytics.MobclickAgent
import me.goldze.mvvmhabit.base.BaseActivity
import me.goldze.mvvmhabit.base.BaseViewModel

abstract class BaseAppActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseActivity<V, VM>() {
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}
