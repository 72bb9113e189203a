package com.elvotec.bingemini

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.elvotec.bingemini.screen.dashboard.fragment.sports.XSportsAdapter
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Ui
import testsupport.Views

// The video part by use: the super app's link robiairtel://binge_dashboard starts its LandingPage with the user's
// number (BingeLandingScreen), which hands over to the dashboard; its tiles are then tapped against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class BingeByUseTest : ByUse() {
    private fun next(): Activity {
        var started: Intent? = null
        Ui.waitFor(15_000) {
            val i = shadowOf(Start.app).nextStartedActivity
            if (i?.component?.className?.startsWith("com.elvotec") == true) started = i
            started != null
        }
        return Start.launch(checkNotNull(started) { "the part opened no screen" })
    }

    /** Signed in, the super app opened from the part's link (as its More menu entry carries it): the dashboard. */
    private fun openDashboard(msisdn: String): Activity {
        Start.signIn(msisdn)
        // the device is online (the pack lists load only then)
        val cm = Start.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val splash = Start.launch(Start.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("robiairtel://binge_dashboard")))
        Start.launch(Start.handOff(splash))
        next() // the part's LandingPage, with the user's number
        val dashboard = next()
        check(Views.waitFor("Live TV") != null) { Views.dump() }
        return dashboard
    }

    /** The tiles' list of the row titled [row]. */
    private fun row(row: String): RecyclerView {
        Ui.waitFor { Views.find(row, exact = true) != null }
        val views = Views.all()
        return views.drop(views.indexOf(Views.find(row, exact = true))).first { it is RecyclerView } as RecyclerView
    }

    /** The names of the products the row titled [row] shows, once it has them. */
    private fun productsOf(row: String): List<String> {
        Ui.waitFor { (row(row).adapter as? XSportsAdapter)?.productsList?.isNotEmpty() == true }
        return (row(row).adapter as XSportsAdapter).productsList.map { it.name }
    }

    /** Taps the tile of the row titled [row] that shows the product named [name]. */
    private fun tapTile(row: String, name: String) {
        val list = row(row)
        val products = (list.adapter as XSportsAdapter).productsList
        val at = products.indexOfFirst { it.name == name }
        // the row repeats its products (position modulo their count)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildAdapterPosition(it) % products.size == at }.performClick()
    }

    /** From a premium channel's tile, the weekly pack paid with mobile balance: its pack list (after the on-net check). */
    private fun payWeeklyWithMobileBalance(msisdn: String): Activity {
        openDashboard(msisdn)
        tapTile("Live TV", "News 24")
        val packs = next()
        assertEquals("com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity", packs.javaClass.name)

        // the server's packs, each with the modes it can be paid in: the weekly one with mobile balance only
        check(Views.waitFor("Binge Weekly", 20_000) != null) { Views.dump() }
        val weekly = Views.find("Binge Weekly", exact = true)!!.parent as android.view.View
        assertEquals(listOf(true, false, false), listOf(R.id.payMobileBalanceBtn, R.id.payOnlineBtn, R.id.payBkashBtn).map { weekly.findViewById<android.view.View>(it).isShown })
        weekly.findViewById<android.view.View>(R.id.payMobileBalanceBtn).performClick()
        Views.click("Yes", exact = true)
        return next()
    }

    /** An off-net (017) number, signed in at the part's entry, is refused by the on-net check: a reminder, no packs. */
    @Test
    fun anOffNetNumberIsRefusedMobileBalancePacks() {
        val refused = payWeeklyWithMobileBalance("8801712038202")

        check(Views.waitFor("Reminder!", 20_000) != null) { Views.dump() }
        assertEquals(0, refused.findViewById<RecyclerView>(R.id.bingePackRv).childCount)
        // the loading spinner is gone with the answer
        assertEquals(android.view.View.GONE, refused.findViewById<android.view.View>(R.id.progress).visibility)
    }

    @Test
    fun aPremiumChannelIsSubscribedToWithMobileBalance() {
        // an operator number: the packs payable with mobile balance (the weekly one a Binge pack), no reminder
        val list = payWeeklyWithMobileBalance("8801812038202")
        val binge = list.findViewById<RecyclerView>(R.id.bingePackRv)
        check(Ui.waitFor(20_000) { Ui.layoutViews(); binge.isShown && binge.childCount == 1 }) { Views.dump() }
        binge.getChildAt(0).performClick()
        Views.click("Yes", exact = true)

        // the operator's billing page for the pack's price, unpaid
        val page = next()
        val url = page.intent.getStringExtra(com.elvotec.bingemini.uitility.Constant.PORTWALLET_URL).orEmpty()
        val invoice = testsupport.TestServer.server.state.invoices.getValue(url.substringAfterLast('/'))
        assertEquals("8801812038202", invoice.get("msisdn").asString)
        assertEquals(30.0, invoice.get("amount").asDouble, 0.01)
        assertEquals("unpaid", invoice.get("payment_status").asString)
    }

    @Test
    fun eachCategoryRowShowsItsOwnProducts() {
        openDashboard("8801812038204")

        assertEquals(listOf("River Days", "Hill Songs"), productsOf("Drama"))
        assertEquals(listOf("News 24", "Sports Live"), productsOf("Live TV"))
    }

    @Test
    fun aFreeChannelsTileOpensItsPlayer() {
        openDashboard("8801812038501")
        tapTile("Live TV", "Sports Live")

        assertEquals("com.elvotec.bingemini.screen.tv_details.ActivityTvPlayerClearKeyDrm", next().javaClass.name)
    }

    /** The dashboard's bottom bar names its tabs; a tab tapped is selected and its page shown. */
    @Test
    fun theDashboardsTabsShowTheirPages() {
        val dashboard = openDashboard("8801812038204")
        val bar = dashboard.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)
        assertTrue(Views.texts().toString(), Views.texts().containsAll(listOf("Home", "Sports", "Movies", "Series")))
        val shown = (dashboard as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment)

        Views.click("Movies", exact = true)

        assertEquals(R.id.navigation_movies, bar.selectedItemId)
        assertTrue(Ui.waitFor { dashboard.supportFragmentManager.findFragmentById(R.id.fragment).let { it != null && it !== shown } })
        assertTrue(Views.waitFor("Live TV", 20_000) != null)
    }

    @Test
    fun aTitlesDetailListsTheRelatedTitles() {
        openDashboard("8801812038203")
        Views.click("Play", exact = true) // the banner's River Days
        next()

        assertTrue(Views.waitFor("Hill Songs") != null)
    }
}
