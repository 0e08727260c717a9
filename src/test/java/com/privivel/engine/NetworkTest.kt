/*
 * Checks, under Robolectric, how HttpApi calls come out through ApiSchedulerTransformer and
 * ApiObserver. A wrong password lands in onServerException with code 1006, followed by
 * onAllException. A right password lands in onNext. A bean answered as the whole body reaches
 * onNext with its own code, 1001 here. A second test calls getUserInfo before and after
 * AppContext.loginSuccess, and the 401 answer turns into member data. Every call goes through
 * seen, which blocks until the observer reports a result or the all-errors callback.
 */
package com.privivel.engine

import com.privivel.engine.app.AppContext
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiObserver

/** The network layer's rules the sign-in jobs rest on: the answer envelope, error codes, the token header. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Reads Host.server before every test, so its getter runs ahead of any request the test sends.
     */
    @Before
    fun server() {
        Host.server
    }

    /** What reaches each callback of an ApiObserver for [call], as the screens subscribe. */
    private fun <T : Any> seen(call: Observable<T>): List<String> {
        // Callbacks append entries in the order they fire. A server error therefore yields "server
        // code msg" and then "all", which is two entries, while a success yields one "next" entry.
        val seen = mutableListOf<String>()
        call.compose(ApiSchedulerTransformer()).subscribeWith(ApiObserver<T>().apply {
            onNext { seen += "next $it" }
            onServerException { code, msg -> seen += "server $code $msg" }
            onOtherException { seen += "other $it" }
            onAllException { seen += "all" }
        })
        // Only a next entry or "all" ends the wait. A server error alone does not end it, so the
        // wait depends on onAllException firing after onServerException, as the 1006 case shows.
        waitUntil { seen.any { it.startsWith("next") || it == "all" } }
        return seen
    }

    @Test
    fun envelopeDataGoesToOnNextAnotherCodeToOnServerExceptionWholeBodyBeansKeepTheirCode() {
        val api = HttpApi.instance
        assertEquals(listOf("server 1006 账号或密码错误", "all"), seen(api.login("13800000001", "wrong")))
        val next = seen(api.login("13800000001", "abc123")).single()
        assertEquals(true, next.startsWith("next LoginResultModel(id=10001, token="))
        assertEquals(
            listOf("next WeChatLoginResult(msg=微信未绑定, code=1001, data=null)"),
            seen(api.weChatLogin("wx-open-nobody", "", "", 0, "", "", "", ""))
        )
    }

    @Test
    fun theTokenHeaderIsSentOnceLoggedIn() {
        val api = HttpApi.instance
        // Before login the request gets a 401 server error. substringBefore cuts the message text
        // off "server 401 …", leaving only the code to compare.
        assertEquals("server 401", seen(api.getUserInfo()).first().substringBefore(" 未登录"))
        // blockingFirst takes the login answer without an observer. loginSuccess stores it, and
        // the next getUserInfo then returns member 10001.
        AppContext.instance.loginSuccess(api.login("13800000001", "abc123").blockingFirst())
        assertEquals(true, seen(api.getUserInfo()).single().contains("memberId=10001"))
    }
}
