/*
 * Drives a phone-number login screen through data binding: the phone and code fields are bound
 * observables, and two commands start a verification-code request and a login request. A
 * successful code request stores its result in codeModel, and login sends that result's id, so a
 * code must be fetched before login can go ahead. isRequestCode stops a second code request from
 * starting while one is still pending, and startCount is handed to a countdown helper once a code
 * is sent. Both requests are registered through addSubscribe, and an RxBus event with code 0
 * closes the screen.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetVerifyCodeResult
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.report
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.CountDownUtils
import unnamed.RxEvent

class LoginByPhoneViewModel(app: Application) :
    CommonViewModel(app) {

    var phone = ObservableField("")
    var code = ObservableField("")
    var loginOnClickCommand = BindingCommand<Any>(BindingAction { login() })

    //获取验证码点击事件
    var getVerifyCodeOnClickCommand = BindingCommand<Any>(BindingAction { checkPhoneAndGetCode() })
    /**
     * Starts at -1 and is passed to CountDownUtils.startCountDownVerify only after a code has been
     * sent successfully.
     */
    var startCount = ObservableInt(-1)

    /**
     * Set when a code request starts and cleared by its onNext or onAllException handler; while it
     * is true, getVerifyCode returns at once.
     */
    var isRequestCode = false
    /**
     * Set only by a successful code request; login refuses to continue while it is null and sends
     * its id with the code.
     */
    var codeModel: GetVerifyCodeResult? = null

    // Login is refused while this returns false
    var isPrivacyCheck: () -> Boolean = { false }

    /**
     * Shows a toast and stops when the phone text is null or empty; otherwise it requests a code
     * for that text.
     */
    private fun checkPhoneAndGetCode() {
        val phoneText = phone.get() ?: ""
        if (TextUtils.isEmpty(phoneText)) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        getVerifyCode(phoneText)
    }

    private fun getVerifyCode(phoneText: String) {
        if (isRequestCode) {
            return
        }
        // Set before subscribing, so a repeated tap during the request is ignored.
        isRequestCode = true
        val disposable = HttpApi.instance.getVerifyCode(phoneText).compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetVerifyCodeResult>().apply {
                onNext { data ->
                    isRequestCode = false
                    CountDownUtils.startCountDownVerify(startCount)
                    codeModel = data
                    ToastUtils.showShort("验证码已发送")
                }

                onServerException { _, message ->
                    ToastUtils.showShort(message)
                }

                onOtherException {
                    ToastUtils.showShort("获取验证码失败")
                }

                // Clears the flag after a failure so the user can ask for a code again.
                onAllException {
                    isRequestCode = false
                }
            })
        addSubscribe(disposable)
    }

    private fun login() {
        // Checked first, so no field-validation toast appears until the privacy check passes.
        if (!isPrivacyCheck()) return
        val phoneText = phone.get() ?: ""
        if (TextUtils.isEmpty(phoneText.trim())) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        val codeText = code.get() ?: ""
        if (TextUtils.isEmpty(codeText.trim())) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        // This check ensures that at least one code request has completed successfully before
        // login.
        if (codeModel == null) {
            ToastUtils.showShort("请先获取验证码")
            return
        }

        val disposable =
            HttpApi
                .instance
                .loginByPhone(codeModel!!.id, codeText, phoneText)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<LoginResultModel>().apply {
                    // Stores the login result app-wide, reports a phone login, shows a toast, then
                    // closes this screen.
                    onNext { data ->
                        AppContext.instance.loginSuccess(data)
                        report(ReportType.LOGIN) { type = "phone-手机号登录" }
                        ToastUtils.showShort("登录成功")
                        finish()
                    }

                    onServerException { _, reason ->
                        ILog.d("LoginByPhoneViewModel failed reason=$reason")
                        ToastUtils.showShort(reason)
                    }

                    onOtherException {
                        ToastUtils.showShort("登录失败")
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Replaces subscriptions with an RxEvent listener and adds it to RxSubscriptions, so
     * removeRxBus can remove the same instance.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        // Close this screen when an event with code 0 arrives
        subscriptions =
            RxBus.getDefault().toObservable(RxEvent::class.java)
                .subscribe { loginEvent ->
                    if (loginEvent.code == 0) {
                        finish()
                    }
                }
        RxSubscriptions.add(subscriptions)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        RxSubscriptions.remove(subscriptions)
    }
}
