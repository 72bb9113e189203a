package com.evnorex.robi_airtel_super_app.ui.features.ebill

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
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
import org.robolectric.shadows.ShadowEnvironment
import testsupport.TestServer
import testsupport.Ui
import java.io.File
import java.net.URL

// Jobs 75-77 and 120 (e-bill: view bills, bill by e-mail, bill by post, a bill's download), a postpaid account signed
// in, from the e-bill link.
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

    // Job 76: an e-mail address for the bills gets a verification code from the server, asked for on the next screen;
    // the code typed, the subscription is confirmed.
    @Test
    fun billsByEmailAreSubscribedWithTheCodeSent() {
        val msisdn = "8801814633502"
        val a = eBill(msisdn)
        Ui.click(a, "Bill by e-mail")
        Ui.type(a, "bills@example.com", "Email")
        Ui.click(a, "Verify")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Resend code") != null && Ui.find(a, "bills@example.com") != null })
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Email", exact = true) == null })
        Ui.type(a, TestServer.server.state.account(msisdn).otp!!, index = 0)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Thank you for subscribe") != null })
        assertEquals("bills@example.com", TestServer.server.state.account(msisdn).profile.get("ebill_email").asString)
    }

    // Job 120: a bill's "Download invoice" hands the server's link to the download manager; the file downloaded, it is
    // offered to the apps that open it.
    @Test
    fun aBillIsDownloadedAndOffered() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // as on a phone, the public folders (Download) are in the external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // and, as in a new process, no file roots kept from an earlier test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val a = eBill("8801814612001")
        Ui.click(a, "View bills")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "November 2026") != null })
        Ui.click(a, "November 2026")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Monthly rent") != null })
        Ui.click(a, "Download invoice")
        val downloads = shadowOf(a.getSystemService(DownloadManager::class.java))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { downloads.requestCount > 0 })
        // the download manager's part: the file fetched from the link into its place, then done
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        val file = File(request.destination.path!!)
        file.parentFile!!.mkdirs()
        file.writeBytes(URL(request.uri.toString()).readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        var chooser: Intent? = null
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { chooser = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null })
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(file.name, view.data!!.lastPathSegment)
        assertTrue(String(file.readBytes()).startsWith("%PDF"))
    }

    // Job 77: bill by post shows the billing address on record, to be edited: a division of the server's, one of its
    // districts and that district's area are picked (a district only once a division is), the address typed and
    // confirmed with the code sent; the server keeps the new address and the result shows it.
    @Test
    fun billByPostUpdatesTheBillingAddress() {
        val msisdn = "8801812033503"
        val a = eBill(msisdn)
        Ui.click(a, "Bill by post")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Update billing address") != null && Ui.find(a, "Edit") != null })
        Ui.click(a, "Edit")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Division") != null && !disabled(a, "Division") && disabled(a, "District") })
        Ui.click(a, "Division")
        Ui.click(a, "Chattogram", exact = true)
        Ui.click(a, "District")
        Ui.click(a, "Cox's Bazar", exact = true)
        Ui.click(a, "Thana upazila")
        Ui.click(a, "Teknaf", exact = true)
        Ui.type(a, "House 12", index = 0)
        Ui.type(a, "Road 3", index = 1)
        Ui.type(a, "4760", index = 2)
        Ui.click(a, "Confirm", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { TestServer.server.state.lastOtp(msisdn) != null && Ui.find(a, "Thana upazila") == null })
        Ui.type(a, TestServer.server.state.lastOtp(msisdn)!!, index = 0)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Teknaf, Cox's Bazar") != null })
        val kept = TestServer.server.state.account(msisdn).profile.getAsJsonObject("billing_address")
        assertEquals("Chattogram", kept.getAsJsonObject("division")["title"].asString)
        assertEquals("House 12", kept["house"].asString)
    }

    /** Whether the field labelled [label] is disabled. */
    private fun disabled(a: Activity, label: String): Boolean =
        generateSequence(Ui.find(a, label)) { it.parent }.any { it.config.contains(SemanticsProperties.Disabled) }
}
