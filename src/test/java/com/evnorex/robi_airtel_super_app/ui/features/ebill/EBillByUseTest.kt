package com.evnorex.robi_airtel_super_app.ui.features.ebill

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

// Jobs 75-77 (e-bill: view bills, bill by e-mail, bill by post), a postpaid account signed in, from the e-bill link.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class EBillByUseTest : ByUse() {
    private fun eBill(msisdn: String): Activity {
        TestServer.server.state.account(msisdn).profile.addProperty("paytype", "postpaid")
        Start.signIn(msisdn)
        val home = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://e_bill_landing")))
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, "Bill by post") != null })
        // the app asks for a rating after some starts: "Later" puts it off
        if (Ui.find(home, "Rate us") != null) Ui.click(home, "Later")
        return home
    }

    // Job 75: the bills are listed by month; a bill opens with its charges.
    @Test
    fun aBillOpensWithItsCharges() {
        val a = eBill("8801812033501")
        Ui.click(a, "View bills")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "November 2026") != null && Ui.find(a, "October 2026") != null })
        Ui.click(a, "November 2026")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Monthly rent") != null && Ui.find(a, "50.50") != null })
        assertTrue(Ui.find(a, "Download invoice") != null)
    }

    // Job 76: an e-mail address for the bills gets a verification code from the server, asked for on the next screen.
    @Test
    fun billsByEmailAskForTheCodeSent() {
        val msisdn = "8801812033502"
        val a = eBill(msisdn)
        Ui.click(a, "Bill by e-mail")
        Ui.type(a, "bills@example.com", "Email")
        Ui.click(a, "Verify")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Resend code") != null && Ui.find(a, "bills@example.com") != null })
        assertTrue(TestServer.server.state.account(msisdn).otp != null)
    }

    // Job 77: bill by post shows the billing address on record, to be edited.
    @Test
    fun billByPostShowsTheBillingAddress() {
        val a = eBill("8801812033503")
        Ui.click(a, "Bill by post")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Update billing address") != null && Ui.find(a, "Edit") != null })
    }
}
