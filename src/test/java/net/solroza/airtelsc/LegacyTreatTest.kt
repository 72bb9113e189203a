package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.airtel_treat.AirtelTreatViewModel
import net.solroza.airtelsc.ui.airtel_treat.treat_status.AirtelTreatStatusFragment
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Treat loyalty (J62): the status page and its spin wheel, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyTreatTest {

    /** J62: a "pro" member's status page lists the benefit categories and asks the server for the wheel. */
    @Test
    fun statusPageListsBenefits() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345693"))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        // The treat data as AirtelTreatActivity's view model holds it after loading.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val treat = ViewModelProvider(host)[AirtelTreatViewModel::class.java].apply {
            eliteCategory = "pro"
            eliteBenefits = mapOf("pro" to mapOf("Free data" to true), "legend" to mapOf("Free data" to true, "Lounge" to true))
        }
        val page = AirtelTreatStatusFragment.newInstance(null, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals(2, page.binding.layoutBenefits.benefitsList.adapter?.itemCount)
        awaitUntil { treat.wheelSegmentInfoLiveData.value != null }
    }
}
