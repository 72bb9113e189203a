package com.evnorex.robi_airtel_super_app

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer

// Jobs 1-4: the launcher (SplashActivity) loads the settings from the stand-in server and hands over to HomeActivity,
// as a guest on a new install and with the stored session when signed in.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class StartTest {
    companion object {
        // Before the application is created: it reads the server address as it starts.
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.server
        }
    }

    private fun splashToHome(): android.content.Intent {
        val splash = Start.launch(Start.launcherIntent())
        assertEquals("com.evnorex.robi_airtel_super_app.ui.SplashActivity", splash.javaClass.name)
        val home = Start.handOff(splash)
        assertEquals("com.evnorex.robi_airtel_super_app.ui.HomeActivity", home.component!!.className)
        val screen = Start.launch(home)
        Start.idle(2_000) // its first screen composes: the root graph and the start destination
        assertFalse(screen.isFinishing)
        return home
    }

    @Test
    fun storedSessionReachesHomeSignedIn() {
        // Signed in as a returning user: the server's token stored the way a login stores it.
        val token = TestServer.server.state.issueToken("8801812345678")
        PreferenceStorage(Start.app).saveLoginResponse(LoginResponse().apply {
            this.token = AuthCredentials(token, null, token, null)
            userType = UserType.Brand
            isFirstLogin = false
        })

        assertNotNull(splashToHome().extras?.get("lginsptg"))
    }

    @Test
    fun newInstallReachesHomeAsGuest() {
        assertNull(splashToHome().extras?.get("lginsptg"))
    }
}
