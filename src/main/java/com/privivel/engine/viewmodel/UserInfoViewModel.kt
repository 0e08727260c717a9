/*
 * Backs a user-profile screen: it loads the current user from the server, keeps the result in
 * userInfo, and reacts to RxBus events that report an edited field, a WeChat login or a request to
 * close. The click commands open an image picker, the field editors and a WeChat flow, and their
 * results come back as bus events rather than return values. A head-image change runs as a chain:
 * uploadHead fetches an upload token, HeadImageUploader sends the compressed JPEG through
 * UploadManager, HeadImageUploadHandler posts the new address to the server, and one of three
 * outcome handlers finishes the chain. isUploading is set by showUploadDialog and cleared by
 * dismissUploadDialog, and it keeps a second upload from starting while one is running.
 */
package com.privivel.engine.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetUploadTokenResult
import com.privivel.engine.bean.network.LogoutResult
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.bean.network.WeChatChangeResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.ui.activity.ModifyInfoActivity
import com.privivel.engine.ui.activity.ModifyJobActivity
import com.lzy.imagepicker.ui.ImageGridActivity

import java.io.ByteArrayOutputStream

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.ToastUtils
import org.json.JSONObject
import unnamed.ApiObserver
import unnamed.ModifyInfoObj
import unnamed.ResponseInfo
import unnamed.RxEvent
import unnamed.StringUtils
import unnamed.UploadCompleteHandler
import unnamed.UploadManager
import unnamed.WeChatHelper

class UserInfoViewModel(app: Application) : CommonViewModel(app) {

    /**
     * Holds the loaded profile and is null until getUserInfo succeeds. Handlers change fields on
     * this same object, then reassign it so observers are notified, and also store it through
     * AppContext.setUser. Every click command and bus branch below that reads it does nothing
     * while it is null.
     */
    val userInfo = MutableLiveData<UserInfoResult>()

    /**
     * Gets a WeChat login whose openId differs from an openId that is already bound and non-empty,
     * so its observer decides what happens next instead of this class binding it.
     */
    val wxChangeOtherEvent = MutableLiveData<WxLoginEventObj>()

    /**
     * Checked by uploadHead. It is true from showUploadDialog until dismissUploadDialog.
     */
    var isUploading = false

    override fun onCreate() {
        super.onCreate()
        // The profile is requested as soon as the view model is created, so the click commands
        // have data to work on.
        getUserInfo()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // The subscription is kept in subscriptions and registered with RxSubscriptions below, and
        // each event is matched on its code.
        subscriptions = RxBus.getDefault().toObservable(RxEvent::class.java).subscribe { rxEvent ->
            when (rxEvent.code) {
                // A profile field was edited
                5 -> {
                    // The cast assumes a code-5 event always carries a ModifyInfoObj; any other
                    // value type throws ClassCastException here.
                    val modifyInfoObj = rxEvent.value as ModifyInfoObj
                    userInfo.value?.let {
                        // type: 0 name, 1 email, 2 company, 3 job, 4 industry
                        when (modifyInfoObj.type) {
                            0 -> it.memberName = modifyInfoObj.content
                            1 -> it.email = modifyInfoObj.content
                            2 -> it.companyName = modifyInfoObj.content
                            3 -> it.professional = modifyInfoObj.content
                            4 -> it.industry = modifyInfoObj.content
                            else -> {}
                        }
                        // The fields were changed in place, so reassigning the same object is what
                        // notifies observers. For example, type 1 with content "a@b" sets email,
                        // then publishes the profile and stores it.
                        userInfo.value = it
                        AppContext.instance.setUser(it)
                    }
                }
                // WeChat login result
                4 -> {
                    userInfo.value?.let {
                        val wxLoginEventObj = rxEvent.value as WxLoginEventObj
                        // There are three cases. The same openId only shows a toast, an empty
                        // bound openId binds through bindWeChat, and a different bound openId is
                        // forwarded to wxChangeOtherEvent. For example, bound "" and login "x"
                        // leads to bindWeChat.
                        if (wxLoginEventObj.openId == it.openId) {
                            ToastUtils.showShort("当前微信已绑定")
                        } else if (TextUtils.isEmpty(it.openId)) {
                            bindWeChat(wxLoginEventObj)
                        } else {
                            wxChangeOtherEvent.value = wxLoginEventObj
                        }
                    }

                }
                1 -> finish()
                else -> Unit
            }
        }
        RxSubscriptions.add(subscriptions)
    }

    var logoutOnClick = BindingCommand<Any>(BindingAction {
        logout()
    })

    /**
     * Starts the image picker for a result with request code 101, which goes back to the hosting
     * Activity. The cast requires the view's context to be an Activity.
     */
    var headOnClick = BindingCommand<View>(BindingConsumer { view ->
        (view.context as Activity).startActivityForResult(Intent(view.context, ImageGridActivity::class.java), 101)
    })

