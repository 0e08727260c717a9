/*
 * Click handler that opens WebActivity on the privacy policy and user agreement page, with a
 * matching title, started from the clicked view's context.
 */
package com.privivel.engine.viewmodel

import android.view.View
import com.privivel.engine.ui.activity.WebActivity
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object OpenPrivacyPolicyListener : BindingConsumer<View> {
    override fun call(view: View) {
        view.context.startActivity(
                WebActivity.getStartIntent(
                        view.context,
                        "http://api.portal.example/cloud/openArticleApi/openUserAgreement",
                        title = "工擎APP隐私政策和用户协议"
                )
        )
    }
}
