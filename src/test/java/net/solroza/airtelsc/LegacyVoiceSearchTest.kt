package net.solroza.airtelsc

import android.app.SearchManager
import android.content.Intent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Views

// Voice search (J70).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyVoiceSearchTest : ByUse() {
    /** J70: a spoken page name with one match opens that page as its Menu entry does: "pin" the SIM's PIN/PUK, "treat" Airtel treat. */
    @Test
    fun spokenPageNameOpensThePage() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // as on a phone: out of touch mode, focus bounces between the box and the lists
        var dash = LegacyGo.dashboard("8801812037170")
        for ((spoken, shown) in listOf("pin" to "২৩৪৫৬৭৮৯", "treat" to "You are a Pro member")) { // PUK1 in the app's (Bangla) digits; the treat tier
            LegacyGo.tap("Voice search", exact = true)
            val voice = LegacyGo.follow(dash)
            // the recognizer's result comes back to the search screen as its search intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(voice, Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, spoken))
            dash = LegacyGo.follow(voice) // the dashboard, then the page it opens
            val page = LegacyGo.follow(dash)
            assertNotNull(Views.dump(), Views.waitFor(shown))
            page.window.decorView.visibility = View.INVISIBLE // Back: the page closes, the dashboard shows again
            dash.window.decorView.visibility = View.VISIBLE
        }
    }
}
