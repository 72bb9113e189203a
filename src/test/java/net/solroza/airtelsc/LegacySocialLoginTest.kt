/*
 * Checks under Robolectric that the social-login screen offers Google linking when the account has
 * no link. The @Before step signs in first. It initialises AppManager and stores a token that
 * TestServer's state issues for the number. It then sets GlobalVariable.pin, resets ApiClient,
 * clears ApiManager's user info and gives the shadowed connectivity manager an internet-capable
 * cellular network. The test builds the activity, waits for its name field to be filled, then
 * checks the text and the unlink button's visibility.
 */
package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.profile.SocialLoginActivity
import net.solroza.airtelsc.utils.GlobalVariable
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

// J52: linking a Google account to the profile, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacySocialLoginTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        AppManager.init(context)
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345611"))
        GlobalVariable.pin = "1812345611"
        ApiClient.reset()
        // Passing null drops any user info that an earlier test in the same process left in
        // ApiManager.
        ApiManager.updateUserInfo(null)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            })
    }

    /** J52: an account with no Google link is offered linking; there is nothing to unlink. */
    @Test
    fun unlinkedAccountIsOfferedGoogleLinking() {
        val screen = Robolectric.buildActivity(SocialLoginActivity::class.java).setup().get()
        val name = screen.findViewById<TextView>(R.id.tvSocialName)

        // The name stays empty until the screen has its data, so awaitUntil polls first; an assert
        // made straight after setup() could read the empty text.
        awaitUntil { name.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.link_with_google), name.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnUnlink).visibility)
    }
}
