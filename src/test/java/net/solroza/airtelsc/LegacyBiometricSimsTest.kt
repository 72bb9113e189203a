package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.biometric_sim.BioMetricSimListActivity
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import simlist.SimListFragment
import testsupport.TestServer
import testsupport.awaitUntil

// SIMs registered on my NID (J47) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyBiometricSimsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** J47: the last 4 NID digits bring the server's SIM list, one row per SIM. */
    @Test
    fun nidDigitsListTheSims() {
        val msisdn = "8801812345655"
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // the SIMs the operator has on this NID: number, operator
        TestServer.server.state.account(msisdn).profile.add("sim_list", JsonArray().apply {
            add(JsonArray().apply { add("01812345655"); add("Robi") })
            add(JsonArray().apply { add("01812345666"); add("Robi") })
        })

        val screen = Robolectric.buildActivity(BioMetricSimListActivity::class.java).setup().get()
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).setText((i + 1).toString())
        }
        screen.findViewById<View>(R.id.resendButton).performClick()

        var list: SimListFragment? = null
        awaitUntil { list = screen.supportFragmentManager.fragments.filterIsInstance<SimListFragment>().firstOrNull(); list?.view != null }
        val rows = (list!!.view as android.view.ViewGroup).getChildAt(1) as RecyclerView
        assertEquals(2, rows.adapter!!.itemCount)
    }
}
