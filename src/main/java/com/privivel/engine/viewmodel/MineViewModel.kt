/*
 * Backs the "mine" screen: it exposes observable login state, a copy of the current user info and
 * an update flag, all refreshed in onCreate. The screen's entries are bound to BindingCommand
 * fields, and the commands that call isNeedLogin send a logged-out user to LoginActivity instead
 * of their target screen. Account cancellation goes through a confirmation dialog with a checkbox,
 * then a network call whose outcome is handled by the nested AccountUnsubscribeSuccess and
 * AccountUnsubscribeFailure objects. registerRxBus and removeRxBus must run as a pair, because
 * they share the subscriptions field that routes RxEvents to MineEventConsumer.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetArticleListResult
import com.privivel.engine.bean.network.LogoutResult
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.databinding.DialogLayoutSubscribeBinding
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.other.UpdateManager
import com.privivel.engine.ui.activity.GetFeedbackActivity
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.MyCollectActivity
import com.privivel.engine.ui.activity.MyDownloadActivity
import com.privivel.engine.ui.activity.MyUploadActivity
import com.privivel.engine.ui.activity.TestInputActivity
import com.privivel.engine.ui.activity.TextActivity
import com.privivel.engine.ui.activity.UserInfoActivity
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.ApiObserver
import unnamed.ColorUtils
import unnamed.LoadingHelper
import unnamed.RxEvent

class MineViewModel(app: Application) : CommonViewModel(app) {

    /**
     * Snapshot of the login state; this class sets it only in onCreate, and the screen reads it
     * through isLogin.
     */
    private val loggedIn: ObservableBoolean = ObservableBoolean(false)
    /**
     * Holds a copy of AppContext's user info, so the screen's object is not the app-wide one; it
     * is null when AppContext has no user info.
     */
    val userInfo: ObservableField<UserInfoResult> = ObservableField()
    private val needUpdate: ObservableBoolean = ObservableBoolean(false)


    /**
     * 跳转 个人信息
     */
    var mineInfoOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        // isNeedLogin has already opened the login screen, so returning here is enough to abort.
        if (isNeedLogin()) return@BindingAction
        startActivity(UserInfoActivity::class.java)
    })

    /**
     * 收藏
     */
    var mineCollectOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        if (isNeedLogin()) return@BindingAction
        startActivity(MyCollectActivity::class.java)
    })

    /**
     * 邮箱
     */
    var emailOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        HttpApi.instance.getArticleList(1)
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetArticleListResult>().apply {
                onNext(ArticleListIgnored)
            })

        if (isNeedLogin()) return@BindingAction

    })

    /**
     * 反馈
     */
    var mineFeedbackOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        startActivity(GetFeedbackActivity::class.java)
    })

    var versionOnClick: BindingCommand<View> = BindingCommand(CheckUpdateListener)

    /**
     * 隐私政策
     */
    var privacyOnClick: BindingCommand<View> = BindingCommand(OpenPrivacyPolicyListener)

    var accountUnsubscribeOnClick: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(input: View) {
            // The layout is inflated without a parent and then bound, so the tip text and checkbox
            // can be set up before the view is handed to the dialog.
            val dialogBinding = DialogLayoutSubscribeBinding.bind(View.inflate(input.context, R.layout.dialog_layout_subscribe, null))

            dialogBinding.tipTv.text = LoadingHelper.color(LoadingHelper.setSpanObj("请勾选并同意《用户注销协议》",
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the full agreement text in TextActivity, using the agreement name
                        // as the title.
                        TextActivity.start(input.context, "用户注销协议\n在您注销您的账号之前，请充分阅读、理解并同意下列事项：\n1. 注销须知\n如果您申请注销匠云账号，请在提交申请前确认以下信息，以保证您的账号和财产安全：\n1.1. 您的账号处于正常使用状态，未发生过被盗、被停用等账号异常情形；\n1.2. 账号已解除与第三方产品的绑定关系或授权登录关系。\n1.3 账号未涉及任何争议纠纷。\n2. 注销流程\n匠云提供自助注销方式。\nApp 端：匠云 App > 我的 > 账号注销\n如您的账号状态异常或账号安全校验未通过，您将无法使用自助注销流程。此种情况，如您有疑问的，您可通过匠云 App > 我的 > 建议反馈来联系我们。\n3. 特别提醒\n3.1 您的匠云账号一旦被注销成功将不可恢复，您将无法再使用本账号或找回您添加、绑定的任何本账号内容或信息（即使您使用相同的手机号或邮箱再次注册并使用匠云的），包括但不限于：\n3.1.1 您账号下的个人资料（头像、用户名、实名认证信息、身份认证信息等）、与账号有关的信息和数据（关注、收藏、点赞、转发、浏览记录、草稿箱内容等），都将无法找回。请您务必在注销之前自行备份与账号相关的前述所有内容或信息。您理解并同意，匠云也无法协助您恢复前述内容或信息。\n3.1.2 您理解并同意、您已购买但未使用完毕的其他财产性权益，在您注销账号后将无法继续使用，即使您使用相同的手机号或邮箱再次注册并使用匠云的，匠云也无法协助您重新恢复前述权益。\n3.2 对于您在匠云平台已公开发布的所有内容，在您注销账号后，「该内容将转化成以「匠云用户+随机生成字符」（如：匠云用户 SXNEL）为名称发布」。如您需删除该内容的，请您务必在申请账号注销前自行删除或做其他处理。\n3.3 如果您在其他平台使用匠云账号进行第三方登录的，注销匠云账号通常不会影响您继续使用其他平台。但仍请您自行确认此类其他平台对于关联账号的使用规则说明，以避免不必要的损失，匠云对账号注销导致的关联问题不承担责任。\n3.4 您知晓并同意，如匠云账号存在权属争议的，匠云有权禁用该账号，直至争议双方通过和解或司法途径解决并向匠云提供有效证明。在此期间匠云有权拒绝账号注销操作。\n3.5 在您的账号注销期间，如您的匠云账号被他人举报、被投诉、被国家机关调查或正处于诉讼、仲裁程序中，匠云有权自行终止您的匠云账号注销流程而无需另行获得您的同意。\n3.6 注销匠云账号并不代表账号注销前的行为和相关责任得到任何形式的豁免或减轻。\n3.7 注销成功后，我们将删除您的个人信息或对其进行匿名化处理。请您知悉并理解，根据相关法律法规规定，匠云将就相关日志记录保留不少于 6 个月的时间。\n", "用户注销协议")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the underline, so the link stands out only by the colour applied
                        // around this span.
                        ds.isUnderlineText = false
                    }
                },
                "用户注销协议"
            ), ColorUtils.getColor(R.color.text_tip_subtitle), "用户注销协议")
            // Without LinkMovementMethod, the ClickableSpan in the tip text would not receive
            // taps.
            dialogBinding.tipTv.movementMethod = LinkMovementMethod.getInstance()

            val builder = AlertDialog.Builder(input.context)
            builder.setView(dialogBinding.root)

            // The buttons get null listeners here, and the positive button's listener is replaced
            // after show(). getButton only returns the button once the dialog is shown, and
            // overriding the listener stops the dialog from closing automatically.
            val dialog = builder.setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .show()

            // With the box unchecked, the dialog stays open and only a toast is shown; with it
            // checked, the request starts and the dialog closes.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                if (dialogBinding.checkbox.isChecked) {
                    accountSubscribe()
                    dialog.dismiss()
                } else {
                    ToastUtils.showShort("请先勾选用户注销协议")
                }
            }
        }

    })


    /**
     * 下载
     */
    var mineDownloadOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        if (isNeedLogin()) return@BindingAction
        startActivity(MyDownloadActivity::class.java)
    })

    /**
     * 上传
     */
    var mineUploadOnClick: BindingCommand<Any> = BindingCommand(BindingAction {
        if (isNeedLogin()) return@BindingAction
        startActivity(MyUploadActivity::class.java)
    })

    var minePcOnClick: BindingCommand<View> = BindingCommand(CopyLinkListener)


    /**
     * Unlike the account entries, this command opens its screen without a login check.
     */
    var webTestOnClick: BindingCommand<Any> = BindingCommand(BindingAction() {
        startActivity(TestInputActivity::class.java)
    });

    /**
     * Receives this ViewModel, so the listener can act on it.
     */
    var shareOnClick: BindingCommand<View> = BindingCommand(ShareAppListener(this))


    /**
     * 返回登录状态
     */
    fun isLogin(): ObservableBoolean {
        return loggedIn
    }

    /**
     * 是否更新
     * @return ObservableBoolean
     */
    fun isNeedUpdate(): ObservableBoolean {
        return needUpdate
    }

    /**
     * Reads the live state from AppContext on every call, unlike the loggedIn snapshot.
     */
    fun isUserLoggedIn(): Boolean {
        return AppContext.instance.isLogin()
    }

    /**
     * 注销
     */
    private fun accountSubscribe() {
        // The observer is set up before subscribing, so both the success and the failure handler
        // are in place. The returned disposable is registered through addSubscribe.
        val disposable = HttpApi.instance.accountUnsubscribe()
            .compose(ApiSchedulerTransformer()).subscribeWith(ApiObserver<LogoutResult>().apply {
                onNext(AccountUnsubscribeSuccess)
                onAllException(AccountUnsubscribeFailure)
            })
        addSubscribe(disposable)
    }

    internal fun initUserInfo() {
        val baseInfo = AppContext.instance.userInfo
        // Passing null to set() leaves the field empty when no user info is stored.
        userInfo.set(baseInfo?.copy())
    }

    /**
     * 是否需要登录
     * @return Boolean
     */
    fun isNeedLogin(): Boolean {
        // Returns true after launching LoginActivity, so callers stop; false means the user is
        // logged in and the caller may go on.
        return if (!isUserLoggedIn()) {
            startActivity(LoginActivity::class.java)
            true
        } else {
            false
        }
    }

    /**
     * Each run refreshes all three observables, the user info first, from AppContext and
     * UpdateManager.
     */
    override fun onCreate() {
        initUserInfo()
        loggedIn.set(isUserLoggedIn())
        needUpdate.set(UpdateManager.isNeedUpdate)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Every RxEvent posted on the default bus goes to MineEventConsumer, which is given this
        // ViewModel. The disposable is kept in subscriptions so removeRxBus can remove the same
        // one.
        subscriptions =
            RxBus.getDefault().toObservable(RxEvent::class.java)
                .subscribe(MineEventConsumer(this))
        RxSubscriptions.add(subscriptions)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        // Removes the subscription stored by registerRxBus, so this only has an effect after
        // registerRxBus has run.
        RxSubscriptions.remove(subscriptions)
    }

    object AccountUnsubscribeSuccess : (LogoutResult) -> Unit {
        override fun invoke(it: LogoutResult) {
            ToastUtils.showShort("账号注销成功")
            // The login info is cleared in AppContext, but loggedIn and userInfo keep their values
            // until onCreate runs again.
            AppContext.instance.clearLoginInfo()
        }
    }

    object AccountUnsubscribeFailure : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            // Any failure reported through onAllException shows the same message, whatever the
            // error was.
            ToastUtils.showShort("账号注销失败")
        }
    }

    object ArticleListIgnored : (GetArticleListResult) -> Unit {
        override fun invoke(it: GetArticleListResult) {
        }
    }
}
