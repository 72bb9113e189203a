package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.profile.ProfileActivity
import net.solroza.airtelsc.ui.profile.fragment.ProfileFragment
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Profile & settings (J51): the profile tab's edit form, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyProfileTest {

    /** J51: a name typed in the edit form and saved reaches the server's profile. */
    @Test
    fun savedNameReachesTheServer() {
        val msisdn = "8801812345695"
        val state = TestServer.server.state
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        AppManager.init(context)
        PreferenceManager.setAuthToken(state.issueToken(msisdn))
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })

        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        screen.binding.btnEditProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = screen.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        profile.binding.profileEditForm.tvNickname.setText("Rahim")
        Utils.isRapidClick(); Thread.sleep(600) // Utils' 500 ms rapid-click window starts at its first use
        profile.binding.profileEditForm.btnSave.performClick()
        awaitUntil { state.account(msisdn).profile.get("nickname")?.asString == "Rahim" }
    }
}
