package com.evnorex.robi_airtel_super_app.ui.features.roaming

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Ui

// Job 67 (roaming landing), signed in, from the app's roaming link.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class RoamingByUseTest : ByUse() {
    // Job 67: roaming not yet on: the landing offers activation and the roaming packs.
    @Test
    fun theLandingOffersActivationAndPacks() {
        Start.signIn("8801812033701")
        val a = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://roaming")))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Activate roaming") != null && Ui.find(a, "All roaming packages") != null })
        assertTrue(Ui.find(a, "Activate", exact = true) != null)
    }
}
