package com.privivel.engine

import com.privivel.engine.app.AppContext
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.ui.activity.LoadingActivity
import com.privivel.engine.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import unnamed.DateUtils
import unnamed.PrivacyConfig

/** On the server's request the app uploads its day logs when it comes to the foreground logged in. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    @Before
    fun server() {
        // Reading Host.server is enough to have the server up before the app makes any call; the
        // value is not kept.
        Host.server
    }

    /** Registers [phone] (this class's own account) and logs the app in with the server's answer; returns the member id. */
    private fun loggedIn(phone: String): String {
        val code = HttpApi.instance.getVerifyCode(phone).blockingFirst()
        val login = HttpApi.instance.register(phone, phone, code.id, code.verifyCode, "pw123456", "用户$phone").blockingFirst()
        AppContext.instance.loginSuccess(login)
        return login.id
    }

    /** A later start of the app: the launcher sets the logger up, and the app comes to the foreground. */
    private fun startApp() {
        // With the privacy prompt off, LoadingActivity goes straight on as on a later start, which
        // is where the logger is set up.
        PrivacyConfig.getInstance().isShowPrivacy = false
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
    }

    /**
     * A set, because the order in which the finishes reach the server is not fixed; repeats are
     * counted separately below.
     */
    private fun finishes(request: Int) = Host.server.logFinishes().filter { it["id"] == "$request" }.map { it["remarks"] }.toSet()

    private fun logPath(time: Long) = "${FileUtils.log4jPath}/${DateUtils.getTime(time, "yyyy-MM-dd")}.log"

    @Test
    fun requestedSpanUploadsItsLogsOnce() {
        val member = loggedIn("13794400001")
        startApp()
        val now = System.currentTimeMillis()
        // yesterday's last moment to now: today's time of day is the earlier one
        val yesterday = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1
        val request = Host.server.addLogRequest(member, yesterday, now)
        // two checks both get the request before the app has answered it
        AppContext.instance.uploadLogManager.checkUploadLog()
        AppContext.instance.uploadLogManager.checkUploadLog()
        val name = "$member-${DateUtils.getTime(now, "yyyy-MM-dd")}.log"
        // Three finishes: the start message listing both paths, the missing yesterday file, and
        // today's successful upload.
        waitUntil { finishes(request).size == 3 }
        assertEquals(setOf("日志开始上传，本地路径为[${logPath(yesterday)}, ${logPath(now)}]", "文件不存在，路径为${logPath(yesterday)}",
            "成功，地址为${Host.server.url()}files/$name"), finishes(request))
        // The set would hide a repeat; exactly three proves the second check did not upload the
        // span again.
        assertEquals(3, Host.server.logFinishes().count { it["id"] == "$request" })
        assertEquals(member, Host.server.uploads().single { it["key"] == name }["memberId"])
        assertTrue(String(Host.server.file(name)!!).contains("UploadLogManager uploadName =$name"))
    }

    @Test
    fun spansWithoutLogsSaySo() {
        val member = loggedIn("13794400002")
        // One day is 86,400,000 ms.
        val day = 24 * 3600 * 1000L
        val old = System.currentTimeMillis() - 30 * day
        val missing = Host.server.addLogRequest(member, old, old)
        // The end lies before the start, so the span yields no paths and only one finish.
        val reversed = Host.server.addLogRequest(member, old, old - day)
        // Both requests exist before the start, so the start's own check is what answers them.
        startApp()
        waitUntil { finishes(missing).size == 2 && finishes(reversed).size == 1 }
        assertEquals(setOf("日志开始上传，本地路径为[${logPath(old)}]", "文件不存在，路径为${logPath(old)}"), finishes(missing))
        assertEquals(setOf("路径列表为空，时间有误"), finishes(reversed))
    }
}
