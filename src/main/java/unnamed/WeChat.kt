package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.privivel.engine.app.AppContext
import com.privivel.engine.utils.FileUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/** WeChat authorisation: asks the WeChat app for a code; its answer comes back in WXEntryActivity by the state. */
object WeChatHelper {

    private const val WX_APP_ID = "YOUR_WX_APP_ID"

    /**
     * Every request builds and registers a fresh API object, so no instance is held between calls.
     */
    internal fun createApi(context: Context): IWXAPI = WXAPIFactory.createWXAPI(context, WX_APP_ID).apply { registerApp(WX_APP_ID) }

    internal fun sendAuth(context: Context, state: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Login and account change send the same request. Only this state tells their replies
        // apart.
        req.state = state
        createApi(context).sendReq(req)
    }

    /** Bind or change the WeChat account of the logged-in user. */
    fun wxChange(context: Context) = sendAuth(context, "industry_weixin_change")
}

/** WeChat login. */
class WxLogin private constructor() {

    fun wxLogin(context: Context) = WeChatHelper.sendAuth(context, "industry_weixin_login")

    companion object {
        // Created on first use. lazy's default locking gives a single instance across threads.
        val instance by lazy { WxLogin() }
    }
}

/** One button of the share sheet: its title, icon and target (0 WeChat session, 1 WeChat timeline). */
class ShareItem(val title: String, val resId: Int, val shareType: Int)

/** Sharing: web pages to WeChat (session or timeline), files to other apps. */
object ShareHelper {

    /** Share page of a product. */
    fun getShareUrl(id: Int): String = "http://api.portal.example/cloud/openProductApi/shareProduct?id=$id"

    /** Share page of an article: the article's page. */
    fun getShareArticleUrl(id: String): String = "http://articles.example/cloud/openArticleApi/open?id=$id"

    /** Sends a web page to WeChat: [shareType] 0 a chat (session), 1 the timeline; [transaction] comes back in WXEntryActivity. */
    fun wxShare(
        url: String,
        title: String,
        description: String,
        thumb: ByteArray? = null,
        transaction: String = "industry_weixin_share_app",
        shareType: Int = 0
    ) {
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = title
        message.description = description
        // May be null, which leaves the thumbnail unset.
        message.thumbData = thumb
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = message
        // Any shareType other than 1 goes to a chat, so an unknown value never posts to the
        // timeline.
        req.scene = if (shareType == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // The application context lets any screen share.
        WeChatHelper.createApi(AppContext.instance).sendReq(req)
    }

    /** Offers a file to other apps (ACTION_SEND through the app's FileProvider). */
    fun shareFile(activity: Activity, file: File) {
        // The authority must match the app's declared FileProvider, and the file must lie under
        // one of its paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, "com.privivel.engine.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = FileUtils.getMIMEType(file.name)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this grant the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "分享"))
    }
}
