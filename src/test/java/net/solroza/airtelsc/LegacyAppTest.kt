package net.solroza.airtelsc

import android.app.Activity
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.lifestyle.LifestyleFragment
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.notification.NamazAlarmService
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.ui.transfer_balance.TransferBalanceActivity
import net.solroza.airtelsc.utils.Utils
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import net.solroza.airtelsc.notification.FcmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import net.solroza.airtelsc.ui.revamp2024.register.RegisterActivity
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// The legacy screens by use (J01-J10): their launcher entry, sign-in, dashboard, More menu and home tab.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyAppTest : ByUse() {

    @Before
    fun appInUse() {
        Utils.isRapidClick() // a tap within 500 ms of the app's first use of Utils counts as a repeat tap; a device has used it long before
    }

    /** Signed in as [msisdn]: the legacy launcher entry, followed to the dashboard, once its home shows the balance. */
    private fun dashboard(msisdn: String): Activity {
        LegacyStart.signIn(msisdn)
        val dashboard = LegacyStart.open()
        while (shadowOf(dashboard).nextStartedActivity != null) Unit // the start's own hand-overs
        assertNotNull(Views.dump(), Views.waitFor("100.00"))
        return dashboard
    }

    /** The screen that [from] started, running. */
    private fun follow(from: Activity): Activity = Start.launch(Start.handOff(from).also { shadowOf(from).nextStartedActivity })

    /** J08: the dashboard's Menu opens the More page, whose menu lists MorePageMenuKey's entries by group; an entry opens its screen. */
    @Test
    fun menuOpensTheMorePageAndItsEntries() {
        val dashboard = dashboard("8801812035008")
        Views.clickDescribed("Menu")
        val more = follow(dashboard)
        Views.waitFor("SIM services")
        Views.click("Balance transfer", exact = true)
        assertEquals(TransferBalanceActivity::class.java, follow(more).javaClass)
    }

    /** J08: signed in, the global state names the user by the name that the user info gives. */
    @Test
    fun signedInUserNameIsKept() {
        TestServer.server.state.account("8801812035011").profile.addProperty("name", "Rahim")
        dashboard("8801812035011")
        assertEquals("Rahim", GlobalVariable.userName)
    }

    /** J09: the home tab shows the sections the server lists: the balance (100.00 at the stand-in) and the quick links, which open their screens. */
    @Test
    fun homeShowsBalanceAndQuickLinks() {
        val dashboard = dashboard("8801812035009")
        Views.click("FnF", exact = true)
        assertEquals(ManageFnfActivity::class.java, follow(dashboard).javaClass)
    }

    /** J01: signed out, the launcher entry's splash hands over to the login, marked as coming from the splash: its number field shows. */
    @Test
    fun signedOutStartOpensTheLogin() {
        Start.startProcess()
        PreferenceManager.setAuthToken("") // a new install: no session (the store outlives a test's files)
        val login = LegacyStart.open()
        assertEquals(ActivityLoginNew::class.java, login.javaClass)
        assertTrue(login.intent.getBooleanExtra("bundleKeyIsFromSplash", false))
        assertNotNull(Views.dump(), Views.waitFor("Submit"))
    }

    /**
     * J01: a push message naming a page (pageNavigate PAGE_OFFERS): its notification, tapped, starts the splash, which
     * hands over to the dashboard on the offers tab; a link to the bundles (a Facebook app link, host "bundle") opens
     * the offers tab on Bundles; the website's voice offers link, as a browser sends it, opens the offers tab on its voice packs.
     */
    @Test
    fun notificationAndLinkOpenTheirPages() {
        LegacyStart.signIn("8801812035001")
        shadowOf(Start.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .addData("title", "Offers for you").addData("body", "5 GB for 99 Tk").addData("pageNavigate", "PAGE_OFFERS").build())
        val shown = shadowOf(Start.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        fun tab(d: DashboardActivity) = d.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val fromNotification = opened(shadowOf(shown.contentIntent).savedIntent)
        assertTrue(Views.dump(), Ui.waitFor { tab(fromNotification) is OffersFragment })
        val link = LegacyStart.launcherIntent().putExtra("al_applink_data", Bundle().apply { putString("target_url", "airtel://bundle") })
        val fromLink = opened(link)
        assertTrue(Views.dump(), Ui.waitFor { tab(fromLink)?.view?.findViewById<ViewPager>(R.id.viewPagerOffers)?.currentItem == 2 })
        // the website's voice offers, as a browser sends the link: the package manager picks the legacy splash
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.bd.airtel.com/en/personal/offers?offerTypes=voice-offer"))
            .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = Start.app.packageManager.resolveActivity(web, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(LegacyStart.launcherIntent().component!!.className, target.name)
        val fromWeb = opened(web.setClassName(target.packageName, target.name))
        assertTrue(Views.dump(), Ui.waitFor { tab(fromWeb) is OffersFragment && "50 Min" in runCatching { LegacyTaps.texts(LegacyTaps.offersPage(fromWeb)) }.getOrDefault(emptyList()) })
    }

    /** The splash that [intent] (a notification's, a link's) starts, followed to the dashboard it hands over to. */
    private fun opened(intent: Intent): DashboardActivity {
        val splash = Start.launch(intent)
        return Start.launch(Start.handOff(splash).also { shadowOf(splash).nextStartedActivity }) as DashboardActivity
    }

    /**
     * J01: a plan-purchase push (easy_plan_pack_purchase, its plan) opens the EasyPlan page on that plan; a pack link
     * (airtel://buy_pack/data/D2) opens the pack's purchase; the prayer alarm's notification (pageNavigate lifestyle)
     * opens the Discover tab.
     */
    @Test
    fun planPackAndPrayerOpenTheirPages() {
        LegacyStart.signIn("8801812035002")
        val app = Start.app
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .addData("title", "Your plan").addData("body", "5 GB + 100 Min").addData("easy_plan_pack_purchase", "data_5__voice_100").build())
        val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val plan = LegacyGo.follow(opened(shadowOf(push.contentIntent).savedIntent))
        assertEquals(SmartPlanNewActivity::class.java, plan.javaClass)
        assertTrue(Views.dump(), Ui.waitFor { plan.findViewById<TextView>(R.id.tvBundlePrice).text == "120" }) // the plan's price
        val pack = LegacyGo.follow(opened(LegacyStart.launcherIntent().putExtra("al_applink_data", Bundle().apply { putString("target_url", "airtel://buy_pack/data/D2") })))
        assertEquals(ConfirmPurchaseActivity::class.java, pack.javaClass)
        assertTrue(Views.dump(), Ui.waitFor { Views.texts().containsAll(listOf("5 GB", "7 Days", "৳১৪৮")) })
        PreferenceManager.namazTimingList = null // no prayer times kept: the alarm's own time is told
        val azan = Robolectric.buildService(NamazAlarmService::class.java, Intent().putExtra("EXTRA_WAQTH_NAME", "fajr")).create().startCommand(0, 1)
        val prayer = opened(shadowOf(shadowOf(azan.get()).lastForegroundNotification.contentIntent).savedIntent)
        azan.destroy()
        assertTrue(Views.dump(), Ui.waitFor { prayer.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LifestyleFragment })
    }

    /** Signed out with the device online: the launcher's login, [number] typed and submitted; the OTP screen it opens. */
    private fun otpScreen(number: String): Activity {
        Start.startProcess()
        LegacyGo.online()
        PreferenceManager.setAuthToken("") // a new install: no session (the store outlives a test's files)
        val login = LegacyStart.open().also { LegacyGo.drain(it) }
        Views.waitFor("Submit")
        val field = login.findViewById<EditText>(R.id.editText)
        assertSame(Views.dump(), field, Views.tapTarget(field)) // a tap on the number field lands on it (no other view lies over it, it is on the screen)
        field.setText(number)
        LegacyGo.tap("Submit")
        return LegacyGo.follow(login)
    }

    /** [code] typed into the OTP screen's six boxes, then Verify tapped. */
    private fun verify(screen: Activity, code: String) {
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5, R.id.code6)
            .forEachIndexed { i, id -> screen.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        LegacyGo.tap("Verify")
    }

    /** J03/J04: a registered number typed at the login gets an OTP; the OTP screen refuses a wrong code and signs in with the one sent: the dashboard shows the balance. */
    @Test
    fun numberAndSentOtpSignIn() {
        TestServer.server.state.account("8801812035501").profile.addProperty("nickname", "Karim") // registered before
        val screen = otpScreen("01812035501")
        val sent = TestServer.server.state.account("8801812035501").otp!!
        verify(screen, sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" } // the server's refusal, as it words it
        assertEquals("", PreferenceManager.getAuthToken())
        verify(screen, sent)
        assertEquals(DashboardActivity::class.java, LegacyGo.follow(screen).javaClass)
        assertNotNull(Views.dump(), Views.waitFor("100.00"))
        assertEquals("8801812035501", TestServer.server.state.tokens[PreferenceManager.getAuthToken()])
    }

    /** J05: a new number signed in with its OTP registers: Submit waits for its name and the terms agreed, then saves the name and opens the dashboard. */
    @Test
    fun newNumberRegisters() {
        val screen = otpScreen("01812035505")
        verify(screen, TestServer.server.state.account("8801812035505").otp!!)
        val register = LegacyGo.follow(screen)
        assertEquals(RegisterActivity::class.java, register.javaClass)
        Views.waitFor("Submit")
        val submit = register.findViewById<View>(R.id.submitButton)
        assertFalse(submit.isEnabled) // as it opens: no name, the terms not agreed
        register.findViewById<View>(R.id.nameInput).findViewById<EditText>(R.id.editText).setText("Rahim")
        assertFalse(submit.isEnabled)
        register.findViewById<CheckBox>(R.id.termsCheckBox).performClick()
        assertTrue(submit.isEnabled)
        LegacyGo.tap("Submit")
        assertEquals(DashboardActivity::class.java, LegacyGo.follow(register).javaClass)
        assertNotNull(Views.dump(), Views.waitFor("100.00"))
        assertEquals("Rahim", TestServer.server.state.account("8801812035505").profile.get("nickname")?.asString)
    }

    /** J10: the dashboard's Offers tab shows its sub-tabs; a sub-tab tapped shows its packs. */
    @Test
    fun offersTabShowsItsSubTabs() {
        val dashboard = dashboard("8801812035010")
        Views.clickDescribed("Offers")
        Ui.waitFor { (dashboard as DashboardActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OffersFragment }
        Views.click("Bundles", exact = true)
        assertEquals(2, dashboard.findViewById<ViewPager>(R.id.viewPagerOffers).currentItem)
        Ui.waitFor { (dashboard.findViewById<RecyclerView>(R.id.rvBundles)?.childCount ?: 0) > 0 }
        assertNotNull(Views.dump(), Views.find("৳ ")) // the bundles' prices
    }
}