    /**
     * Each field command passes its type number, matching the numbers in the code-5 handler, and
     * the current value through StringUtils.toNotNullStr. Types 0 to 2 open ModifyInfoActivity and
     * types 3 and 4 open ModifyJobActivity.
     */
    var nameOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            val context = view.context
            context.startActivity(
                    ModifyInfoActivity.getStartIntent(
                            context, 0,
                            StringUtils.toNotNullStr(
                                    it.memberName
                            )
                    )
            )
        }
    })

    var emailOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            val context = view.context
            context.startActivity(
                    ModifyInfoActivity.getStartIntent(
                            context, 1,
                            StringUtils.toNotNullStr(
                                    it.email
                            )
                    )
            )
        }
    })

    var companyOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            val context = view.context
            context.startActivity(
                    ModifyInfoActivity.getStartIntent(
                            context, 2,
                            StringUtils.toNotNullStr(
                                    it.companyName
                            )
                    )
            )
        }
    })

    var jobOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            val context = view.context
            context.startActivity(
                    ModifyJobActivity.getStartIntent(
                            context, 3,
                            StringUtils.toNotNullStr(
                                    it.professional
                            )
                    )
            )
        }
    })

    var industryOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            val context = view.context
            context.startActivity(
                    ModifyJobActivity.getStartIntent(
                            context, 4,
                            StringUtils.toNotNullStr(
                                    it.industry
                            )
                    )
            )
        }
    })

    var weChatChangeOnClick = BindingCommand<View>(BindingConsumer { view ->
        userInfo.value?.let {
            // The WeChat result is not returned here; it comes back as a code-4 bus event and is
            // handled in registerRxBus.
            WeChatHelper.wxChange(view.context)
        }
    })

    private fun logout() {
        // Only the success path is set here: it clears the stored login info and closes the
        // screen.
        addSubscribe(
                HttpApi.instance.logout().compose(ApiSchedulerTransformer<LogoutResult>())
                        .subscribeWith(ApiObserver<LogoutResult>().apply {
                            onNext {
                                ToastUtils.showShort("退出登录成功")
                                AppContext.instance.clearLoginInfo()
                                finish()
                            }
                        })
        )
    }

    fun bindWeChat(wxLoginEventObj: WxLoginEventObj) {
        // Called from the code-4 branch when no openId is bound yet. It sends the WeChat account
        // fields, with the literal 1 as the second argument.
        addSubscribe(
                HttpApi.instance.weChatChange(
                        wxLoginEventObj.openId,
                        1,
                        wxLoginEventObj.unionId,
                        wxLoginEventObj.nickName,
                        wxLoginEventObj.sex,
                        wxLoginEventObj.province,
                        wxLoginEventObj.city,
                        wxLoginEventObj.country,
                        wxLoginEventObj.weixinHeadImgUrl).compose(ApiSchedulerTransformer<WeChatChangeResult>())
                        .subscribeWith(ApiObserver<WeChatChangeResult>().apply {
                            onNext {
                                ToastUtils.showShort("绑定微信成功")
                                // Copies the nickname and openId into the profile. The WeChat head
                                // image only fills an empty headImage, so an existing head is
                                // kept.
                                userInfo.value?.let { info ->
                                    info.nickName = wxLoginEventObj.nickName
                                    info.openId = wxLoginEventObj.openId
                                    if (TextUtils.isEmpty(info.headImage)) {
                                        info.headImage = wxLoginEventObj.weixinHeadImgUrl
                                    }
                                    AppContext.instance.setUser(info)
                                }
                                // Reassigning the value notifies observers, because the fields
                                // above were changed in place.
                                userInfo.value = userInfo.value
                            }
                            onServerException { _, message ->
                                ToastUtils.showShort(message)
                            }
                            onOtherException {
                                ToastUtils.showShort("绑定微信失败")
                            }
                        })
        )
    }

    fun dismissUploadDialog() {
        // Clearing the flag before hiding the dialog lets the next uploadHead call go ahead.
        isUploading = false
        dismissDialog()
    }

    fun getDataFromPath(path: String): ByteArray? {
        // Returns null when BitmapFactory cannot decode the path, and HeadImageUploader treats
        // that as a failed upload. Otherwise the image is re-encoded as JPEG at quality 80.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        return outputStream.toByteArray()
    }

    fun showUploadDialog() {
        // Setting the flag here, before any request, blocks repeat taps while the token is being
        // fetched.
        isUploading = true
        showDialog("图片上传中")
    }

    fun uploadHead(path: String) {
        // A call made while an upload is running is ignored. Each failure branch here and further
        // down the chain calls dismissUploadDialog, which resets the flag.
        if (isUploading) return
        showUploadDialog()
        addSubscribe(
                HttpApi.instance.getUploadToken().compose(ApiSchedulerTransformer<GetUploadTokenResult>())
                        .subscribeWith(ApiObserver<GetUploadTokenResult>().apply {
                            // The token result goes to HeadImageUploader, which carries this view
                            // model and the path on to the upload step.
                            onNext(HeadImageUploader(this@UserInfoViewModel, path))
                            onServerException { _, message ->
                                ToastUtils.showShort(message)
                                dismissUploadDialog()
                            }
                            onOtherException {
                                ToastUtils.showShort("图片上传失败")
                                dismissUploadDialog()
                            }
                        })
        )
    }

    private fun getUserInfo() {
        addSubscribe(
                HttpApi.instance.getUserInfo().compose(ApiSchedulerTransformer<UserInfoResult>())
                        .subscribeWith(ApiObserver<UserInfoResult>().apply {
                            onNext {
                                userInfo.value = it
                                AppContext.instance.setUser(it)
                            }
                        })
        )
    }

    companion object

    /**
     * 拿到上传token后：上传头像图片，完成后由 [HeadImageUploadHandler] 更新头像地址
     */
    class HeadImageUploader(
            val viewModel: UserInfoViewModel,
            private val path: String
    ) : (GetUploadTokenResult) -> Unit {

        override fun invoke(token: GetUploadTokenResult) {
            // The object key comes from the current time in milliseconds, so 123 gives
            // "head_123.jpg". The same key is joined to domainname with "/" to build the address
            // that is later sent to the server.
            val key = "head_${System.currentTimeMillis()}.jpg"
            // 图片读不出时不上传
            val data = viewModel.getDataFromPath(path) ?: run {
                ToastUtils.showShort("图片上传失败")
                viewModel.dismissUploadDialog()
                return
            }
            // When the upload finishes, UploadManager reports to HeadImageUploadHandler, which
            // already holds the full address.
            UploadManager.getSingleton().put(
                    data,
                    key,
                    token.token,
                    HeadImageUploadHandler(this, token.domainname + "/" + key),
                    null
            )
        }

    }

    /**
     * 头像图片上传完成：成功则把头像地址 [head] 提交到服务端
     */
    class HeadImageUploadHandler(
            val uploader: HeadImageUploader,
            private val head: String
    ) : UploadCompleteHandler {

        override fun complete(key: String, info: ResponseInfo, response: JSONObject) {
            // A failed upload ends the chain and clears the upload state. Only an OK response goes
            // on to updateHeadImage.
            if (!info.isOK) {
                ToastUtils.showShort("图片上传失败")
                uploader.viewModel.dismissUploadDialog()
                return
            }
            // The request is added through the uploader's view model, so it is tracked the same
            // way as the view model's own calls.
            uploader.viewModel.addSubscribe(
                    HttpApi.instance.updateHeadImage(head).compose(ApiSchedulerTransformer<Int>())
                            .subscribeWith(ApiObserver<Int>().apply {
                                // Each outcome handler gets this handler, which it uses to reach
                                // the view model, and the head address.
                                onNext(HeadImageUpdateSuccess(this@HeadImageUploadHandler, head))
                                onServerException(HeadImageUpdateServerError(this@HeadImageUploadHandler, head))
                                onOtherException(HeadImageUpdateFailure(this@HeadImageUploadHandler, head))
                            })
            )
        }

    }

    class HeadImageUpdateSuccess(
            private val uploadHandler: HeadImageUploadHandler,
            private val head: String
    ) : (Int) -> Unit {

        override fun invoke(result: Int) {
            // Writes the new address into the profile, republishes it and stores it. The dialog is
            // dismissed even when the profile is null.
            uploadHandler.uploader.viewModel.userInfo.value?.let {
                it.headImage = head
                uploadHandler.uploader.viewModel.userInfo.value = it
                AppContext.instance.setUser(it)
            }
            uploadHandler.uploader.viewModel.dismissUploadDialog()
        }

    }

    class HeadImageUpdateServerError(
            private val uploadHandler: HeadImageUploadHandler,
            private val head: String
    ) : (Int, String) -> Unit {

        override fun invoke(code: Int, message: String) {
            // Shows the server's message and resets the upload state; the code argument is not
            // used.
            ToastUtils.showShort(message)
            uploadHandler.uploader.viewModel.dismissUploadDialog()
        }

    }

    class HeadImageUpdateFailure(
            private val uploadHandler: HeadImageUploadHandler,
            private val head: String
    ) : (Throwable) -> Unit {

        override fun invoke(it: Throwable) {
            // Any other error shows a general failure toast and resets the upload state, so a new
            // upload can be started.
            ToastUtils.showShort("图片上传失败")
            uploadHandler.uploader.viewModel.dismissUploadDialog()
        }

    }
}
