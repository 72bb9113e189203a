package net.solroza.airtelsc

import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.widget.SearchView
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.google.firebase.messaging.RemoteMessage
import net.solroza.airtelsc.notification.FcmService
import net.solroza.airtelsc.ui.advertisement_details.AdvertisementDetailsActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.ui.just_for_you_details.JustForYouDetailsActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.ui.pin_puk.PinPukActivity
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
// a push message (J78).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacySearchInboxByUseTest : ByUse() {
    private val state get() = TestServer.server.state
    private fun dump(tag: String) = println("DUMP $tag\n" + Views.dump().lines().filter { "'" in it || "[click]" in it }.joinToString("\n"))
    private fun loaded(a: android.app.Activity) = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl.orEmpty()

    /** J70: voice search lists the pages to say or pick; a picked page opens (FnF, through the dashboard). */
    @Test
    fun voiceSearchSuggestion() {
        val dash = LegacyGo.dashboard("8801812037070")
        LegacyGo.tap("Voice search", exact = true)
        val voice = LegacyGo.follow(dash)
        LegacyGo.reveal("Usage history") // the list scrolled to it
        assertNotNull(Views.find("Usage history"))
        LegacyGo.tap("FnF", exact = true)
        Ui.waitFor { shadowOf(voice).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(voice).peekNextStartedActivity())
    }

    /** J72: the home's what's-new row (View all) opens all the banners. */
    @Test
    fun justForYouAndWhatsNew() {
        val dash = LegacyGo.dashboard("8801812037071")
        LegacyGo.tap("View all", exact = true) // the first: what's new (the banners)
        assertEquals(AdvertisementDetailsActivity::class.java, LegacyGo.follow(dash).javaClass)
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
}
