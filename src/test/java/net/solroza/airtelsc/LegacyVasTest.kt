/*
 * Drives the VAS screen under Robolectric from sign-in to its add page. The app is initialised, a
 * token issued by TestServer for the number is stored, and the shadow network is given internet
 * capability. The activity is then built, the test waits for the active services fragment and
 * clicks its add button. Finally it waits until the add fragment's categories LiveData holds a
 * value and checks that value's success flag.
 */
package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.vas.VasActivity
import net.solroza.airtelsc.ui.vas.fragment.ActiveServiceFragment
import net.solroza.airtelsc.ui.vas.fragment.VasAddServiceFragment
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// VAS, legacy (J34): the active services page and its "add service" page, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyVasTest {

    /** J34: "Add service" on the active services page opens the add page, which loads the service categories. */
    @Test
    fun addServiceLoadsCategories() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345690"))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the INTERNET capability in Robolectric's shadow, so code that
        // checks capabilities sees a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val screen = Robolectric.buildActivity(VasActivity::class.java).setup().get()
        // A lambda rather than a value, because the container's fragment is replaced and each
        // check must read it afresh.
        val shown = { screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // awaitUntil idles the main looper in a loop and fails with "timed out" after 30 s.
        awaitUntil { shown() is ActiveServiceFragment }
        (shown() as ActiveServiceFragment).binding.btnAddService.performClick()

        awaitUntil { shown() is VasAddServiceFragment }
        val categories = (shown() as VasAddServiceFragment).viewModel.vasCategoriesLiveData
        // A null value means no response has been posted yet, so success is only read once the
        // wait ends.
        awaitUntil { categories.value != null }
        assertTrue(categories.value!!.success)
    }
}
