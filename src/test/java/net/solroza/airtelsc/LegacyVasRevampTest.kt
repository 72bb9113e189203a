/*
 * Drives the VAS home screens and their view models under Robolectric against TestServer's VAS
 * data. Each test first signs in: it stores an issued token, resets ApiClient and marks the active
 * network as having internet. Most tests build VasHomeActivity and wait on its fragments' lists or
 * LiveData. Some follow the intents that a click starts, read through the activity's shadow. The
 * rest call the card view holder or VasSubscriptionViewModel directly to check hint rotation, card
 * reuse, offline loading and two concurrent plan requests.
 */
package net.solroza.airtelsc

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.databinding.VasActiveSubscriptionCardBinding
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.vas.revamp.ActivatedVasFragment
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity
import net.solroza.airtelsc.ui.vas.revamp.manage.VasManageFragment
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.VasSubscriptionViewModel
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeActivity
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeConfirmFragment
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeReasonFragment
import net.solroza.airtelsc.ui.vas.trending.TrendingVMAdapter
import net.solroza.airtelsc.ui.vas.trending.VasViewMoreActivity
import net.solroza.robisc.ui.vas.revamp.manage.activesubscription.VasActiveSubscriptionCardVH
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil
import java.time.Duration

// VAS subscriptions (revamp): the home (J35), against the stand-in server's VAS catalogue; subscribe and unsubscribe (J36, J37) run by use in LegacyServicesByUseTest.
@RunWith(RobolectricTestRunner::class)
class LegacyVasRevampTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345692"))
        ApiClient.reset()
        // Only NET_CAPABILITY_INTERNET is added, with no transport type, on the network that
        // cm.activeNetwork returns.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** J35: the VAS home lists the server's VAS sections. */
    @Test
    fun homeListsSections() {
        val screen = Robolectric.buildActivity(VasHomeActivity::class.java).setup().get()
        awaitUntil { screen.supportFragmentManager.fragments.any { it is ActivatedVasFragment } }
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ActivatedVasFragment>().first()
        // An item count above zero means the sections from the server have reached the page's
        // adapter.
        awaitUntil { (page.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
    }

    /** Hints loaded again, now fewer, rotate from the first. */
    @Test
    fun hintsReloadedFewer() {
        val screen = Robolectric.buildActivity(VasHomeActivity::class.java).setup().get()
        awaitUntil { screen.supportFragmentManager.fragments.filterIsInstance<ActivatedVasFragment>().any {
            (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 } }
        // Three hints: idling 5 s brings the rotation to the third (index 2). Reloading with one
        // hint and idling 800 ms must then show "Music", so rotation restarts at index 0; an index
        // left at 2 would lie past the one-item list.
        GlobalVariable.voicePacks = listOf(listOf("", "Music"), listOf("", "Games"), listOf("", "News"))
        screen.loadHintStrings()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // on the third hint
        GlobalVariable.voicePacks = listOf(listOf("", "Music"))
        screen.loadHintStrings()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals("Music", screen.binding.searchView.queryHint.toString())
    }

    /** A trending app subscribed from View more opens its plans under the app's description. */
    @Test
    fun viewMoreSubscribeCarriesTheDescription() {
        val home = Robolectric.buildActivity(VasHomeActivity::class.java).setup().get()
        awaitUntil { home.supportFragmentManager.fragments.filterIsInstance<ActivatedVasFragment>().any {
            (it.binding.recyclerView.adapter?.itemCount ?: 0) > 0 } }
        val sections = home.supportFragmentManager.fragments.filterIsInstance<ActivatedVasFragment>().first().binding.recyclerView
        // A RecyclerView creates no child views until it is measured and laid out. Without this
        // pass childCount is 0 and no View more link is found.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        sections.layout(0, 0, 1080, sections.measuredHeight)
        val viewMores = (0 until sections.childCount).mapNotNull { sections.getChildAt(it).findViewById<View>(R.id.tvViewMore) }
        // single() also asserts that exactly one section shows its View more link.
        viewMores.single { it.visibility == View.VISIBLE }.performClick()
        // The intent that the click started is replayed into the new activity, so
        // VasViewMoreActivity gets the APP_LIST extra it was sent.
        val viewMore = Robolectric.buildActivity(VasViewMoreActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val apps = viewMore.intent.getParcelableArrayListExtra<App>(VasViewMoreActivity.APP_LIST)!!
        val list = viewMore.binding.vasRV
        // measure(0, 0) passes UNSPECIFIED specs; the 1080 by 2200 layout then binds position 0 so
        // its holder can be read.
        list.measure(0, 0); list.layout(0, 0, 1080, 2200)
        val row = list.findViewHolderForAdapterPosition(0) as TrendingVMAdapter.TrendingViewMoreItemViewHolder
        // The first app's button must be of type subscribe, so its click leads to the plans screen
        // that is checked below.
        assertEquals("subscribe", apps[0].button_type)
        row.binding.vasBtn.performClick()
        val plans = shadowOf(viewMore).nextStartedActivity
        assertEquals(SubscribeVasActivity::class.java.name, plans.component!!.className)
        assertNotNull(apps[0].description)
        assertEquals(apps[0].description, plans.getStringExtra("vas_description"))
    }

    /** An active subscription's card, reused from one without an activation date, shows its date. */
    @Test
    fun reusedCardShowsTheActivationDate() {
        val home = Robolectric.buildActivity(VasHomeActivity::class.java).setup().get()
        val card = VasActiveSubscriptionCardVH(VasActiveSubscriptionCardBinding.inflate(home.layoutInflater))
        // The same holder is bound twice: first without activationDate, then with one. The
        // activation row must turn visible again on the second bind.
        card.bindSubscription(CurrentSubscription(displayName = "Daily news"))
        card.bindSubscription(CurrentSubscription(activationDate = "01 March 2026", displayName = "Cricket alerts"))
        assertEquals(View.VISIBLE, card.binding.layoutActivation.visibility)
    }

    /** The manage tab opened with the server out of reach: the failed request ends the page's loader. */
    @Test
    fun manageTabOfflineEndsTheLoader() {
        val home = Robolectric.buildActivity(VasHomeActivity::class.java).setup().get()
        // Set after the home has loaded, so only the manage tab's request fails. The finally block
        // restores the server even when an assertion throws, since TestServer.server is shared
        // with later tests.
        TestServer.server.down = true
        try {
            home.binding.bottomNavigation.selectedItemId = R.id.nav_manage
            awaitUntil { home.supportFragmentManager.fragments.any { it is VasManageFragment } }
            val page = home.supportFragmentManager.fragments.filterIsInstance<VasManageFragment>().first()
            // The failed request still posts a result, with success false; the wait allows up to
            // 15_000 for it.
            awaitUntil(15_000) { page.viewModel.activeVasLiveData.value != null }
            assertEquals(false, page.viewModel.activeVasLiveData.value!!.success)
            // No fragment under the LoaderDialogFragment tag means the page dismissed its loader
            // once the failure arrived.
            assertEquals(null, page.childFragmentManager.findFragmentByTag("LoaderDialogFragment"))
        } finally {
            TestServer.server.down = false
        }
    }

    /** A second service's plans asked for while the first's still load: its own plans reach it. */
    @Test
    fun secondServicesPlansWhileTheFirstsLoad() {
        val cricket = VasSubscriptionViewModel()
        val news = VasSubscriptionViewModel()
        // Both requests are started before either completes. news must end up with exactly S2's
        // plan list, and none of S1's.
        cricket.fetVasPacks("S1")
        news.fetVasPacks("S2")

        awaitUntil { news.packItems.value.isNotEmpty() }
        assertEquals(listOf("Daily news"), news.packItems.value.map { it.name })
    }
}
