/*
 * Each public postX method funnels into the private post, which sends a new RxEvent on the default
 * RxBus. The event carries a private integer code and, for four events only, a payload:
 * WxLoginEventObj for the two WeChat auth codes, ModifyInfoObj for modify-info, and
 * ProductDownRecord for the download-record change. A receiver must check the code before casting
 * value, since the other events carry null.
 */
package unnamed

import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import me.goldze.mvvmhabit.bus.RxBus

/** An event on the RxBus: [code] says what happened, [value] carries its data. */
class RxEvent<T>(val code: Int, val value: T? = null) {
    override fun toString(): String = "RxEvent(code=$code, value=$value)"
}

/** Value of the modify-info event: type 0 name, 1 email, 2 company, 3 job, 4 industry. */
data class ModifyInfoObj(val type: Int, val content: String)

/** Posts the app's events on MVVMHabit's RxBus; callable as `AppEvents.postX()` and `AppEvents.instance.postX()`. */
object AppEvents {

    /**
     * Codes are distinct integers 0 to 10, and the code is the only thing that tells events apart,
     * so a new event needs an unused number.
     */
    private const val CODE_LOGIN = 0
    private const val CODE_LOGOUT = 1
    private const val CODE_COLLECT = 2
    private const val CODE_WX_AUTH_BY_LOGIN = 3
    private const val CODE_WX_AUTH_BY_CHANGE = 4
    private const val CODE_MODIFY_INFO = 5
    private const val CODE_USER_INFO_CHANGE = 6
    private const val CODE_DOWNLOAD_RECORD_CHANGE = 7
    private const val CODE_WX_SHARE_ARTICLE_SUCCESS = 8
    private const val CODE_WX_LOGIN_FAILED = 9
    private const val CODE_NEED_UPDATE = 10

    val instance: AppEvents
        get() = this

    /**
     * The value defaults to null, which is what the no-payload events post.
     */
    private fun post(code: Int, value: Any? = null) {
        RxBus.getDefault().post(RxEvent(code, value))
    }

    fun postLoginEvent() = post(CODE_LOGIN)

    fun postLogoutEvent() = post(CODE_LOGOUT)

    fun postCollectEvent() = post(CODE_COLLECT)

    fun postWxAuthLoginSuccess(obj: WxLoginEventObj) = post(CODE_WX_AUTH_BY_LOGIN, obj)

    fun postWxAuthChangeSuccess(obj: WxLoginEventObj) = post(CODE_WX_AUTH_BY_CHANGE, obj)

    /**
     * Packs both arguments into one ModifyInfoObj so the event still carries a single value.
     */
    fun postModifyInfo(type: Int, content: String) = post(CODE_MODIFY_INFO, ModifyInfoObj(type, content))

    fun postUserInfoChange() = post(CODE_USER_INFO_CHANGE)

    fun postDownloadRecordChange(record: ProductDownRecord) = post(CODE_DOWNLOAD_RECORD_CHANGE, record)

    fun postWxShareArticleSuccess() = post(CODE_WX_SHARE_ARTICLE_SUCCESS)

    fun postWxLoginFailed() = post(CODE_WX_LOGIN_FAILED)

    fun postNeedUpdate() = post(CODE_NEED_UPDATE)
}
