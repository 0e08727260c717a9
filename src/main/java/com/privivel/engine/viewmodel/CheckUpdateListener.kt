/*
 * Click handler that casts the clicked view's context to HomeActivity and asks it to check for
 * updates.
 */
package com.privivel.engine.viewmodel

import android.view.View
import com.privivel.engine.ui.activity.HomeActivity
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object CheckUpdateListener : BindingConsumer<View> {
    override fun call(view: View) {
        (view.context as HomeActivity).checkUpdate()
    }
}
