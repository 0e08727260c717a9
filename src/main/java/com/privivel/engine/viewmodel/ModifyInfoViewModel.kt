/*
 * Edits one text field of the member profile: nickname, email or company name, chosen by type. The
 * screen binds content and sets type and oldContent before calling submit. submit closes at once
 * when nothing changed. Otherwise it validates the value where required and sends the matching
 * update request. On success it posts the change through AppEvents and closes.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.RegexUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.AppEvents

/**
 * 类名 : ModifyInfoViewModel
 * 类描述 : 昵称 邮箱 公司名
 */
class ModifyInfoViewModel(app: Application) : CommonViewModel(app) {
    /**
     * 0 is nickname, 1 is email, 2 is company name; the default -1 matches no branch, so submit
     * sends nothing for it.
     */
    var type: Int = -1
    var content = ObservableField("")
    /**
     * Starting value; submit compares content with it to skip a request when the text is
     * unchanged.
     */
    var oldContent = ""
    var clearUserNameOnClickCommand =
            BindingCommand<Any>(
                    BindingAction {
                        // Clears only the bound text; the request is sent only when submit runs.
                        content.set("")
                    }
            )

    fun submit() {
        if (content.get() == oldContent) {
            finish()
            return
        }
        // A null field is treated as an empty string, so the checks below never see null.
        val value = content.get() ?: ""
        // 服务端确认修改后再通知并关闭
        val observer = ApiObserver<Int>().apply {
            // One observer is shared by every branch, so each update type posts the same event
            // with its type and value and then finishes.
            onNext {
                AppEvents.postModifyInfo(type, value)
                finish()
            }
        }
        when (type) {
            0 -> {
                // Only the nickname is rejected when empty; the company name is sent even if
                // blank.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort("用户名不能为空")
                    return
                }
                addSubscribe(
                        HttpApi.instance
                                .updateMemberName(value)
                                .compose(ApiSchedulerTransformer<Int>())
                                .subscribeWith(observer)
                )
            }
            1 -> {
                // An email that fails the pattern shows a toast and returns without a request, and
                // the screen stays open.
                if (!RegexUtils.isEmail(value)) {
                    ToastUtils.showShort("邮件格式错误，请检查")
                    return
                }
                addSubscribe(
                        HttpApi.instance
                                .updateEmail(value)
                                .compose(ApiSchedulerTransformer<Int>())
                                .subscribeWith(observer)
                )
            }
            2 -> {
                addSubscribe(
                        HttpApi.instance
                                .updateCompanyName(value)
                                .compose(ApiSchedulerTransformer<Int>())
                                .subscribeWith(observer)
                )
            }
        }
    }

    companion object {
    }
}
