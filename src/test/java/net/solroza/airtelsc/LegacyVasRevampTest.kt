package net.solroza.airtelsc

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.vas.revamp.ActivatedVasFragment
import net.solroza.airtelsc.ui.vas.revamp.VasHomeActivity
import net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription.SubscribeVasActivity
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeActivity
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeConfirmFragment
import net.solroza.airtelsc.ui.vas.revamp.unsubscribe.VasUnsubscribeReasonFragment
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// VAS subscriptions (revamp): home, subscribe, unsubscribe (J35-J37), against the stand-in server's VAS catalogue.
@RunWith(RobolectricTestRunner::class)
class LegacyVasRevampTest {

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345692"))
        ApiClient.reset()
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
        awaitUntil { (page.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
    }

    /** J36: the subscribe screen lists the packs of the VAS it was opened for. */
    @Test
    fun subscribeListsPacks() {
        val intent = Intent(context, SubscribeVasActivity::class.java).putExtra("vas_id", "S1").putExtra("vas_name", "Cricket alerts")
        val screen = Robolectric.buildActivity(SubscribeVasActivity::class.java, intent).setup().get()
        awaitUntil { screen.viewModel.packItems.value.isNotEmpty() }
        assertEquals("S1", screen.viewModel.packItems.value.first().packId)
    }

    /** J37: a reason and "Unsubscribe" end the subscription and show the confirmation. */
    @Test
    fun unsubscribeWithReason() {
        val intent = Intent(context, VasUnsubscribeActivity::class.java)
            .putExtra("active_subscription", CurrentSubscription(packId = "S1", displayName = "Cricket alerts"))
        val screen = Robolectric.buildActivity(VasUnsubscribeActivity::class.java, intent).setup().get()
        val shown = { screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        awaitUntil { shown() is VasUnsubscribeReasonFragment }
        val reason = shown() as VasUnsubscribeReasonFragment
        reason.binding.rgReasons.check(0)
        reason.binding.btnUnsubscribe.performClick()
        awaitUntil { shown() is VasUnsubscribeConfirmFragment }
    }
}
