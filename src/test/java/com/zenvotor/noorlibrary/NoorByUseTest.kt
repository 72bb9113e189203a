package com.zenvotor.noorlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.Ui
import testsupport.Views

// The Islamic content part by use: the super app signs the user in to it (Noor.authNoor) and opens its home
// (Noor.openHome), as its menu entry does; the home's categories are then tapped through against the stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class NoorByUseTest : ByUse() {
    private fun signIn(host: Activity, msisdn: String): Boolean {
        var signed: Boolean? = null
        Noor.authNoor(host, msisdn, object : a_2 {
            override fun a() { signed = true }
            override fun b() { signed = false }
        })
        Ui.waitFor { signed != null }
        return signed == true
    }

    /** Signed in to the super app and to the part, the part's home opened: its categories show. */
    private fun openHome(msisdn: String): Activity {
        Start.signIn(msisdn)
        val host = Start.home()
        // the device is online (the categories open only then)
        val cm = Start.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        check(signIn(host, msisdn))
        Noor.openHome(host)
        var page: Intent? = null
        Ui.waitFor { shadowOf(Start.app).nextStartedActivity?.takeIf { it.component?.className?.startsWith("com.zenvotor") == true }?.let { page = it }; page != null }
        val details = Start.launch(checkNotNull(page))
        check(Views.waitFor("Prayer times") != null) { Views.dump() }
        Ui.idle(700) // a second tap within 600 ms of the last is ignored
        return details
    }

    @Test
    fun hajjAndUmrahListsTheServersMenu() {
        openHome("8801812038102")
        Views.click("Hajj", exact = true)

        assertTrue(Views.waitFor("Rules of Hajj") != null)
        assertTrue("Retry" !in Views.texts())
    }

    @Test
    fun signingInWithoutANumberFails() {
        Start.signIn("8801812038105")
        val host = Start.home()

        assertEquals(false, signIn(host, ""))
    }
}
