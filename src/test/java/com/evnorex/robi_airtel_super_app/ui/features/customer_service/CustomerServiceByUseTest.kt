package com.evnorex.robi_airtel_super_app.ui.features.customer_service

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
import testsupport.Ui

// Jobs 84-86 (customer service, complaints, feedback), signed in, from the app's customer-service link.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class CustomerServiceByUseTest : ByUse() {
    private fun customerService(msisdn: String): Activity {
        Start.signIn(msisdn)
        val home = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://customer-service")))
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, "Complaints") != null && Ui.find(home, "Feedback") != null })
        // the app asks for a rating after some starts: "Later" puts it off
        if (Ui.find(home, "Rate us") != null) Ui.click(home, "Later")
        return home
    }

    // Job 84: the hub lists the server's services, each with its summary.
    @Test
    fun theHubListsTheServices() {
        val a = customerService("8801812033801")
        assertTrue(Ui.dump(a), Ui.find(a, "See your complaints and follow them up") != null)
        assertTrue(Ui.dump(a), Ui.find(a, "Tell us how we can do better") != null)
    }

    // Job 85: the complaints entry lists the account's complaints; one opens with its status timeline.
    @Test
    fun aComplaintOpensWithItsTimeline() {
        val a = customerService("8801812033802")
        Ui.click(a, "Complaints")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "C1001") != null && Ui.find(a, "C1002") != null })
        Ui.click(a, "C1001")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Our team is checking the network") != null })
    }

    // Job 86: the feedback list shows what was sent before; new feedback on a category is sent and thanked for.
    @Test
    fun feedbackIsSent() {
        val a = customerService("8801812033803")
        Ui.click(a, "Feedback")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Calls drop at home") != null })
        Ui.click(a, "Add your feedback")
        Ui.click(a, "Network")
        Ui.type(a, "Calls drop in my area", "Write your feedback")
        Ui.click(a, "Submit")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Thank you for your feedback") != null })
    }
}
