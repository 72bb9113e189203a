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
import net.solroza.airtelsc.ui.usage_history.fragment.LoansFragment
import net.solroza.airtelsc.ui.usage_history.fragment.OthersFragment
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

    /** The rows that [page]'s list shows, each as its title, second line and amount. */
    private fun rows(page: View): List<List<String>> {
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.layoutViews()
        return (0 until list.childCount).map { i ->
            listOf(R.id.tvTitle, R.id.tvSubtitle, R.id.tvAmount).map { list.getChildAt(i).findViewById<android.widget.TextView>(it).text.toString() }
        }
    }

    /**
     * J28: after 500 points earned, a pack bought (earning its 5 points) and 490 redeemed, a 50 Tk bKash recharge, a
     * balance loan and a data loan (each repaid) and a minute loan, each tab tapped lists the number's own: the day's
     * charges by kind with the PDF button, the calls (the incoming filtered), the internet use (no calls), the recharge,
     * the points, the loans (each filter tab its kind's) and the other charges.
     */
    @Test
    fun pagesListTheNumbersHistory() {
        post("/api/v1/loyalty_points/add_point", "point=500")
        post("/api/v1/data_packages", "plan_name=D1&earn_point=5")
        post("/api/v1/loyalty_points/redeem", "plan_id=D1")
        post("/api/v2/bkash/checkout", "amount=50&recharges=" + java.net.URLEncoder.encode("""[{"msisdn":"8801812345611","amount":"50"}]""", "UTF-8"))
        post("/api/v1/loans", "band_name=AIR10")
        TestServer.server.state.account("8801812345611").profile.remove("loan_due") // repaid, as a recharge does
        post("/api/v1/loans", "band_name=DATA1G")
        TestServer.server.state.account("8801812345611").profile.remove("loan_due")
        post("/api/v1/loans", "band_name=MIN20")
        val screen = Robolectric.buildActivity(UsageHistoryActivity::class.java, Intent(context, UsageHistoryActivity::class.java)).setup().visible().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(8, pager.adapter!!.count)
        fun <T : Fragment> page(index: Int, type: Class<T>, vararg shown: String): View {
            screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view.performClick()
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
        val points = page(5, ElitePointsFragment::class.java, "Spin the wheel")
        val statement = listOf(listOf("1 GB 3 Days", "Redeemed", "490"), listOf("1 GB 3 Days", "Earned", "5"), listOf("Spin the wheel", "Earned", "500"))
        assertTrue(rows(points).toString(), Ui.waitFor { rows(points) == statement })

        // the loans: All lists the three, Balance the balance loan, Internet the data loan, Minute the minute loan
        val loans = page(6, LoansFragment::class.java, "App")
        val balance = listOf("Balance", "App", "10.0")
        val internet = listOf("Internet", "App", "25.0")
        val minute = listOf("Minute", "App", "12.0")
        for ((tab, shown) in listOf(0 to listOf(minute, internet, balance), 1 to listOf(balance), 2 to listOf(internet), 3 to listOf(minute))) {
            loans.findViewById<TabLayout>(R.id.switchFilter).getTabAt(tab)!!.view.performClick()
            assertTrue("tab $tab: " + rows(loans), Ui.waitFor { rows(loans) == shown })
        }

        val others = page(7, OthersFragment::class.java, "VAS", "MMS")
        assertEquals(listOf(listOf("VAS", "Daily subscription", "2.44"), listOf("MMS", "1 MMS", "4.00")), rows(others))
    }
}
