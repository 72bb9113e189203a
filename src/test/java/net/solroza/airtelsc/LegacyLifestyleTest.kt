package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.DashboardRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.ui.dashboard.DashboardViewModel
import net.solroza.airtelsc.ui.dashboard.lifestyle.LifestyleFragment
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

// Lifestyle tab (J63): the page's sections, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyLifestyleTest {

    /** J63: the page loads the lifestyle features from the server. */
    @Test
    fun featuresLoad() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345691"))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tab's shared view model, made the way DashboardActivity makes it.
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel(
                DashboardRepository(ApiClient.commonRepoParams), UserDetailsRepository(host.lifecycleScope, ApiClient.commonRepoParams)
            ) as T
        })[DashboardViewModel::class.java]
        val page = LifestyleFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val features = page.viewModel.featuresListLiveData
        awaitUntil { features.value != null }
        assertTrue(features.value!!.success)
        assertTrue(features.value!!.response is FeaturesResponse)
    }
}
