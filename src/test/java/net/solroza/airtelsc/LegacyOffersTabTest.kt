package net.solroza.airtelsc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.localizeDigits
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// The offers tab (J10) and its sub-pages (J11, J13-J16) as DashboardActivity hosts them, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyOffersTabTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun open(innerPage: String, msisdn: String): DashboardActivity {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        ApiManager.clearCache()
        GlobalVariable.token = "prepaid"
        // The packs the sub-pages share are loaded first (as the home tab does), so each page finds them cached.
        ApiManager.loadMergedOffers {}
        awaitUntil { ApiManager.getMergedOffers() != null }
        val intent = Intent(context, DashboardActivity::class.java)
            .putExtra(DashboardActivity.PAGE_NAME, DashboardActivity.PAGE_OFFERS)
            .putExtra(DashboardActivity.INNER_PAGE, innerPage)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    /** The sub-page the offers tab shows once it has turned to [index]. */
    private fun subPage(screen: DashboardActivity, index: Int): Fragment {
        val offers = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OffersFragment
        val pager = offers.requireView().findViewById<ViewPager>(R.id.viewPagerOffers)
        awaitUntil { pager.currentItem == index }
        return offers.offersViewPagerAdapter.getItem(index)
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Each row of the list as its adapter draws it. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(page: Fragment, listId: Int): List<List<String>> {
        val list = page.requireView().findViewById<RecyclerView>(listId)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { p ->
            val holder = adapter.createViewHolder(FrameLayout(list.context), adapter.getItemViewType(p))
            adapter.bindViewHolder(holder, p)
            texts(holder.itemView)
        }
    }

    @After
    fun reset() {
        GlobalVariable.token = ""
    }

    /** J10: INNER_PAGE turns the tab to its sub-page, and the prepaid balance is reported up to the dashboard. */
    @Test
    fun offersTabOpensTheNamedSubPageAndReportsTheBalance() {
        TestServer.server.state.account("8801812345672").balance = 57.5
        val screen = open("INNER_PAGE_VOICE", "8801812345672")
        val pager = screen.findViewById<ViewPager>(R.id.viewPagerOffers)

        awaitUntil { screen.prepaidBalance != null }
        assertEquals(57.5, screen.prepaidBalance!!.currentBalance(), 0.001)
        awaitUntil { pager.currentItem == 3 }
        assertEquals(10, pager.adapter!!.count)
        assertEquals(context.getString(R.string.offer_page_title_minute), pager.adapter!!.getPageTitle(3))
    }

    /** J11: the internet sub-page lists the server's data packs with volume, price and validity. */
    @Test
    fun internetPageListsTheDataPacks() {
        val rows = rows(subPage(open("INNER_PAGE_INTERNET", "8801812345673"), 1), R.id.rvPacks)

        assertEquals(3, rows.size)
        assertTrue(rows[0].containsAll(listOf("1 GB", "3 Days", "৳ " + "49".localizeDigits())))
        assertTrue(rows[2].containsAll(listOf("30 GB", "30 Days")))
    }

    /** J13: the recharge-offers sub-page lists the offers the server answers, each with its validity. */
    @Test
    fun rechargeOffersPageListsTheOffers() {
        val rows = rows(subPage(open("INNER_RECHARGE_OFFER", "8801812345674"), 4), R.id.rvRechargeOffers)

        assertEquals(listOf("3 Days", "7 Days", "30 Days"), rows.map { it.last() })
    }

    /** J16: the treat-upgrade sub-page lists the server's elite offers with title and price. */
    @Test
    fun treatUpgradePageListsTheEliteOffers() {
        val rows = rows(subPage(open("INNER_PAGE_ELITE_OFFERS", "8801812345675"), 9), R.id.offersRecycler)

        assertEquals(2, rows.size)
        assertTrue(rows[0].containsAll(listOf("3 GB 3 Days", "৳ " + "64".localizeDigits())))
        assertTrue(rows[1].containsAll(listOf("60 Min 7 Days", "৳ " + "118".localizeDigits())))
    }

    /** J14: the redeem-points sub-page lists the server's redeemable packs with the points each costs. */
    @Test
    fun redeemPointsPageListsTheRedeemablePacks() {
        val rows = rows(subPage(open("INNER_PAGE_REDEEM_POINTS", "8801812345676"), 8), R.id.rvPacks)

        assertEquals(3, rows.size)
        assertTrue(rows[0].containsAll(listOf("1 GB", "3 Days", "490".localizeDigits())))
    }

    /** J15: the my-offers sub-page lists the server's personal (Tong) offers on its first page. */
    @Test
    fun myOffersPageListsThePersonalOffers() {
        val rows = rows(subPage(open("INNER_PAGE_MY_OFFERS", "8801812345677"), 7), R.id.rvChildOffers)

        assertEquals(listOf("Recharge 64: 3 GB 3 Days", "Recharge 118: 60 Min 7 Days"), rows.map { it.first() })
    }
}
