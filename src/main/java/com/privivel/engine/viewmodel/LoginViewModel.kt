/*
 * Drives a login screen bound through data binding. Two observable fields hold the account and
 * password, and click commands either start other screens, run a password login, or start WeChat
 * authorization. Both login paths first check privacyCheck, which the view has to replace because
 * its default lambda returns false and blocks them. The password path calls HttpApi.login
 * directly. The WeChat path only starts authorization and shows a dialog; the result comes back as
 * an RxBus event handled in registerRxBus, which passes the profile on to weChatLogin.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.network.WeChatLoginResult
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.ui.activity.ForgetPasswordActivity
import com.privivel.engine.ui.activity.LoginByPhoneActivity
import com.privivel.engine.ui.activity.RegisterActivity
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.report
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.RxEvent
import unnamed.WxLogin

/**
 * Extends CommonViewModel, whose showDialog, dismissDialog, startActivity, finish and addSubscribe
 * are used throughout.
 */
class LoginViewModel(app: Application) : CommonViewModel(app) {

    //账号
    var userName:ObservableField<String> = ObservableField("")
    //密码
    var password:ObservableField<String> = ObservableField("")
    //删除用户名显示隐藏
    var clearNameBtnVisibility = ObservableInt(View.GONE)
    //删除密码显示隐藏
    var clearPassWordBtnVisibility = ObservableInt(View.GONE)
    //隐私协议勾选结果回调
    var privacyCheck: () -> Boolean = { false }

    //登录按钮回调
    var loginOnClickCommand = BindingCommand<Any>(BindingAction {
        login()

    })

    //注册按钮回调
    var registerOnClickCommand = BindingCommand<Any>(BindingAction {
        startActivity(RegisterActivity::class.java)
    })

    //微信登录回调
    var wxOnClickCommand = BindingCommand<Any>(BindingAction {

        // When consent is missing nothing happens and no message is shown here, so any prompt has
        // to come from privacyCheck itself.
        if (!privacyCheck.invoke()) return@BindingAction

        ILog.d("weichat login")
        //调用微信登录
        WxLogin.instance.wxLogin(app)
        // This dialog stays open until an RxBus event with code 9 arrives or the weChatLogin
        // request started in registerRxBus finishes.
        showDialog("登录中")
    })


    //清除账号
    var clearUserNameOnClickCommand = BindingCommand<Any>(BindingAction {
        userName.set("")
    })

    //清除密码
    var clearUserPassWordOnClickCommand = BindingCommand<Any>(BindingAction {
        password.set("")
    })

    //忘记密码
    var forgetPassWordOnClickCommand = BindingCommand<Any>(BindingAction {
        startActivity(ForgetPasswordActivity::class.java)
    })

    //验证码登录
    var loginByPhoneOnClickCommand = BindingCommand<Any>(BindingAction {
        startActivity(LoginByPhoneActivity::class.java)
    })

    //账号输入框焦点返回
    var onNameFocusChangeCommand = BindingCommand(object :BindingConsumer<Boolean>{
        override fun call(data: Boolean) {

        }
    })



    //密码输入框焦点返回
    var onPassWordFocusChangeCommand = BindingCommand(object :BindingConsumer<Boolean>{
        override fun call(data: Boolean) {

        }
    })


    /**
     * 登录
     */
    fun login() {

        // Same consent gate as the WeChat button.
        if (!privacyCheck.invoke()) return

        val name = userName.get()
        // TextUtils.isEmpty treats null as empty, so a null field and an input such as "   ",
        // which trims to "", both stop here with a toast. This check is also what keeps the name!!
        // below from throwing.
        if (TextUtils.isEmpty(name?.trim())) {
            ToastUtils.showShort("请输入账号")
            return
        }

        val pw = password.get()
        if (TextUtils.isEmpty(pw?.trim())) {
            ToastUtils.showShort("请输入密码")
            return
        }

        // Only the check trims; the untrimmed values are sent, so " abc " reaches the server with
        // its spaces. The returned disposable is handed to addSubscribe.
        val disposable = HttpApi
            .instance
            .login(name!!, pw!!)
            .compose(ApiSchedulerTransformer<LoginResultModel>())
            .subscribeWith(ApiObserver<LoginResultModel>().apply {
                // Only this success path closes the screen. Server errors show the server's
                // message and any other failure shows a generic toast, leaving the inputs as
                // typed.
                onNext {
                    AppContext.instance.loginSuccess(it)
                    report(ReportType.LOGIN){type="pwd-账密登录"}
                    ToastUtils.showShort("登录成功")
                    finish()
                }

                onServerException { code, message ->
                    ToastUtils.showShort(message)
                }

                onOtherException {
                    ToastUtils.showShort("登录失败")
                }
            })

        addSubscribe(disposable)
    }


