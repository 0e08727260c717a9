package com.privivel.engine.viewmodel

import android.view.View
import com.privivel.engine.ui.activity.HomeActivity
import unnamed.BindingAction

object CheckUpdateListener : BindingAction<View> {
    override fun call(view: View) {
        (view.context as HomeActivity).checkUpdate()
    }
}
