/*
 * Receives WeChat SDK callbacks for authorization and article sharing and turns them into app
 * events. onCreate hands the launch intent to the SDK, which calls back onResp. For a successful
 * login or account-change response, the returned code goes to getAccessToken, whose result feeds
 * getUnionId; each step is an asynchronous OkHttp request on the shared AppContext client. The
 * action field, set in onResp, is the only state carried across these steps and decides which
 * success event the final profile is posted under. Each failure path that reaches the network
 * shows a toast, posts a login-failed event and finishes the activity.
 */
package com.privivel.engine.test.wxapi

import android.app.Activity
import android.os.Bundle

import com.privivel.engine.app.AppContext
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.utils.ILog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException

import me.goldze.mvvmhabit.utils.ToastUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import unnamed.AppEvents


/**
 * Description: 微信第三方授权或者登录
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set from the response state or transaction in onResp and read later inside the user-info
     * callback. Its empty default matches no branch, so nothing is posted.
     */
    var action = ""
    /**
     * Exchanges an authorization code for openid and access_token, then chains straight into
     * getUnionId. An HTTP failure or an unparsable reply ends in the failure event.
     */
    fun getAccessToken(code: String) {
        val secret = "YOUR_WX_APP_SECRET"
        ILog.d("sercet=***")
        // The host comes from the engine.wx.host system property when set, otherwise the default
        // WeChat API host, with the code appended as a query parameter.
        val url =
            System.getProperty("engine.wx.host", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=" + secret + "&code=" + code + "&grant_type=authorization_code"
        val request = Request.Builder()
            .url(url)
            .build()
        AppContext.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    ILog.e("getAccessToken fail", e)
                    ToastUtils.showShort("微信授权失败")
                    AppEvents.postWxLoginFailed()
                    finish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes an empty string, which JSONObject rejects, so it lands in
                // the catch below like any malformed reply.
                var content = response.body?.string()
                ?: ""
                ILog.d("getAccessToken content=$content")
                try {
                    val openObj = JSONObject(content)
                    // getString throws when openid or access_token is absent, for example on an
                    // error reply, so such replies also go to the failure path.
                    val openId = openObj.getString("openid")
                    val accessToken = openObj.getString("access_token")
                    // Runs on the OkHttp callback thread. getUnionId starts its own request and
                    // switches to the UI thread only inside its callbacks.
                    getUnionId(openId, accessToken)
                } catch (e: Exception) {
                    ILog.e("WXEntryActivity getAccessToken error", e)
                    runOnUiThread {
                        ToastUtils.showShort("微信授权失败")
                        AppEvents.postWxLoginFailed()
                        finish()
                    }
                }

            }
        })
    }

    /**
     * Fetches the user profile for the given openid and token and posts it as a WxLoginEventObj,
     * choosing the event by action.
     */
    fun getUnionId(openId: String, accessToken: String) {
        val url =
            System.getProperty("engine.wx.host", "https://api.weixin.qq.com/") + "sns/userinfo?access_token=$accessToken&openid=$openId"
        val request = Request.Builder()
            .url(url)
            .build()
        AppContext.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    ToastUtils.showShort("微信授权失败")
                    ILog.e("getUnionId fail", e)
                    AppEvents.postWxLoginFailed()
                    finish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                var content = response.body?.string()
                ?: ""
                // Parsing and posting happen on the UI thread, so toasts, events and finish all
                // run there.
                runOnUiThread {
                    ILog.d("getUnionId content=$content")
                    try {
                        val openObj = JSONObject(content)
                        // Only openid is required here. The other fields fall back to empty
                        // strings, and sex falls back to 0 when missing.
                        val openId1 = openObj.getString("openid")
                        val nickName = openObj.optString("nickname", "")
                        val sex = openObj.optInt("sex")
                        val province = openObj.optString("province", "")
                        val city = openObj.optString("city", "")
                        val country = openObj.optString("country", "")
                        val weixinHeadImgUrl = openObj.optString("headimgurl", "")
                        val unionid = openObj.optString("unionid", "")
                        ILog.d("getUnionId action=$action")
                        // An action other than login or change posts no event, but the activity
                        // still finishes below.
                        when (action) {
                            "industry_weixin_login" -> {
                                ILog.d("postWxAuthLoginSuccess action=$action")
                                AppEvents.postWxAuthLoginSuccess(
                                    WxLoginEventObj(
                                        openId1,
                                        unionid,
                                        nickName,
                                        sex,
                                        province,
                                        city,
                                        country,
                                        weixinHeadImgUrl
                                    )
                                )
                            }
                            "industry_weixin_change" -> {
                                ILog.d("postWxAuthChangeSuccess action=$action")
                                AppEvents.postWxAuthChangeSuccess(
                                    WxLoginEventObj(
                                        openId1,
                                        unionid,
                                        nickName,
                                        sex,
                                        province,
                                        city,
                                        country,
                                        weixinHeadImgUrl
                                    )
                                )
                            }
                        }

                        finish()
                    } catch (e: Exception) {
                        ILog.e("WXEntryActivity getAccessToken error", e)
                        ToastUtils.showShort("微信授权失败")
                        AppEvents.postWxLoginFailed()
                        finish()
                    }
                }

            }
        })
    }

    /**
     * Creates the SDK handle for the app id with signature checking enabled and lets it dispatch
     * the incoming intent to onReq or onResp.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = "YOUR_WX_APP_ID"

        //创建IWXAPI对象
        val wxApi = WXAPIFactory.createWXAPI(this, appId, true)

        //通过Intent传入参数
        ILog.d("WXEntryActivity oncreate")
        wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {
        // 分享的回应不是 SendAuth.Resp：其 transaction 即动作
        val sendAuthResp = baseResp as? SendAuth.Resp ?: SendAuth.Resp()
        // For example, an auth response with state industry_weixin_login yields that action. A
        // share response carrying transaction industry_weixin_share_article has no state, so its
        // transaction is used.
        action = sendAuthResp.state ?: baseResp.transaction ?: ""
        ILog.d("WXEntryActivity onReq code=" + baseResp.errCode + ", action=" + action)
        //对于登录或者更改都是通过传递过来的code获取token，然后获取openid
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Login and change both start the same token exchange; only the event posted at the
            // end differs. A successful share posts its event at once, with no network call.
            when (action) {
                "industry_weixin_login" -> {
                    val code = sendAuthResp.code
                    getAccessToken(code)
                }
                "industry_weixin_change" -> {
                    val code = sendAuthResp.code
                    getAccessToken(code)
                }
                "industry_weixin_share_article" -> AppEvents.postWxShareArticleSuccess()
            }
        } else {
            // Any non-OK error code, including a user cancel, shows the toast. Only login and
            // change also post the failed event; shares post nothing.
            ToastUtils.showShort("微信授权失败")
            when (action) {
                "industry_weixin_login" -> AppEvents.postWxLoginFailed()
                "industry_weixin_change" -> AppEvents.postWxLoginFailed()
            }
            finish()
        }
    }
}
