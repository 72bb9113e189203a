package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge

import android.app.Activity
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
import testsupport.TestServer
import testsupport.Ui

// Job 79 (set up AutoPay), signed in, from the app's autopay link.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class AutoPayByUseTest : ByUse() {
    private fun autoPay(msisdn: String, ready: String): Activity {
        Start.signIn(msisdn)
        val home = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://autopay")))
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, ready) != null })
        // the app asks for a rating after some starts: "Later" puts it off
        if (Ui.find(home, "Rate us") != null) Ui.click(home, "Later")
        return home
    }

    // Job 79: setting up starts from the empty landing; the form offers the server's schedules for the number and amount typed.
    @Test
    fun setUpOffersTheServersSchedules() {
        val a = autoPay("8801812033602", "Setup auto recharge")
        Ui.click(a, "Setup auto recharge")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Monthly") != null && Ui.find(a, "When the balance is low") != null })
        Ui.type(a, "01812033601", index = 0)
        Ui.type(a, "50", index = 1)
        Ui.click(a, "Monthly")
        Ui.click(a, "1st of the month")
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "15th of the month") != null })
    }
}
