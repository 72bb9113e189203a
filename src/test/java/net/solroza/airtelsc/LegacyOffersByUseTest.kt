package net.solroza.airtelsc

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.dashboard.offer.tong_offers.TongOffersFragment
import androidx.fragment.app.FragmentManager
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import net.solroza.airtelsc.utils.GlobalVariable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views
import net.solroza.airtelsc.LegacyTaps.freshProcess
import net.solroza.airtelsc.LegacyTaps.offersPage
import net.solroza.airtelsc.LegacyTaps.open
import net.solroza.airtelsc.LegacyTaps.tab
import net.solroza.airtelsc.LegacyTaps.tap
import net.solroza.airtelsc.LegacyTaps.tapIn
import net.solroza.airtelsc.LegacyTaps.texts

/** The legacy offers tab and its packs (J11-J19), from the legacy launcher, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class, qualifiers = "w360dp-h1600dp")
class LegacyOffersByUseTest : ByUse() {
    private fun account(msisdn: String) = TestServer.server.state.account(msisdn)

    /** The legacy dashboard, signed in as [msisdn], on its Offers tab. */
    private fun offers(msisdn: String): Activity {
        freshProcess()
        LegacyStart.signIn(msisdn)
        val dashboard = LegacyStart.open()
        tab("Offers")
        check(Views.waitFor("Super deals") != null) { Views.dump() }
        return dashboard
    }

    /** The texts of the offers tab's page that shows. */
    private fun page(dashboard: Activity): List<String> = LegacyTaps.texts(offersPage(dashboard))

    /** J11: each pack list shows its own kind of pack from the server's catalogue. */
    @Test
    fun packListsShowTheirPacks() {
        val dashboard = offers("8801812036011")
        for ((tab, pack) in listOf("Internet" to "30 GB", "Bundles" to "2 GB + 100 Min", "Minutes" to "300 Min",
                "Watch pack" to "Video 2 GB", "Super deals" to "10 GB + 500 Min")) {
            tap(tab, exact = true)
            assertTrue("$tab shows $pack:\n${page(dashboard)}", Ui.waitFor { pack in page(dashboard) })
        }
    }

    /**
     * J17, J19: a minute pack bought from the main balance: its price leaves the balance and the server keeps it; the
     * success page offers the game that the catalogue gives the pack, which opens. A pack gone from the catalogue while
     * its confirmation shows is refused, nothing charged.
     */
    @Test
    fun minutePackIsBoughtAndOffersItsGame() {
        val msisdn = "8801812036017"
        account(msisdn).balance = 400.0
        offers(msisdn)
        tap("Minutes", true)
        open("50 Min")
        assertNotNull(Views.dump(), Views.waitFor("৳৩৬১")) // the balance left after it
        open("Purchase pack")
        assertEquals(361.0, account(msisdn).balance, 0.001)
        assertTrue(account(msisdn).packs.any { it.get("id").asString == "V1" })
        assertNotNull(Views.dump(), Views.waitFor("Play and win btn: 100 MB"))
        val game = LegacyTaps.follow() // the page opens the game on its own after its countdown
        assertTrue(Ui.waitFor { shadowOf(game.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl == "https://game.example/play-and-win" })

        val voices = TestServer.server.state.catalogues.getValue("voices").getAsJsonArray("items")
        val withdrawn = voices.last()
        val confirm = open("300 Min")
        try {
            assertTrue(texts(confirm).toString(), Ui.waitFor { "৳৬৪" in texts(confirm) }) // the balance left after it
            voices.remove(withdrawn)
            tapIn(confirm.window.decorView, "Purchase pack")
            assertNotNull(Views.dump(), Views.waitFor("No such pack: V2", 30_000))
        } finally {
            voices.add(withdrawn)
        }
        assertEquals(361.0, account(msisdn).balance, 0.001)
        assertEquals(1, account(msisdn).packs.size)
    }

    /** A 39 Tk minute pack on a balance of 18.6 leaves 20.4 due: the partial recharge offered is 30, not 20, which falls short. */
    @Test
    fun partialRechargeCoversTheDue() {
        val msisdn = "8801812036018"
        account(msisdn).balance = 18.6
        offers(msisdn)
        tap("Minutes", true)
        val confirm = open("50 Min")
        fun partial() = confirm.findViewById<TextView>(R.id.rbPartialRecharge).text.toString()
        assertTrue(partial(), Ui.waitFor { partial() == "৳৩০" })
    }

    /** A treat upgrade offer for a tier shows that tier's tag. */
    @Test
    fun treatUpgradeOfferShowsItsTier() {
        val offer = TestServer.server.state.catalogues.getValue("offers").getAsJsonArray("items")[0].asJsonObject
        offer.addProperty("category", "pro")
        try {
            val dashboard = offers("8801812036019")
            onPage(dashboard, "Treat upgrade offers", "3 GB 3 Days")
            assertTrue(page(dashboard).toString(), Ui.waitFor { "Pro" in page(dashboard) })
        } finally {
            offer.remove("category")
        }
    }

    /** Opens the offers tab's page [tab] and waits for it to show [shows]. */
    private fun onPage(dashboard: Activity, tab: String, shows: String) {
        tap(tab, exact = true)
        assertTrue("$tab shows $shows:\n${page(dashboard)}", Ui.waitFor { page(dashboard).any { it.contains(shows) } })
    }

    /** J12, J21: a rate cutter is bought through a recharge: its confirmation shows its price and opens the payment for the pack. */
    @Test
    fun rateCutterIsBoughtThroughARecharge() {
        val dashboard = offers("8801812036012")
        onPage(dashboard, "Rate cutters", "45 paisa/min")
        val confirm = open("45 paisa/min")
        assertTrue(texts(confirm).toString(), Ui.waitFor { texts(confirm).contains("৳১৯") })
        // the balance is in (the recharge amounts show): only then is the pack paid by a recharge
        assertTrue(Ui.waitFor { confirm.findViewById<TextView>(R.id.rbFullRecharge).text.isNotEmpty() })
        val pay = open("Purchase pack")
        assertTrue(texts(pay).toString(), Ui.waitFor { texts(pay).any { it.contains("Pack price") } })
        assertTrue(pay is net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivityNew)
    }

    /** J13: a recharge offer opens its confirmation with the offer's price; bought from the main balance, its price leaves the balance and the server keeps it. */
    @Test
    fun rechargeOfferIsBought() {
        val dashboard = offers("8801812036013")
        onPage(dashboard, "Recharge offer", "3 GB 3 Days")
        val confirm = open("3 GB 3 Days")
        assertTrue(texts(confirm).toString(), Ui.waitFor { texts(confirm).containsAll(listOf("3 GB 3 Days", "৳৬৪", "Purchase pack")) })
        val success = open("Purchase pack")
        assertEquals(36.0, account("8801812036013").balance, 0.001)
        assertTrue(account("8801812036013").packs.any { it.get("id").asString == "O1" })
        assertTrue(Ui.waitFor { texts(success).containsAll(listOf("Your purchase request is being processed", "3 GB 3 Days")) })
    }

    /** J14: a pack is redeemed with loyalty points: the server takes its points and records the pack. */
    @Test
    fun packIsRedeemedWithPoints() {
        account("8801812036014").points = 1000
        ApiManager.clearCache() // as in a new process: no points or packs load left running by an earlier test
        offers("8801812036014")
        tap("Redeem points", exact = true)
        // the redeem page by what it shows (its points card), not by the pager's index; its packs are priced against
        // the points once the list's answer after them is in (the page asks for the list again when the points come)
        fun card() = Views.all().firstOrNull { it.id == R.id.tvBalancePoints } as TextView?
        assertTrue(Views.dump(), Ui.waitFor(30_000) { card()?.text?.toString() in listOf("1000", "১০০০") })
        val page = generateSequence(card() as View) { it.parent as? View }.first { it.parent is ViewPager }
        val packs = page.findViewById<RecyclerView>(R.id.rvPacks).adapter!!
        assertTrue(Ui.waitFor(30_000) { packs.javaClass.getDeclaredField("userPoints").apply { isAccessible = true }.getInt(packs) == 1000 })
        tapIn(page, "1 GB")
        val success = open("Proceed")
        assertEquals(510, account("8801812036014").points)
        assertTrue(account("8801812036014").packs.any { it.get("id").asString == "D1" })
        assertTrue(Ui.waitFor { texts(success).contains("Your purchase request is being processed") })
    }

    /** J15: my offers (Tong offers) list the server's offers for the caller, each of its own tabs one kind: data, minutes, bundles. */
    @Test
    fun myOffersListThePersonalOffers() {
        val dashboard = offers("8801812036015")
        onPage(dashboard, "Tong offers", "1 GB 3 Days")
        val tong = FragmentManager.findFragment<TongOffersFragment>(offersPage(dashboard).findViewById(R.id.viewPagerOffers))
        fun shown(): List<String> = texts(tong.offersViewPagerAdapter.getItem(tong.requireView().findViewById<ViewPager>(R.id.viewPagerOffers).currentItem).requireView())
        for ((tab, kind, other) in listOf(Triple("Internet", "1 GB 3 Days", "50 Min 3 Days"), Triple("Voice", "50 Min 3 Days", "1 GB 3 Days"),
                Triple("Bundles", "2 GB + 100 Min", "300 Min 30 Days"))) {
            tapIn(tong.requireView(), tab)
            assertTrue("$tab:\n${shown()}", Ui.waitFor { kind in shown() && other !in shown() })
        }
    }

    /** J16: a treat upgrade offer is bought from the main balance. */
    @Test
    fun treatUpgradeIsBought() {
        val dashboard = offers("8801812036016")
        onPage(dashboard, "Treat upgrade offers", "3 GB 3 Days")
        open("3 GB 3 Days")
        val success = open("Purchase pack")
        assertEquals(36.0, account("8801812036016").balance, 0.001)
        assertTrue(Ui.waitFor { texts(success).containsAll(listOf("Your purchase request is being processed", "3 GB 3 Days")) })
    }
}
