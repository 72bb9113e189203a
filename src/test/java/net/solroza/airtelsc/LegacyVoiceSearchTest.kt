package net.solroza.airtelsc

import android.app.SearchManager
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.Ui
import testsupport.Views

// Voice search (J70).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyVoiceSearchTest : ByUse() {
    /**
     * J70: a spoken page name with one match opens that page as the text search opens it: "pin" the SIM's PIN/PUK, "treat"
     * Airtel treat (its Menu entry, through the dashboard), "goon goon" the tune's data charges alert; the prayer times (the
     * stand-in's for the device's place, Dhaka), news and Robi club their sections of the Discover tab, "what's new" and
     * "banner" their rows of Home, "special" My offers on Special offer.
     */
    @Test
    fun spokenPageNameOpensThePage() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // as on a phone: out of touch mode, focus bounces between the box and the lists
        val dash = LegacyGo.dashboard("8801812037170")
        val tabs = setOf("Discover", "Special offer") // read as the selected tab
        val times = setOf("Asr 03:20 PM", "Isha 06:38 PM", "Fajr 04:55 AM") // a line of the prayer times section
        for ((spoken, shown) in listOf("pin" to "২৩৪৫৬৭৮৯", "treat" to "You are a Pro member", "goon goon" to "Goon goon alert", // PUK1 in the app's (Bangla) digits; the treat tier
                "asr" to "Asr 03:20 PM", "isha" to "Isha 06:38 PM", "fazar" to "Fajr 04:55 AM", "news" to "News", "club" to "Robi club",
                "what's new" to "View all", "banner" to "3 GB 3 Days", "special" to "Special offer")) {
            LegacyGo.tap("Voice search", exact = true)
            val voice = LegacyGo.follow(dash)
            // the recognizer's result comes back to the search screen as its search intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(voice, Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, spoken))
            val started = ArrayList<Intent>()
            Ui.waitFor { generateSequence { shadowOf(voice).nextStartedActivity }.forEach { started += it }; started.isNotEmpty() }
            voice.window.decorView.visibility = View.INVISIBLE
            var page = Start.launch(started.last()) // the page, or the dashboard on it
            if (spoken == "treat") page = LegacyGo.follow(page) // the dashboard opens it as its Menu entry
            assertTrue("$spoken\n" + Views.dump(), Ui.waitFor(10_000) { Views.find(shown, exact = shown !in times)?.let { it.isSelected || shown !in tabs } == true })
            page.window.decorView.visibility = View.INVISIBLE // Back: the page closes, the dashboard shows again
            dash.window.decorView.visibility = View.VISIBLE
        }
    }

    /** A result tapped as the results change, before they are laid out again, opens nothing and does not crash. */
    @Test
    fun resultTappedAsTheListChanges() {
        val dash = LegacyGo.dashboard("8801812037171")
        LegacyGo.tap("Voice search", exact = true)
        val voice = LegacyGo.follow(dash)
        val box = voice.findViewById<SearchView>(R.id.searchView)
        val list = voice.findViewById<RecyclerView>(R.id.rvSearchResults)
        box.setQuery("recharge", false)
        assertTrue(Ui.waitFor { Ui.layoutViews(); list.childCount > 0 })
        val row = list.getChildAt(0).findViewById<View>(R.id.itemContainer)
        LegacyGo.drain(voice)
        box.setQuery("history", false) // the results change; no frame has laid them out yet
        row.performClick()
        assertNull(shadowOf(voice).nextStartedActivity)
    }
}
