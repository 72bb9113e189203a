package net.solroza.airtelsc

import android.app.SearchManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.ui.voice_search.VoiceSearchActivity
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil

// Voice search (J70).
@RunWith(RobolectricTestRunner::class)
class LegacyVoiceSearchTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J70: a spoken page name with one match opens that page in the dashboard. */
    @Test
    fun spokenPageNameOpensThePage() {
        AppManager.init(context)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // as on a phone: out of touch mode, focus bounces between the box and the lists
        val controller = Robolectric.buildActivity(VoiceSearchActivity::class.java).setup()

        controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Pin puk"))

        lateinit var opened: Intent
        awaitUntil { shadowOf(controller.get()).nextStartedActivity?.also { opened = it } != null }
        assertEquals(DashboardActivity::class.java.name, opened.component?.className)
        assertEquals("pin_puk", opened.getStringExtra("PAGE_NAME"))
    }
}
