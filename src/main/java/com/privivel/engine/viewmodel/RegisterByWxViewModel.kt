/*
 * Registers a phone number against a WeChat account: the view binds the phone, code and
 * privacy-checkbox fields, one command requests an SMS verification code and another submits the
 * registration. A successful code request stores its result in codeModel. The registration call
 * sends that result's id together with the openId from wxLoginEventObj, so a code must be fetched
 * before registering. isRequestCode blocks overlapping code requests until a response or an error
 * arrives. An RxBus subscription closes the screen when an event with code 0 is posted, and
 * removeRxBus detaches it.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetVerifyCodeResult
import com.privivel.engine.bean.network.WeChatRegisterResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.utils.ILog
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.CountDownUtils
import unnamed.RxEvent

class RegisterByWxViewModel(app: Application) : CommonViewModel(app) {

    /**
     * Must be set before register runs; register dereferences it with !!, so a null here throws
     * instead of showing a toast.
     */
    var wxLoginEventObj:WxLoginEventObj?=null

    //获取验证码请求标记
    var isRequestCode = false

    /**
     * Stays null until a code request succeeds; register refuses to submit while it is null and
     * sends its id with the entered code.
     */
    var codeModel: GetVerifyCodeResult? = null

    //输入的手机号
    var phone: ObservableField<String> = ObservableField("")
    //校验码
    var code: ObservableField<String> = ObservableField("")
    //密码
    var password: ObservableField<String> = ObservableField("")

    var loginOnClickCommand: BindingCommand<Any> = BindingCommand(BindingConsumer() {
        register()
    })

    /**
     * Checks run in order: phone, code, fetched code, then privacy checkbox. The first failure
     * shows a toast and returns before any request is built. Phone and code are trimmed only for
     * the emptiness test; the untrimmed text is what gets sent.
     */
    private fun register() {
        val phoneStr = phone.get() ?: ""
        if (TextUtils.isEmpty(phoneStr.trim())) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        val codeStr = code.get() ?: ""
        if (TextUtils.isEmpty(codeStr.trim())) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        if (codeModel == null) {
            ToastUtils.showShort("请先获取验证码")
            return
        }
        if (!isCheckPrivacy.get()){
            ToastUtils.showShort("请先勾选工擎APP隐私协议")
            return
        }
        val observable = HttpApi.instance.weChatRegister(
            wxLoginEventObj!!.openId,
            codeModel!!.id,
            codeStr,
            phoneStr,
            0
        ).compose(ApiSchedulerTransformer())
        val disposable = observable.subscribeWith(
            ApiObserver<WeChatRegisterResult>().apply {
            // Non-null data counts as success and is passed to AppContext.loginSuccess; null data
            // shows the server's msg instead.
            onNext { registerByWxResult ->
                registerByWxResult.data?.also {
                    ToastUtils.showShort("微信注册成功")
                    AppContext.instance.loginSuccess(it)
                }?:ToastUtils.showShort(registerByWxResult.msg)
            }

            onServerException { _, message ->
                ILog.d("register s=$message")
                ToastUtils.showShort(message)
            }

            onOtherException {
                ToastUtils.showShort("微信注册失败")
            }
        })
        // Registered with addSubscribe so the base class can dispose it with the view model.
        addSubscribe(disposable)
    }



    //点击获取验证码
    var getVerifyCodeOnClickCommand: BindingCommand<Any> = BindingCommand(BindingConsumer() {
        checkPhoneAndGetCode()
    })

    /**
     * Starts at -1 and is handed to CountDownUtils once a code has been sent.
     */
    var startCount = ObservableInt(-1)

    /**
     * Bound to the privacy checkbox; register only proceeds when it is true.
     */
    var isCheckPrivacy = ObservableBoolean(false)

    /**
     * Unlike register, this does not trim, so a whitespace-only phone passes here and reaches the
     * server.
     */
    private fun checkPhoneAndGetCode() {
        val phoneStr = phone.get() ?: ""
        //非空校验
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        getVerifyCode(phoneStr)
    }


    //获取验证码
    private fun getVerifyCode(phoneStr: String) {
        // Drops taps while a request is in flight; the flag is cleared in onNext or in the
        // all-exception handler.
        if (isRequestCode) {
            return
        }
        isRequestCode = true
        val observable =
            HttpApi.instance.getVerifyCode(phoneStr).compose(ApiSchedulerTransformer())
        val disposable = observable.subscribeWith(
            ApiObserver<GetVerifyCodeResult>().apply {
            onNext { data ->
                isRequestCode = false
                // The countdown starts only after a successful response, not when the request is
                // sent.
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

            // Clears the flag on every failure path so the user can retry.
            onAllException {
                isRequestCode = false
            }
        })
        addSubscribe(disposable)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Any RxEvent with code 0 finishes the screen, whatever its payload.
        subscriptions =
            RxBus.getDefault().toObservable<RxEvent<*>>(RxEvent::class.java).subscribe(Consumer<RxEvent<*>> { rxEvent ->
                if (rxEvent.code == 0) {
                    finish()
                }
            })
        RxSubscriptions.add(subscriptions)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        // Removes the same subscription that registerRxBus added.
        RxSubscriptions.remove(subscriptions)
    }
}
