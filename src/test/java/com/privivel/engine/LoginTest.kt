/*
 * Drives the sign-in screens end to end: each test opens real activities, types into their fields,
 * clicks, and waits for the toast the app shows. It then checks AppContext's login state against
 * the member record Host.server holds. Screens a screen starts are taken from the shadow's next
 * started intent and built by the same open helper, which records every controller so close() can
 * take it down after the test. Each test uses its own phone number, so one test's accounts never
 * meet another's, and SMS codes are read back from the server's sent messages.
 */
package com.privivel.engine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.privivel.engine.app.AppContext
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.test.wxapi.WXEntryActivity
import com.privivel.engine.ui.activity.ForgetPasswordActivity
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.LoginByPhoneActivity
import com.privivel.engine.ui.activity.RegisterActivity
import com.privivel.engine.ui.activity.RegisterByWxActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signing in from LoginActivity against the stand-in server, and the login surviving a restart. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun server() {
        // Only evaluates Host.server; every test below reads members and sent messages through it.
        Host.server
    }

    /**
     * Holds every controller open() builds, so close() can take each one down after the test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Destroys what the test opened, so no view model of it still listens for WeChat answers on the bus. */
    @After
    fun close() {
        // runCatching keeps one controller that can't be paused, stopped or destroyed from
        // skipping the rest.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Runs the main-looper work already due, so a click or setText has taken effect before the
     * next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts [cls], or the activity [from] started, which must be [cls]. */
    private fun <T : Activity> open(cls: Class<T>, from: Activity? = null): T =
        open(cls, from?.let { shadowOf(it).nextStartedActivity })

    private fun <T : Activity> open(cls: Class<T>, intent: Intent?): T {
        // The intent must name [cls] exactly. A null intent means a fresh start and skips the
        // check, while an intent with no component fails on the !!.
        intent?.let { assertEquals(cls.name, it.component!!.className) }
        // setup() takes the activity through create, start and resume; idle() then lets posted
        // work run before the caller touches its views.
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get().also { idle() }
    }

    private fun type(a: Activity, id: Int, text: String) {
        a.findViewById<EditText>(id).setText(text)
        idle()
    }

    /** Clicks [id] and waits for the toast [expected]. */
    private fun clickFor(a: Activity, id: Int, expected: String) {
        // Clears earlier toasts, so a toast with the same text from a previous step can't end the
        // wait at once.
        ShadowToast.reset()
        a.findViewById<View>(id).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == expected }
    }

    /** Asks for a code on [a] and types the one the server sent to [phone]. */
    private fun typeSentCode(a: Activity, phone: String, button: Int, codeField: Int) {
        clickFor(a, button, "验证码已发送")
        // last picks the newest code for this phone. In logInWithPhoneAndSmsCode the phone already
        // got one code from registered(), and only the second one, sent by this click, is accepted
        // by the screen.
        type(a, codeField, Host.server.sms().last { it["mobile"] == phone }["verifyCode"]!!)
    }

    private fun logIn(account: String, password: String, expected: String): LoginActivity {
        val a = open(LoginActivity::class.java)
        // Ticks the agreement box first; without it, the click only shows the agreement toast, as
        // refusedLoginsShowTheCodesMessages checks.
        a.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        type(a, R.id.userNameEditText, account)
        type(a, R.id.passwordEditText, password)
        clickFor(a, R.id.loginView, expected)
        return a
    }

    /** Registers [phone] through the API with the code the server sent (a test's own account). */
    private fun registered(phone: String, password: String) {
        // Blocks on the API call without any screen and hands the returned id and code straight to
        // register.
        val code = HttpApi.instance.getVerifyCode(phone).blockingFirst()
        // The last argument is the display name the Mine tab later shows: the "用户" prefix followed
        // by the phone.
        HttpApi.instance.register(phone, phone, code.id, code.verifyCode, password, "用户$phone").blockingFirst()
    }

    /**
     * Fails with a NullPointerException if the server has no member for [phone].
     */
    private fun memberId(phone: String) = Host.server.member(phone)!!["memberId"]

    @Test
    fun registerThenLogInWithPasswordAndKeepTheLoginOverARestart() {
        val phone = "13751000001"
        // No one is logged in at the start, so this returns true and starts LoginActivity from the
        // application context, whose intent is picked up next.
        assertTrue(AppContext.isNotLoginAndSwitch())
        // The application, not an activity, started the login screen, so its shadow holds the
        // intent.
        val login = open(LoginActivity::class.java, shadowOf(AppContext.instance).nextStartedActivity)
        login.findViewById<View>(R.id.registerView).performClick()
        idle()
        val register = open(RegisterActivity::class.java, login)
        type(register, R.id.phoneEdit, phone)
        typeSentCode(register, phone, R.id.countDownView, R.id.codeEdit)
        type(register, R.id.passwordEdit, "pw123456")
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        clickFor(register, R.id.loginButton, "注册成功")
        assertEquals(memberId(phone), AppContext.instance.userLoginInfo!!.id)
        // A successful registration closes both the register screen and the login screen under it.
        assertTrue(register.isFinishing && login.isFinishing)

        // Drops the login the registration made, so the password login below is a fresh one.
        AppContext.instance.clearLoginInfo()
        val again = logIn(phone, "pw123456", "登录成功")
        assertTrue(again.isFinishing)
        val saved = AppContext.instance.userLoginInfo!!
        assertEquals(memberId(phone), saved.id)

        // a restart: the start's restore path reads the saved login back from the preferences
        AppContext.instance.userLoginInfo = null
        // initLoginInfo is private, so it is called through reflection; because userLoginInfo was
        // nulled just before, any value present afterwards was read back from storage.
        AppContext::class.java.getDeclaredMethod("initLoginInfo").apply { isAccessible = true }.invoke(AppContext.instance)
        // The restored login must equal the one held right after the password login.
        assertEquals(saved, AppContext.instance.userLoginInfo)
    }

    @Test
    fun logInWithPhoneAndSmsCode() {
        val phone = "13751000002"
        registered(phone, "pw000000")
        val login = open(LoginActivity::class.java)
        login.findViewById<View>(R.id.loginByPhoneView).performClick()
        idle()
        val byPhone = open(LoginByPhoneActivity::class.java, login)
        byPhone.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        type(byPhone, R.id.phoneEditText, phone)
        typeSentCode(byPhone, phone, R.id.countDownTextView, R.id.codeEditText)
        clickFor(byPhone, R.id.loginView, "登录成功")
        assertEquals(memberId(phone), AppContext.instance.userLoginInfo!!.id)
        assertTrue(byPhone.isFinishing && login.isFinishing)
    }

    @Test
    fun resetPasswordThenTheNewOneLogsInAndTheOldFails() {
        val phone = "13751000003"
        registered(phone, "old111")
        val login = open(LoginActivity::class.java)
        login.findViewById<View>(R.id.forgetPasswordView).performClick()
        idle()
        val forget = open(ForgetPasswordActivity::class.java, login)
        type(forget, R.id.phoneEdit, phone)
        typeSentCode(forget, phone, R.id.countDownTextView, R.id.codeEdit)
        type(forget, R.id.firstPasswordEdit, "new222")
        type(forget, R.id.secondPasswordEdit, "new222")
        clickFor(forget, R.id.submitView, "密码重置成功")
        assertTrue(forget.isFinishing)

        // The old password is refused: the login screen stays open and no one is logged in.
        assertFalse(logIn(phone, "old111", "账号或密码错误").isFinishing)
        assertFalse(AppContext.isLogin())
        logIn(phone, "new222", "登录成功")
        assertEquals(memberId(phone), AppContext.instance.userLoginInfo!!.id)
    }

    /** Taps WeChat login on LoginActivity, then WeChat (the host) answers WXEntryActivity with [code]. */
    private fun weChatLogin(code: String): LoginActivity {
        val login = open(LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        login.findViewById<View>(R.id.wxLoginLayout).performClick()
        idle()
        // The answer the WeChat SDK would deliver: the code the server maps to a WeChat account,
        // the login state string and a success code.
        val resp = SendAuth.Resp().apply {
            this.code = code
            state = "industry_weixin_login"
            errCode = 0
        }
        // onResp is called directly on a fresh WXEntryActivity; the login screen's view model
        // takes the answer from there, which is why close() destroys it after each test.
        open(WXEntryActivity::class.java).onResp(resp)
        return login
    }

    @Test
    fun weChatLoginOfABoundAccountLogsIn() {
        // This code's WeChat account is already bound on the server, to the member with id 10001.
        val login = weChatLogin("wx-code-zhang")
        // The login arrives asynchronously, so the test waits on the login state and then reads
        // the toast it left.
        waitUntil { AppContext.isLogin() }
        assertEquals("10001", AppContext.instance.userLoginInfo!!.id)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }

    @Test
    fun weChatLoginOfAnUnboundAccountBindsAPhoneBySmsCode() {
        val phone = "13751000004"
        val login = weChatLogin("wx-code-li")
        // An unbound code makes the login screen start the bind-phone screen; the test waits for
        // that intent before opening it.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = open(RegisterByWxActivity::class.java, login)
        assertEquals("绑定手机", bind.toolBar.title.toString())
        type(bind, R.id.phoneEdit, phone)
        typeSentCode(bind, phone, R.id.countDownView, R.id.codeEdit)
        bind.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        clickFor(bind, R.id.loginButton, "微信注册成功")
        assertEquals(memberId(phone), AppContext.instance.userLoginInfo!!.id)
        // Binding stores the openId the server gives for this code on the new member.
        assertEquals("wx-open-li", Host.server.member(phone)!!["openId"])
        assertTrue(bind.isFinishing && login.isFinishing)
        // leave wx-code-li unbound for other tests: the account goes again
        HttpApi.instance.accountUnsubscribe().blockingFirst()
    }

    @Test
    fun refusedLoginsShowTheCodesMessages() {
        val login = open(LoginActivity::class.java)
        // With the box unticked, the agreement check comes first, so even empty fields get the
        // agreement toast.
        clickFor(login, R.id.loginView, "登录前请先阅读并同意《示例APP隐私政策和用户协议》")
        login.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        // Moves the clock one second before clicking the same button again, so the click is not
        // dropped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Next in order: an empty account is refused before the password is looked at.
        clickFor(login, R.id.loginView, "请输入账号")
        type(login, R.id.userNameEditText, "13800000001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clickFor(login, R.id.loginView, "请输入密码")
        // None of the refused clicks logged in or closed the screen.
        assertFalse(AppContext.isLogin())
        assertFalse(login.isFinishing)
    }
}
