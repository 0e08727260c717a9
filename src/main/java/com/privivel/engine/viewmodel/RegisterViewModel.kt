/*
 * Runs a phone-number sign-up screen through data-bound fields and two click commands. Tapping
 * get-code first asks the server whether the number exists, and only a result other than 1 goes on
 * to request a code. A successful code reply is stored and starts a countdown on startCount.
 * Tapping register checks the phone, the code, that a code was obtained, the password and the
 * privacy checkbox in that order, then sends the stored code id with the inputs and passes the
 * login result to AppContext. Each request disposable goes to addSubscribe, and an RxBus
 * subscription closes the screen on an event whose code is 0.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetVerifyCodeResult
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.CountDownUtils
import unnamed.RxEvent

class RegisterViewModel(app: Application):CommonViewModel(app) {
    var phone = ObservableField("")
    var code = ObservableField("")
    var password = ObservableField("")
    /**
     * Starts at -1, the same value loginOnClickCommand resets it to, and is handed to
     * CountDownUtils once a code has been sent.
     */
    var startCount = ObservableInt(-1)
    var isCheckPrivacy = ObservableBoolean(false)
    /**
     * Holds the last successful code response; register refuses to run while it is null and sends
     * its id with the typed code.
     */
    var codeModel: GetVerifyCodeResult?=null
    // Set while a verification code request is in flight, so a second one is not sent
    var isRequestCode: Boolean = false
    var loginOnClickCommand = BindingCommand<Any>(BindingAction {
        // The reset runs before validation, so it happens even when register then stops at a
        // failed check.
        startCount.set(-1)
        register()
    })
    var getVerifyCodeOnClickCommand = BindingCommand(BindingConsumer<View> {checkPhoneAndGetCode()})

    private fun checkPhoneAndGetCode(){
        var phoneValue = phone.get()?:""
        // Only emptiness is checked here, without the trim that register uses, so a number made
        // only of spaces still reaches the server check.
        if (TextUtils.isEmpty(phoneValue)){
            ToastUtils.showShort("手机号不能为空")
            return
        }
        var disposable = HttpApi.instance
            .checkMobileExist(phoneValue)
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<Int>().apply {
                onNext {
                    // A result of 1 from checkMobileExist blocks the request; any other value,
                    // such as 0, goes on to getVerifyCode with the same number.
                    if (it==1){
                        ToastUtils.showShort("该手机已被注册")
                    }else{
                        getVerifyCode(phoneValue)
                    }
                }
                onServerException { _, msg ->
                    ToastUtils.showShort(msg)
                }
                onOtherException {
                    ToastUtils.showShort("获取验证码失败")
                }
            })
        addSubscribe(disposable)
    }

    private fun getVerifyCode(phoneValue:String){
        // The flag is cleared in onNext and in onAllException.
        if (isRequestCode){
            return
        }
        isRequestCode = true

        val disposable = HttpApi.instance
            .getVerifyCode(phoneValue)
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetVerifyCodeResult>().apply {
                onNext {
                    isRequestCode = false
                    // The result is stored before the countdown starts, so register can use its
                    // id.
                    codeModel = it
                    CountDownUtils.startCountDownVerify(startCount)
                    ToastUtils.showShort("验证码已发送")
                }
                onServerException { _, message ->
                    ToastUtils.showShort(message)
                }
                onOtherException {
                    ToastUtils.showShort("获取验证码失败")
                }
                onAllException {
                    isRequestCode = false
                }
            })
        addSubscribe(disposable)
    }

    private fun register(){
        var phoneValue = phone.get()?:""
        if (TextUtils.isEmpty(phoneValue.trim())){
            ToastUtils.showShort("手机号不能为空")
            return
        }
        var verifyCodeValue = code.get()?:""
        if (TextUtils.isEmpty(verifyCodeValue.trim())){
            ToastUtils.showShort("验证码不能为空")
            return
        }
        // Without this result there is no code id to send, so a code typed before any code was
        // requested is refused here.
        if (codeModel==null){
            ToastUtils.showShort("请先获取验证码")
            return
        }
        var passwordValue = password.get()?:""
        if (TextUtils.isEmpty(passwordValue.trim())){
            ToastUtils.showShort("密码不能为空")
            return
        }
        if (!isCheckPrivacy.get()){
            ToastUtils.showShort("请先勾选云帆APP隐私协议")
            return
        }
        // phoneValue is passed twice, followed by the code id, the typed code, the password and a
        // fixed prefix joined with the phone number. The values go out untrimmed even though the
        // checks trimmed them, and the !! relies on the null check above.
        var disposable = HttpApi.instance
            .register(phoneValue,phoneValue,codeModel!!.id,verifyCodeValue,passwordValue,"用户$phoneValue")
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<LoginResultModel>().apply {
                onNext {
                    // A successful registration logs the user in straight away with the returned
                    // result.
                    AppContext.instance.loginSuccess(it)
                    ToastUtils.showShort("注册成功")
                }
                onServerException { _, msg ->
                    ToastUtils.showShort(msg)
                }
                onOtherException {
                    ToastUtils.showShort("注册失败")
                }
            })
        addSubscribe(disposable)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Any RxEvent with code 0 closes this screen and other codes are ignored; the disposable
        // is kept in subscriptions so removeRxBus can remove the same one.
        subscriptions = RxBus.getDefault().toObservable(RxEvent::class.java).subscribe(Consumer {
            if (it.code == 0) {
                finish()
            }
        })
        RxSubscriptions.add(subscriptions)
    }
    override fun removeRxBus() {
        super.removeRxBus()
        RxSubscriptions.remove(subscriptions)
    }
}
