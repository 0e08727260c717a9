/*
 * Runs a password reset: a verification code is requested for the entered phone number, and the
 * reset request then sends that code's id with the bound fields. Each click command calls a
 * private method. That method checks its input and, on the first failed check, shows a toast and
 * returns. Otherwise it subscribes an ApiObserver to an HttpApi call. A reset can only go ahead
 * after a code request has succeeded, because its id comes from codeModel.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetVerifyCodeResult
import com.privivel.engine.bean.network.UserInfoModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.CountDownUtils

class ForgetPasswordViewModel(application: Application) : CommonViewModel(application) {

    /**
     * Blocks overlapping code requests; set before subscribing and cleared again on success or on
     * any exception.
     */
    var isRequestCode = false
    var codeModel: GetVerifyCodeResult? = null

    var phone: ObservableField<String> = ObservableField("")
    var code: ObservableField<String> = ObservableField("")
    var firstPassword: ObservableField<String> = ObservableField("")
    var secondPassword: ObservableField<String> = ObservableField("")
    /**
     * Starts at -1 and is handed to CountDownUtils.startCountDownVerify each time a code is sent.
     */
    var startCount: ObservableInt = ObservableInt(-1)

    var getVerifyCodeOnClickCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        getVerifyCode()
    })

    var initPasswordOnClickCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        initPassword()
    })

    private fun getVerifyCode() {
        val phonenumber = phone.get() ?: ""
        if (TextUtils.isEmpty(phonenumber)) {
            ToastUtils.showShort("手机号不能为空")
            return
        }

        // A repeated tap while a request is pending is ignored without a toast.
        if (isRequestCode) {
            return
        }
        isRequestCode = true
        addSubscribe(
            HttpApi.instance
                .getVerifyCode(phonenumber)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(
                    ApiObserver<GetVerifyCodeResult>().also {
                        it.onNext {
                            isRequestCode = false
                            // Stored so initPassword can send its id; a later successful request
                            // replaces it.
                            this.codeModel = it
                            CountDownUtils.startCountDownVerify(startCount)
                            ToastUtils.showShort("验证码已发送")
                        }
                        it.onServerException { _, message ->
                            ToastUtils.showShort(message)
                        }
                        it.onOtherException {
                            ToastUtils.showShort("获取验证码失败")
                        }
                        // Clears the guard on failure, as onNext does on success, so a new code
                        // can be requested.
                        it.onAllException {
                            isRequestCode = false
                        }
                    }
                )
        )
    }

    private fun initPassword() {
        val first = firstPassword.get() ?: ""
        val second = secondPassword. get() ?: ""
        // Checks run in this order (passwords, match, phone, code, prior code request), so only
        // the first problem is shown.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            ToastUtils.showShort("密码不能为空")
            return
        }
        if (first != second) {
            ToastUtils.showShort("两次密码不一致")
            return
        }
        val phonenumber = phone.get() ?: ""
        if (TextUtils.isEmpty(phonenumber)) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        val verifyCode = code.get() ?: ""
        // Only the code is trimmed before this check, and the untrimmed value is what gets sent;
        // passwords are tested for emptiness as entered.
        if (TextUtils.isEmpty(verifyCode.trim())) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        if(codeModel == null){
            ToastUtils.showShort("请先获取验证码")
            return
        }

        // The null check above means codeModel is set when this request is built.
        addSubscribe(
                HttpApi.instance
                    .initPassword(codeModel!!.id, verifyCode, phonenumber, first)
                    .compose(ApiSchedulerTransformer())
                    .subscribeWith(
                        ApiObserver<UserInfoModel>().also {
                            it.onNext {
                                ToastUtils.showShort("密码重置成功")
                                // The screen closes only on success; on failure the entered fields
                                // stay as they are.
                                finish()
                            }
                            it.onServerException { _, message ->
                                ToastUtils.showShort(message)
                            }
                            it.onOtherException {
                                ToastUtils.showShort("密码重置失败")
                            }
                        }
                    )
        )
    }
}
