/*
 * Exercises the Mine tab of HomeActivity and the screens it leads to, logging in through HttpApi
 * and AppContext.loginSuccess rather than the login screen, and checks both what the views show
 * and what Host.server stores. mineTab() builds Home, switches to the Mine tab and puts away the
 * update offer shown at start, so later dialog checks only see dialogs the test caused. Screens a
 * click starts are built from the shadow's next started intent by started(), and later() moves the
 * clock past the repeated-click window before a view is clicked again. Each test uses its own
 * phone; tests that bind WeChat delete their account afterwards.
 */
package com.privivel.engine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.FileDownloader
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.privivel.engine.app.AppContext
import com.privivel.engine.databinding.ActivityUserInfoBindingImpl
import com.privivel.engine.databinding.AcitivityGetFeedbackBindingImpl
import com.privivel.engine.databinding.FragmentMineBindingImpl
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.test.wxapi.WXEntryActivity
import com.privivel.engine.ui.activity.GetFeedbackActivity
import com.privivel.engine.ui.activity.HomeActivity
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.ui.activity.ModifyInfoActivity
import com.privivel.engine.ui.activity.ModifyJobActivity
import com.privivel.engine.ui.activity.TextActivity
import com.privivel.engine.ui.activity.UserInfoActivity
import com.privivel.engine.ui.activity.WebActivity
import com.privivel.engine.ui.fragment.MineFragment
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Mine tab, the profile and its edits, WeChat binding, log out, cancel, feedback, update, share, links. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @Before
    fun server() {
        // Only evaluates Host.server, whose members, files and versions the tests read and change.
        Host.server
        // each test is a new process of the app: FileProvider reads its roots (this test's folders) again
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Past the 1 s in which a second click on the same view is dropped. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Logs [phone] in with the server's real login answer, registering it first if the server doesn't know it. */
    private fun logIn(phone: String) {
        val api = HttpApi.instance
        // An account already on the server is not registered again; a new one is registered with
        // the code the server sent to its phone.
        if (Host.server.member(phone) == null) {
            val code = api.getVerifyCode(phone).blockingFirst()
            api.register(phone, phone, code.id, code.verifyCode, "pw$phone", "用户$phone").blockingFirst()
        }
        // The one account this helper doesn't create has its own password; every account it
        // registers gets "pw" followed by its phone.
        val password = if (phone == "13800000001") "abc123" else "pw$phone"
        // Hands the server's real login answer to loginSuccess, so the app stores it as it would
        // after a login on screen.
        AppContext.instance.loginSuccess(api.login(phone, password).blockingFirst())
    }

    /** Home on its Mine tab. */
    private fun mineTab(): Pair<HomeActivity, FragmentMineBindingImpl> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The fourth child of the tab bar is the Mine tab.
        home.findViewById<LinearLayout>(R.id.tabLayout).getChildAt(3).performClick()
        // the start's update check offers the server's newer version: put it away
        waitUntil { ShadowDialog.getLatestDialog() != null }
        // Dismissing and then resetting ShadowDialog leaves no latest dialog, so dialogShown and
        // dialogSaying wait for one the test itself opens.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowDialog.reset()
        idle()
        // single fails unless exactly one MineFragment is attached.
        val mine = home.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        // The Impl cast gives access to the binding's view fields.
        return home to mine.binding as FragmentMineBindingImpl
    }

    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // Fails if the click started a different activity, or none.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun profile(): UserInfoActivity {
        val a = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The profile is ready once its view model holds the fetched user info.
        waitUntil { a.viewModel.userInfo.value != null }
        return a
    }

    private fun shown(a: Activity) = texts(a.window.decorView)

    private fun dialogShown(text: String) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(text) } == true

    /** The dialog showing [text], once it shows. */
    private fun dialogSaying(text: String): AlertDialog {
        waitUntil { dialogShown(text) }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun mineTabAndProfileShowTheServersUser() {
        val (home, mine) = mineTab()
        // When logged out, the tab shows its logged-out header and hides the cancel-account row.
        assertEquals(View.VISIBLE, mine.notLoginLayout.visibility)
        assertEquals(View.GONE, mine.unsubscribeView.visibility)
        mine.infoLayout.performClick()
        idle()
        // Tapping the header while logged out goes to LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The login happens after the tab is built, so the tab must pick up the new login on its
        // own.
        logIn("13800000001")
        // the header shows the user once this tab's own getMemberInfo answer has come
        waitUntil { mine.memberName.text.toString() == "张工" && mine.notLoginLayout.visibility == View.GONE }
        assertEquals("示例机电有限公司", mine.companyName.text.toString())
        assertEquals("电气工程师", mine.professional.text.toString())
        assertEquals(View.GONE, mine.notLoginLayout.visibility)
        assertEquals(View.VISIBLE, mine.unsubscribeView.visibility)
        // The header was clicked less than a second ago on the test clock; without this, the next
        // click would be dropped.
        later()
        mine.infoLayout.performClick()
        idle()
        val user = started(home, UserInfoActivity::class.java)
        // Waits for the last field to load before checking the whole set of shown texts.
        waitUntil { shown(user).contains("zhang@example.com") }
        assertTrue(shown(user).containsAll(listOf("我的信息", "张工", "示例机电有限公司", "电气工程师", "机械制造", "张工的微信")))
    }

    /** Opens the editor [item] starts, types [text] and taps 确定. */
    private fun <T : Activity> edit(user: UserInfoActivity, item: View, cls: Class<T>, submit: (T) -> Unit): T {
        // Each call clicks an item of the same profile, so the clock moves past the repeat window
        // first.
        later()
        item.performClick()
        idle()
        // The editor is the activity the click started; submit types and taps there, then pending
        // work runs.
        return started(user, cls).also(submit).also { idle() }
    }

    private fun type(editor: ModifyInfoActivity, text: String) {
        editor.findViewById<EditText>(R.id.editText).setText(text)
        // Submits through the toolbar's menu item, as a tap on it would.
        editor.toolBar!!.menu.performIdentifierAction(R.id.item_submit, 0)
        idle()
    }

    @Test
    fun editsShowOnTheProfileAndComeBackFromTheServer() {
        val phone = "13762000002"
        logIn(phone)
        val user = profile()
        val b = user.binding
        listOf(b.itemMemberName to "王工", b.itemEmail to "wang@example.com", b.itemCompanyName to "示例电气").forEach { (item, text) ->
            val editor = edit(user, item, ModifyInfoActivity::class.java) { type(it, text) }
            // The editor closes once the server accepts the edit, and the profile then shows the
            // new text.
            waitUntil { editor.isFinishing }
            assertTrue(shown(user).contains(text))
        }
        // with no connection the editor stays open and the profile keeps the name
        assertFalse(edit(user, b.itemMemberName, ModifyInfoActivity::class.java) { offline { type(it, "李工") } }.isFinishing)
        // The refused name never reaches the profile.
        assertFalse(shown(user).contains("李工"))
        // The server holds the last accepted edit, the company name.
        waitUntil { Host.server.member(phone)!!["companyName"] == "示例电气" }

        // A new profile screen loads from the server, so all three accepted edits show again.
        val again = profile()
        assertTrue(shown(again).containsAll(listOf("王工", "wang@example.com", "示例电气")))
    }

    @Test
    fun jobAndIndustryComeFromTheServersListsAndAreSaved() {
        val phone = "13762000003"
        logIn(phone)
        val user = profile()
        val choose = { item: View, pick: String, submit: (() -> Unit) -> Unit ->
            edit(user, item, ModifyJobActivity::class.java) { job ->
                waitUntil { job.adapter.data.contains(pick) }
                // Lays the list out after its data arrives, so the row's view holder exists for
                // the click.
                idle()
                // findViewHolderForAdapterPosition returns null for a row that isn't laid out, and
                // the !! turns that into a failure.
                job.binding.recView.findViewHolderForAdapterPosition(job.adapter.data.indexOf(pick))!!.itemView.performClick()
                // submit gets the menu tap as a function, so the caller can run it plainly or
                // inside offline.
                submit { job.toolBar!!.menu.performIdentifierAction(R.id.editMenuId, 0) }
            }
        }
        // with no connection the choice is not taken and the screen stays open
        assertFalse(choose(user.binding.itemProfessional, "项目经理") { offline(it) }.isFinishing)
        // The refused choice doesn't show on the profile.
        assertFalse(shown(user).contains("项目经理"))
        // The same choice online is saved and closes the list screen.
        choose(user.binding.itemProfessional, "项目经理") { it() }.let { waitUntil { it.isFinishing } }
        choose(user.binding.itemIndustry, "电力能源") { it() }.let { waitUntil { it.isFinishing } }
        assertTrue(shown(user).containsAll(listOf("项目经理", "电力能源")))
        // Waits on the later of the two saves; the job choice was saved before it.
        waitUntil { Host.server.member(phone)!!["industry"] == "电力能源" }
        assertEquals("项目经理", Host.server.member(phone)!!["professional"])
    }

    @Test
    fun aPickedPictureBecomesTheAvatarTheServerHolds() {
        val phone = "13762000004"
        logIn(phone)
        val user = profile()
        // Clicking the avatar starts the picker for result with request code 101. The picked file
        // goes into ImagePicker's selection before ImageGridActivity is built, that activity's
        // result is handed back to the profile through receiveResult, and the test waits until the
        // upload has ended.
        val pickAndUpload = { picked: File ->
            later()
            user.binding.itemHead.performClick()
            val pick = shadowOf(user).nextStartedActivityForResult
            assertEquals(101, pick.requestCode)
            ImagePicker.getInstance().selectedImages.add(ImageItem(picked.path))
            assertEquals(ImageGridActivity::class.java.name, pick.intent.component!!.className)
            val picker = Robolectric.buildActivity(ImageGridActivity::class.java, pick.intent).setup().get()
            shadowOf(user).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            waitUntil { !user.viewModel.isUploading }
        }
        // a file that is no picture is not uploaded (the device's decoder reads none from it)
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // A text file is picked: with invalid data not allowed, the decoder yields no bitmap, so
        // nothing is uploaded.
        pickAndUpload(File(user.filesDir, "notes.txt").apply { writeText("not a picture") })
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast())
        // The server's member keeps the avatar value it had.
        assertEquals("", Host.server.member(phone)!!["headImage"])

        val picture = File(user.filesDir, "picked.png")
        // An 8 by 8 ARGB bitmap compressed to PNG is real image data the decoder accepts.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickAndUpload(picture)
        // After the upload the server stores an avatar path for the member, and the profile's user
        // info holds the same value.
        val head = Host.server.member(phone)!!["headImage"]!!
        assertEquals(head, user.viewModel.userInfo.value!!.headImage)
        // The part after the last slash names a file the server has received.
        assertNotNull(Host.server.file(head.substringAfterLast('/')))
    }

    /** WeChat (the host) answers the app's auth request with [code]. */
    private fun weChatAnswers(user: UserInfoActivity, code: String) {
        // Each call clicks the same row, so the clock first moves past the repeat window.
        later()
        // Tapping the nickname row sends the WeChat auth request.
        user.binding.itemNickName.performClick()
        idle()
        // The state string differs from the login one in LoginTest, and the app treats this answer
        // as a binding request.
        val resp = SendAuth.Resp().apply {
            this.code = code
            state = "industry_weixin_change"
            errCode = 0
        }
        // WXEntryActivity is built fresh and given the answer directly.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(resp)
    }

    @Test
    fun bindWeChatThenAnotherWeChatAsksFirst() {
        val phone = "13762000005"
        logIn(phone)
        val user = profile()
        weChatAnswers(user, "wx-code-li")
        waitUntil { ShadowToast.getTextOfLatestToast() == "绑定微信成功" }
        // The code's openId is now on the member, and the profile shows the WeChat nickname.
        assertEquals("wx-open-li", Host.server.member(phone)!!["openId"])
        assertTrue(shown(user).contains("小李"))

        // Clears the success toast so the wait below needs a new one.
        ShadowToast.reset()
        // Answering again with the same code gets the already-bound toast.
        weChatAnswers(user, "wx-code-li")
        waitUntil { ShadowToast.getTextOfLatestToast() == "当前微信已绑定" }

        // A different code while bound asks to replace the binding; the negative button keeps the
        // first one.
        weChatAnswers(user, "wx-code-zhang")
        dialogSaying("您好，此账号已绑定其他微信号，请确认是否更换微信号？").getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("wx-open-li", Host.server.member(phone)!!["openId"])
        // leave wx-code-li unbound for other tests: the account goes
        HttpApi.instance.accountUnsubscribe().blockingFirst()
    }

    @Test
    fun logOutReturnsTheMineTabToLoggedOut() {
        logIn("13762000006")
        val (home, mine) = mineTab()
        // The registered display name is the default logIn gives: "用户" followed by the phone.
        waitUntil { mine.memberName.text.toString() == "用户13762000006" }
        mine.infoLayout.performClick()
        idle()
        val user = started(home, UserInfoActivity::class.java)
        (user.binding as ActivityUserInfoBindingImpl).logoutView.performClick()
        // Logging out is asynchronous, so the test waits on the login state before checking the
        // toast and views.
        waitUntil { !AppContext.isLogin() }
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(user.isFinishing)
        // The tab, still alive behind the closed profile, goes back to its logged-out look.
        assertEquals(View.VISIBLE, mine.notLoginLayout.visibility)
        assertEquals(View.GONE, mine.loggedInLayout.visibility)
        assertEquals(View.GONE, mine.unsubscribeView.visibility)
    }

    @Test
    fun cancelTheAccountAfterTickingTheAgreement() {
        val phone = "13762000007"
        logIn(phone)
        val (home, mine) = mineTab()
        waitUntil { mine.unsubscribeView.visibility == View.VISIBLE }
        mine.unsubscribeView.performClick()
        idle()
        // The cancel-account dialog the row opens.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val tip = dialog.findViewById<TextView>(R.id.tipTv)!!
        (tip.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tip) }
        // The tip's single link opens the agreement text screen.
        val agreement = started(home, TextActivity::class.java)
        assertEquals("用户注销协议", agreement.toolBar!!.title.toString())
        assertTrue(shown(agreement).any { it.startsWith("用户注销协议\n在您注销您的账号之前") })

        // Confirming with the box unticked is refused, and the account stays on the server.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("请先勾选用户注销协议", ShadowToast.getTextOfLatestToast())
        assertNotNull(Host.server.member(phone))
        dialog.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        // With the box ticked, confirming deletes the account.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !AppContext.isLogin() }
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, mine.notLoginLayout.visibility)
        // The server no longer knows the phone, and logging in with its password fails.
        assertEquals(null, Host.server.member(phone))
        assertTrue(runCatching { HttpApi.instance.login(phone, "pw$phone").blockingFirst() }.isFailure)
    }

    @Test
    fun feedbackContactsCallAndMail() {
        // Feedback needs no login.
        val (home, mine) = mineTab()
        mine.feedbackView.performClick()
        idle()
        val feedback = started(home, GetFeedbackActivity::class.java)
        // The contact texts load after the screen starts, so the test waits for the phone line.
        waitUntil { shown(feedback).contains("400-800-1234") }
        assertTrue(shown(feedback).containsAll(listOf("建议反馈", "service@engine.example", "工作日 9:00-18:00 电话咨询")))
        val b = feedback.binding as AcitivityGetFeedbackBindingImpl
        b.phoneLayout.performClick()
        idle()
        // Confirming the call dialog starts an intent with a tel: URI of the shown number.
        dialogSaying("是否拨打电话").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("tel:400-800-1234", shadowOf(feedback).nextStartedActivity.dataString)
        b.emailLayout.performClick()
        idle()
        // Confirming the mail dialog starts an intent with a mailto: URI of the shown address.
        dialogSaying("是否发送邮件").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("mailto:service@engine.example", shadowOf(feedback).nextStartedActivity.dataString)
    }

    /** The app's process ends with each test: FileDownloader lets its service go. */
    @After
    fun unbind() {
        FileDownloader.getImpl().unBindService()
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // Called before Home is built, so the update check at start and the download below both
        // find it in place.
        hostFileDownloader()
        val (home, mine) = mineTab()
        // The server offers a newer version, so the version row shows its red dot.
        assertEquals(View.VISIBLE, mine.versionView.findViewById<View>(R.id.red_iv).visibility)
        mine.versionView.performClick()
        val offer = dialogSaying("检测到新版本，是否需要更新")
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits through the download until the install dialog shows.
        waitMoving { dialogShown("应用下载完成，是否现在安装？") }
        dialogSaying("应用下载完成，是否现在安装？").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the install starts an ACTION_VIEW intent typed as an APK.
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK lands in the public Downloads folder, in the app's update folder, named by
        // version, and must match the server's file byte for byte.
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "industryEngine/updateInfo/2.2.0.apk")
        assertArrayEquals(Host.server.file("engine-2.2.0.apk"), apk.readBytes())
        // The install intent carries a FileProvider content URI for that same file.
        assertEquals("content://com.privivel.engine.fileprovider/external/Download/industryEngine/updateInfo/2.2.0.apk", install.dataString)

        // The server now reports the app's own version as latest; finally restores the newer one
        // so later tests still get the offer.
        Host.server.setLatestVersion("2.1.0")
        try {
            later()
            mine.versionView.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        } finally {
            Host.server.setLatestVersion("2.2.0")
        }
    }

    @Test
    fun shareCopyLinkAndPrivacy() {
        val (home, mine) = mineTab()
        mine.shareView.performClick()
        idle()
        // The share sheet is the fragment tagged "share".
        val sheet = home.supportFragmentManager.findFragmentByTag("share") as ShareDialogFragment
        // The sheet's root is a LinearLayout whose first child is the list of share targets.
        val items = (sheet.requireView() as LinearLayout).getChildAt(0) as RecyclerView
        assertEquals(listOf("微信好友", "朋友圈"), texts(items))
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Picking the first target closes the sheet.
        assertFalse(sheet.isAdded)

        mine.pcLayout.performClick()
        idle()
        val clip = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The portal row copies its link to the clipboard, and a dialog repeats the link.
        assertEquals("http://www.portal.example", clip.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("http://www.portal.example，已复制到粘贴板"))

        mine.privacyView.performClick()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The privacy row opens WebActivity with the agreement URL and title as extras.
        assertEquals("http://api.portal.example/cloud/openArticleApi/openUserAgreement", web.getStringExtra("url"))
        assertEquals("工擎APP隐私政策和用户协议", web.getStringExtra("title"))
    }

    @Test
    fun editRules() {
        logIn("13762000008")
        val user = profile()
        // An empty name is refused with a toast, and the editor stays open.
        val name = edit(user, user.binding.itemMemberName, ModifyInfoActivity::class.java) { type(it, "") }
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(name.isFinishing)
        // A malformed address is refused, and the server's email stays as it was.
        val email = edit(user, user.binding.itemEmail, ModifyInfoActivity::class.java) { type(it, "wang@") }
        assertEquals("邮件格式错误，请检查", ShadowToast.getTextOfLatestToast())
        assertFalse(email.isFinishing)
        assertEquals("", Host.server.member("13762000008")!!["email"])
    }
}
