package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.usage_history.UsageHistoryActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.ui.usage_history.fragment.CallFragment
import net.solroza.airtelsc.ui.usage_history.fragment.ChargingSummaryFragment
import net.solroza.airtelsc.ui.usage_history.fragment.ElitePointsFragment
import net.solroza.airtelsc.ui.usage_history.fragment.InternetFragment
import net.solroza.airtelsc.ui.usage_history.fragment.RechargeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.TestServer
import testsupport.Ui
import testsupport.awaitUntil

// Usage history (J28) against the stand-in server. Native graphics: the tab icons are vectors that the
// selected-tab gradient draws into bitmaps of their laid-out size.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyUsageHistoryTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private lateinit var token: String

    @Before
    fun signIn() {
        AppManager.init(context)
        token = TestServer.server.state.issueToken("8801812345611")
        PreferenceManager.setAuthToken(token)
        PreferenceManager.setUserMsisdnType("prepaid")
        GlobalVariable.pin = "1812345611"
        ApiClient.reset()
    }

    /** The signed-in number's own earlier request to the stand-in (made elsewhere in the app): a POST of [form]. */
    private fun post(path: String, form: String) {
        val c = java.net.URL(TestServer.server.url() + path.drop(1)).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /**
     * J28: after 500 points earned and 490 redeemed and a 50 Tk bKash recharge, each page lists the number's own: the
     * day's charges by kind with the PDF button, the calls (the incoming filtered), the internet use (no calls), the
     * recharge and the points; a prepaid user gets the loan tab too.
     */
    @Test
    fun pagesListTheNumbersHistory() {
        post("/api/v1/loyalty_points/add_point", "point=500")
        post("/api/v1/loyalty_points/redeem", "plan_id=D1")
        post("/api/v2/bkash/checkout", "amount=50&recharges=" + java.net.URLEncoder.encode("""[{"msisdn":"8801812345611","amount":"50"}]""", "UTF-8"))
        val screen = Robolectric.buildActivity(UsageHistoryActivity::class.java, Intent(context, UsageHistoryActivity::class.java)).setup().visible().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(8, pager.adapter!!.count)
        fun <T : Fragment> page(index: Int, type: Class<T>, vararg shown: String): View {
            pager.currentItem = index
            var view: View? = null
            val found = Ui.waitFor { view = screen.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view; view?.let { LegacyTaps.texts(it).containsAll(shown.toList()) } == true }
            assertTrue(view?.let { LegacyTaps.texts(it) }.toString(), found)
            return view!!
        }
        val summary = page(0, ChargingSummaryFragment::class.java, "Voice", "3.60", "Internet", "3.50", "SMS", "0.50", "Download PDF")
        assertTrue(summary.findViewById<View>(R.id.btDownloadPdf).isShown)

        val voice = page(1, CallFragment::class.java, "8801712345600", "8801912345688")
        val calls = voice.findViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { (calls.adapter?.itemCount ?: 0) == 3 }
        voice.findViewById<TabLayout>(R.id.switchFilter).getTabAt(1)!!.select()
        awaitUntil { calls.adapter!!.itemCount == 1 }

        assertFalse("VOICE" in LegacyTaps.texts(page(2, InternetFragment::class.java, "DATA", "350 MB", "120 MB")))
        page(4, RechargeFragment::class.java, "bKash", "BDT 50")
        page(5, ElitePointsFragment::class.java, "Spin the wheel", "500", "1 GB 3 Days", "490")
    }
}
