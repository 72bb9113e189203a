package net.solroza.airtelsc

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.widget.SearchView
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.google.firebase.messaging.RemoteMessage
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.notification.FcmService
import net.solroza.airtelsc.notification.NamazAlarmService
import net.solroza.airtelsc.receiver.NamazTimingAlarmReceiver
import net.solroza.airtelsc.model.namaz_alarm.AlarmEntry
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel
import android.content.Intent
import net.solroza.airtelsc.ui.advertisement_details.AdvertisementDetailsActivity
import net.solroza.airtelsc.ui.confirm_purchase.ConfirmPurchaseActivity
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.just_for_you.HomeJustForYouBannerAdapter
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.fnf.ManageFnfActivity
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity
import net.solroza.airtelsc.ui.just_for_you_details.JustForYouDetailsActivity
import net.solroza.airtelsc.utils.GlobalVariable
import androidx.test.platform.app.InstrumentationRegistry
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.LanguageHelper
import net.solroza.airtelsc.ui.pin_puk.PinPukActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatusActivity
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// By use from the legacy launcher: search and voice search (J69, J70), just for you and what's new (J71, J72), the inbox
// (J73), sign-out with its rating sheet (J74), the More page's language (J75), the Shop tab (J76), the web view (J77),
// a push message and the prayer alarm in the background (J78).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacySearchInboxByUseTest : ByUse() {
    private val state get() = TestServer.server.state
    private fun dump(tag: String) = println("DUMP $tag\n" + Views.dump().lines().filter { "'" in it || "[click]" in it }.joinToString("\n"))
    private fun loaded(a: android.app.Activity) = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl.orEmpty()

    /** J69: the dashboard's search finds a page by part of its name ("roam"); the tap opens it and closes the search. */
    @Test
    fun searchOpensFoundPage() {
        val dash = LegacyGo.dashboard("8801812037569")
        LegacyGo.tap("Search", exact = true)
        val search = LegacyGo.follow(dash)
        Views.all().filterIsInstance<SearchView.SearchAutoComplete>().first().setText("roam")
        LegacyGo.tap("Roaming", exact = true)
        assertEquals(RoamingStatusActivity::class.java, LegacyGo.follow(search).javaClass)
        assertTrue(search.isFinishing)
    }

    /** J70: voice search lists the pages that match what is said or typed ("fnf"); the picked page (FnF) opens. */
    @Test
    fun voiceSearchSuggestion() {
        // as on a phone: out of touch mode the focus bounces between the box and the list, which then is rebuilt under a tap
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val dash = LegacyGo.dashboard("8801812037070")
        LegacyGo.tap("Voice search", exact = true)
        val voice = LegacyGo.follow(dash)
        Views.all().filterIsInstance<SearchView.SearchAutoComplete>().first().setText("fnf")
        // the list's row, tapped once it is laid out and bound to its page (the window's first frames size the list anew)
        val results = voice.findViewById<RecyclerView>(R.id.rvSearchResults)
        assertTrue(Views.dump(), Ui.waitFor(30_000) {
            Views.all().firstOrNull { (it as? TextView)?.text?.toString() == "FnF" && (results.findContainingViewHolder(it)?.bindingAdapterPosition ?: -1) >= 0 }
                ?.let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() } != null
        })
        // the page opens as the text search opens it
        assertEquals(ManageFnfActivity::class.java, LegacyGo.follow(voice).javaClass)
    }

    /** J71: the home's just-for-you row (View all) lists the server's popular offers; a data pack offer opens its purchase (5 GB, ৳148). */
    @Test
    fun justForYouOfferOpens() {
        val dash = LegacyGo.dashboard("8801812037571")
        // the row's View all (the one beside the just-for-you banners), scrolled to as a user does
        fun viewAll() = Views.all().firstOrNull { v -> (v as? TextView)?.text == "View all" &&
            (v.parent as ViewGroup).children.any { (it as? RecyclerView)?.adapter is HomeJustForYouBannerAdapter } }
        Ui.waitFor { viewAll() != null || false.also { Views.all().filterIsInstance<RecyclerView>().filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, 400) } } }
        Thread.sleep(550)
        viewAll()!!.performClick()
        val offers = LegacyGo.follow(dash)
        val banners = offers.findViewById<RecyclerView>(R.id.recyclerView) // the offers show as their banner images
        Ui.waitFor { Views.all().any { it.parent === banners } }
        Thread.sleep(550)
        banners.getChildAt(0).performClick()
        val confirm = LegacyGo.follow(offers)
        assertEquals(ConfirmPurchaseActivity::class.java, confirm.javaClass)
        assertTrue(Ui.waitFor { Views.texts().containsAll(listOf("5 GB", "7 Days", "৳১৪৮")) })
    }

    /** J72: the home's what's-new row (View all) opens all the banners (the server's two); a banner opens its link. */
    @Test
    fun justForYouAndWhatsNew() {
        val dash = LegacyGo.dashboard("8801812037071")
        LegacyGo.tap("View all", exact = true) // the first: what's new (the banners)
        val banners = LegacyGo.follow(dash)
        assertEquals(AdvertisementDetailsActivity::class.java, banners.javaClass)
        val list = banners.findViewById<RecyclerView>(R.id.rvAdvertisements)
        assertTrue(Ui.waitFor { Views.all().count { it.parent === list } == 2 })
        Thread.sleep(550) // the screen skips a tap within 500 ms of the last
        list.getChildAt(1).performClick()
        val page = LegacyGo.follow(banners)
        assertEquals(WebViewActivity::class.java, page.javaClass)
        assertEquals("https://offers.test/eid-bonus", page.intent.getStringExtra("WebUrl"))
    }

    /** J73: a push message lands in the inbox, counted on the dashboard; the inbox lists it and deletes it. */
    @Test
    fun inboxListsAndDeletes() {
        val dash = LegacyGo.dashboard("8801812037073")
        Views.waitFor("100.00")
        Robolectric.setupService(FcmService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm.example").addData("title", "Weekend data offer").addData("body", "2 GB for 49 Tk").build()
        )
        LegacyGo.tap("Notifications")
        LegacyGo.follow(dash)
        assertNotNull(Views.waitFor("Weekend data offer"))
        Views.all().first { it.id == R.id.ivNotificationDelete }.performClick()
        Ui.waitFor { Views.find("Weekend data offer") == null }
        assertEquals(null, Views.find("Weekend data offer"))
    }

    /** J74: sign-out asks for a rating; rated, commented and confirmed, the session ends and the login opens. */
    @Test
    fun signOutWithRating() {
        val msisdn = "8801812037074"
        val dash = LegacyGo.dashboard(msisdn)
        val more = LegacyGo.more(dash)
        LegacyGo.tap("Sign out", exact = true)
        Views.all().filterIsInstance<RatingBar>().first().rating = 4f
        (Views.all().first { it.id == R.id.editTextReview } as EditText).setText("Good app")
        LegacyGo.tap("Confirm", exact = true)
        val login = LegacyGo.follow(more)
        assertEquals(ActivityLoginNew::class.java, login.javaClass)
        assertEquals("", PreferenceManager.getAuthToken())
    }

    /** J75: the More page shows its services grid by group and the app's version; an entry opens its page. */
    @Test
    fun morePageGrid() {
        val dash = LegacyGo.dashboard("8801812037075")
        val more = LegacyGo.more(dash)
        LegacyGo.reveal("SIM services") // the page scrolled down to the group
        assertNotNull(Views.find("SIM services"))
        LegacyGo.reveal("Current version")
        assertNotNull(Views.find("Current version ৭.৬.০"))
        Views.all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollToPosition(0) } // back up
        LegacyGo.tapMenu(more, MorePageMenuKey.PAGE_DOORSTEP_SERVICE)
        val web = LegacyGo.follow(more)
        Ui.waitFor { loaded(web).isNotEmpty() }
        assertEquals("https://www.carrier.example/en/personal/door-step-service", loaded(web))
        // its language: "English" chosen, the dashboard starts anew (clear task) in English, and so the app started again
        web.window.decorView.visibility = View.INVISIBLE
        more.window.decorView.visibility = View.VISIBLE
        try {
            LegacyGo.tap("English", exact = true)
            Ui.waitFor { shadowOf(more).peekNextStartedActivity() != null }
            val restarted = generateSequence { shadowOf(more).nextStartedActivity }.last()
            Start.closeAll()
            inEnglish(Start.launch(restarted))
            Start.closeAll()
            inEnglish(LegacyGo.dashboard("8801812037075"))
        } finally {
            LanguageHelper.setLanguage(Start.app, Language.BN.languageString) // the saved language (one store per JVM) as later tests expect
        }
    }

    /** The More page marks English on its language switch and opens the privacy notice's /en/ page. */
    private fun inEnglish(dash: android.app.Activity) {
        val more = LegacyGo.more(dash)
        LegacyGo.reveal("English")
        assertTrue(Views.find("English", exact = true)!!.isSelected)
        Views.all().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(0) }
        LegacyGo.tapMenu(more, MorePageMenuKey.PAGE_PRIVACY_POLICY)
        val web = LegacyGo.follow(more)
        Ui.waitFor { loaded(web).isNotEmpty() }
        assertEquals("https://www.carrier.example/en/personal/privacy-notice", loaded(web))
    }

    /** J76: the Shop tab opens the web shop. */
    @Test
    fun shopTab() {
        val dash = LegacyGo.dashboard("8801812037076")
        LegacyGo.tab(dash, 4)
        Ui.waitFor { Views.all().filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl != null } }
        assertTrue(Views.all().filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl.orEmpty().startsWith("https://shop.example/") })
    }

    /** J77: a SIM service entry opens its page in the in-app web view. */
    @Test
    fun simPurchaseWebPage() {
        val dash = LegacyGo.dashboard("8801812037077")
        val web = LegacyGo.menu(dash, MorePageMenuKey.PAGE_SIM_PURCHASE)
        Ui.waitFor { loaded(web).isNotEmpty() }
        assertEquals("https://www.carrier.example/en/personal/prepaid-postpaid/sim-services/buy-a-new-connection", loaded(web))
        assertNotNull(Views.find("SIM purchase", exact = true))
    }

    /**
     * J78, in the background: a push message is shown as a notification; the prayer alarm that the system fires posts
     * the azan notification and sets the next alarm. (The prayer-time row that keeps an alarm is not in the build: the
     * kept Fajr alarm is written where it keeps it.)
     */
    @Test
    fun pushAndPrayerAlarmNotify() {
        LegacyGo.dashboard("8801814707801")
        val app = Start.app
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val shown = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        Robolectric.setupService(FcmService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm.example").addData("title", "Night data offer").addData("body", "5 GB for 99 Tk").build()
        )
        assertTrue(shown.allNotifications.any { shadowOf(it).contentTitle == "Night data offer" })
        val day = java.time.LocalDate.now()
        val fajr = (System.currentTimeMillis() / 1000 - 60).toInt() // today's Fajr: the alarm rings at it
        PreferenceManager.namazTimingList = listOf(
            NamazTimingWithSingleAppModel(date = "$day", nextDate = "${day.plusDays(1)}", fajr = fajr),
            NamazTimingWithSingleAppModel(date = "${day.plusDays(1)}", fajr = fajr + 86_400)
        )
        PreferenceManager.namazAlarmList = listOf(AlarmEntry(alarmId = 1, waqth = "fajr", name = "fajr"))
        app.sendBroadcast(Intent().setClassName(app, NamazTimingAlarmReceiver::class.java.name)
            .putExtra("EXTRA_REQUEST_CODE", 1).putExtra("EXTRA_SOUND_ID", 1).putExtra("EXTRA_WAQTH_NAME", "fajr"))
        Ui.idle()
        val azan = Robolectric.buildService(NamazAlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val azanShown = shadowOf(shadowOf(azan.get()).lastForegroundNotification)
        assertTrue(azanShown.contentTitle.toString(), azanShown.contentTitle.startsWith("Fajr"))
        assertEquals("Manage your Namaz alert", azanShown.contentText)
        val next = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtMs }
        assertEquals(listOf((fajr + 86_400) * 1000L), next) // tomorrow's Fajr
        azan.destroy()
    }

    /** A Dhuhr alarm on a day whose prayer times lack Dhuhr: the azan notification tells the alarm's own time, not 1970's. */
    @Test
    fun dhuhrAlarmWithoutDhuhrTime() {
        LegacyGo.dashboard("8801814707802")
        val app = Start.app
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val day = java.time.LocalDate.now()
        val fajr = (System.currentTimeMillis() / 1000 - 3_600).toInt()
        PreferenceManager.namazTimingList = listOf(
            NamazTimingWithSingleAppModel(date = "$day", nextDate = "${day.plusDays(1)}", fajr = fajr), // no Dhuhr
            NamazTimingWithSingleAppModel(date = "${day.plusDays(1)}", fajr = fajr + 86_400)
        )
        PreferenceManager.namazAlarmList = listOf(AlarmEntry(alarmId = 2, waqth = "dhuhr", name = "dhuhr"))
        val before = formatDate(System.currentTimeMillis(), "hh:mm")
        app.sendBroadcast(Intent().setClassName(app, NamazTimingAlarmReceiver::class.java.name)
            .putExtra("EXTRA_REQUEST_CODE", 2).putExtra("EXTRA_SOUND_ID", 1).putExtra("EXTRA_WAQTH_NAME", "dhuhr"))
        Ui.idle()
        val azan = Robolectric.buildService(NamazAlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val title = shadowOf(shadowOf(azan.get()).lastForegroundNotification).contentTitle.toString()
        val after = formatDate(System.currentTimeMillis(), "hh:mm") // the minute may turn meanwhile
        assertTrue(title, title.startsWith("Dhuhr") && (before in title || after in title))
        azan.destroy()
    }

    /** An alarm on a day the stored prayer times no longer cover (the list ends yesterday): the azan notification tells the time now. */
    @Test
    fun fajrAlarmAfterTheStoredDays() {
        LegacyGo.dashboard("8801814707803")
        val app = Start.app
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val day = java.time.LocalDate.now()
        val fajr = (System.currentTimeMillis() / 1000 - 86_400).toInt()
        PreferenceManager.namazTimingList = listOf(NamazTimingWithSingleAppModel(date = "${day.minusDays(1)}", nextDate = "$day", fajr = fajr)) // no today
        PreferenceManager.namazAlarmList = listOf(AlarmEntry(alarmId = 1, waqth = "fajr", name = "fajr"))
        val before = formatDate(System.currentTimeMillis(), "hh:mm")
        app.sendBroadcast(Intent().setClassName(app, NamazTimingAlarmReceiver::class.java.name)
            .putExtra("EXTRA_REQUEST_CODE", 1).putExtra("EXTRA_SOUND_ID", 1).putExtra("EXTRA_WAQTH_NAME", "fajr"))
        Ui.idle()
        val azan = Robolectric.buildService(NamazAlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val title = shadowOf(shadowOf(azan.get()).lastForegroundNotification).contentTitle.toString()
        val after = formatDate(System.currentTimeMillis(), "hh:mm")
        assertTrue(title, title.startsWith("Fajr") && (before in title || after in title))
        azan.destroy()
    }
}