    /**
     * Receives the WeChat profile when weChatLogin answers with any code other than
     * CODE_LOGIN_SUCCESS, so an observer can go on to binding with the same openId and unionId.
     */
    var switchBindWxEvent: MutableLiveData<WxLoginEventObj> = MutableLiveData()


    override fun registerRxBus() {
        super.registerRxBus()
        ILog.d("LoginViewModel registerRxBus ")
        // Listens to every RxEvent on the default bus and dispatches on its code. The subscription
        // is stored in subscriptions and also added to RxSubscriptions.
        subscriptions = RxBus.getDefault().toObservable(RxEvent::class.java)
            .subscribe(Consumer<RxEvent<*>> { rxEvent ->
                when (rxEvent.code) {
                    // Code 0 closes this screen whatever the payload.
                    0 -> {
                        finish()
                    }

                    // Code 3 has to carry a WxLoginEventObj, because the cast below throws
                    // ClassCastException for any other value.
                    3 -> {
                        //登录
                        val wxLoginEventObj: WxLoginEventObj = rxEvent.value as WxLoginEventObj
                        ILog.d("LoginViewModel CODE_WX_AUTH_BY_LOGIN wxLoginEventObj=$wxLoginEventObj")

//发送网络请求获取登录信息
                        val disposable = HttpApi.instance
                            .weChatLogin(
                                wxLoginEventObj.openId,
                                wxLoginEventObj.unionId,
                                wxLoginEventObj.nickName,
                                wxLoginEventObj.sex,
                                wxLoginEventObj.province,
                                wxLoginEventObj.city,
                                wxLoginEventObj.country,
                                wxLoginEventObj.weixinHeadImgUrl
                            )

                            .compose(ApiSchedulerTransformer<WeChatLoginResult>())
                            .subscribeWith(ApiObserver<WeChatLoginResult>().apply {
                                // Each of the three handlers calls dismissDialog first, closing
                                // the dialog opened by wxOnClickCommand whatever the outcome.
                                onNext { result ->
                                    dismissDialog()
                                    ILog.d("LoginViewModel login result =$result")
                                    //1000 表示登录成功,其余情况去绑定微信
                                    if (result.code != WeChatLoginResult.CODE_LOGIN_SUCCESS) {
                                        // A non-success code is not treated as an error: no toast
                                        // appears, and the profile goes to switchBindWxEvent
                                        // instead.
                                        switchBindWxEvent.value = wxLoginEventObj
                                        return@onNext
                                    }
                                    // Unlike the password path, success here does not call
                                    // finish().
                                    AppContext.instance.loginSuccess(result.data)
                                    report(ReportType.LOGIN){type="miniapp-微信小程序登录"}
                                    ToastUtils.showShort("登录成功")
                                }

                                onServerException { code, message ->
                                    dismissDialog()
                                    ToastUtils.showShort(message)
                                    ILog.e("LoginViewModel wechatLogin onServerException code=$code ,message=$message")
                                }

                                onOtherException { e ->
                                    dismissDialog()
                                    ILog.e("LoginViewModel wechatLogin error", e)
                                    ToastUtils.showShort("微信登录失败")
                                }


                            })
                        addSubscribe(disposable)


                    }

                    // Code 9 only closes the progress dialog, with no toast or request.
                    9 -> {
                        dismissDialog()
                    }

                }
            })
        RxSubscriptions.add(subscriptions)
    }


}
