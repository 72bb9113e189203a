/*
 * Robolectric tests that open DashboardActivity on the offers tab for a signed-in number and check
 * what the tab shows. start prepares shared state in a fixed order before building the activity
 * with PAGE_OFFERS and an INNER_PAGE extra: app init, a TestServer token, client and cache resets,
 * GlobalVariable.token, then the merged offers loaded and awaited. open is start without the
 * controller; the rotation test keeps the controller so it can call recreate(). rows and texts
 * read list content by binding every adapter position into a fresh holder and collecting its
 * strings.
 */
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
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.tong_offers_general.TongOffersChildFragment
import testsupport.Ui
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testsupport.TestServer
import testsupport.awaitUntil

// The offers tab (J10) and its sub-pages (J11, J13-J16) as DashboardActivity hosts them, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyOffersTabTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun open(innerPage: String, msisdn: String): DashboardActivity = start(innerPage, msisdn).get()

    private fun start(innerPage: String, msisdn: String): ActivityController<DashboardActivity> {
        // The token is issued and stored before ApiClient.reset and ApiManager.clearCache, so this
        // number's session is in place before the client and cache start over and nothing cached
        // for an earlier test's number is reused.
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        ApiManager.clearCache()
        GlobalVariable.token = "prepaid"
        // The packs the sub-pages share are loaded first (as the home tab does), so each page finds them cached.
        ApiManager.loadMergedOffers {}
        // The callback passed above is ignored; polling getMergedOffers means the activity is
        // built only after the packs have arrived.
        awaitUntil { ApiManager.getMergedOffers() != null }
        val intent = Intent(context, DashboardActivity::class.java)
            .putExtra(DashboardActivity.PAGE_NAME, DashboardActivity.PAGE_OFFERS)
            .putExtra(DashboardActivity.INNER_PAGE, innerPage)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()
    }

    /** The sub-page the offers tab shows once it has turned to [index]. */
    private fun subPage(screen: DashboardActivity, index: Int): Fragment {
        val offers = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OffersFragment
        val pager = offers.requireView().findViewById<ViewPager>(R.id.viewPagerOffers)
        awaitUntil { pager.currentItem == index }
        return offers.offersViewPagerAdapter.getItem(index)
    }

    /**
     * Walks the tree depth first, parent before children, and appends every non-empty TextView
     * text to one shared out list; a row holding TextViews "A", "" and "B" gives [A, B].
     */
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
        // Each position gets a new holder under a detached FrameLayout and is bound there, so rows
        // the RecyclerView never laid out are read too; the result has one string list per
        // position.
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

        // prepaidBalance arrives asynchronously; the 0.001 delta absorbs floating-point error in
        // comparing 57.5.
        awaitUntil { screen.prepaidBalance != null }
        assertEquals(57.5, screen.prepaidBalance!!.currentBalance(), 0.001)
        // INNER_PAGE_VOICE is expected to turn the pager to index 3 of 10, and that page's title
        // must be the offer_page_title_minute string.
        awaitUntil { pager.currentItem == 3 }
        assertEquals(10, pager.adapter!!.count)
        assertEquals(context.getString(R.string.offer_page_title_minute), pager.adapter!!.getPageTitle(3))
    }

    /** J15: my offers, rebuilt by the system after a rotation, still list their own kind of offer (the data page its data offers). */
    @Test
    fun myOffersListTheirOffersAfterARotation() {
        val controller = start("INNER_PAGE_MY_OFFERS", "8801812345673")
        // Looks the fragments up again on every call through controller.get(), so after recreate()
        // it finds the rebuilt ones; safe casts give an empty list while they are not attached,
        // and pages without a view are dropped because requireView would throw.
        fun pages(): List<TongOffersChildFragment> {
            val offers = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OffersFragment
            val tong = offers?.childFragmentManager?.fragments?.filterIsInstance<TongOffersFragment>()?.firstOrNull()
            return tong?.childFragmentManager?.fragments?.filterIsInstance<TongOffersChildFragment>().orEmpty().filter { it.view != null }
        }
        // Only pages whose list already has items go to rows, which would otherwise wait on a page
        // that may stay empty.
        fun shown() = pages().flatMap { page ->
            if ((page.requireView().findViewById<RecyclerView>(R.id.rvChildOffers).adapter?.itemCount ?: 0) > 0) rows(page, R.id.rvChildOffers).flatten() else listOf()
        }
        assertTrue(Ui.waitFor { "1 GB 3 Days" in shown() })

        controller.recreate()
        // If the text never returns, the failure message lists every text that was seen.
        assertTrue(shown().toString(), Ui.waitFor(15_000) { "1 GB 3 Days" in shown() })
    }
}
