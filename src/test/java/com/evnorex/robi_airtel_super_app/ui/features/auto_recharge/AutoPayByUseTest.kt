package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.MoreMenu
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.byuse.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui

// Jobs 78, 79 (AutoPay), signed in, from the More menu's AutoPay entry.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class AutoPayByUseTest : ByUse() {
    /** Taps the last node showing [text] (a bottom button that repeats the screen's title). */
    private fun clickLast(a: Activity, text: String) {
        var n = Ui.nodes(a).last { Ui.text(it) == text }
        while (!n.config.contains(SemanticsActions.OnClick)) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
    }

    /** Whether the button showing [text] can be tapped. */
    private fun enabled(a: Activity, text: String): Boolean =
        generateSequence(Ui.find(a, text, exact = true)) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config.contains(SemanticsProperties.Disabled).not()

    /** The AutoPay setup page of [msisdn], reached from the More menu's AutoPay and its "Setup auto recharge". */
    private fun setupPage(msisdn: String): Activity {
        Start.signIn(msisdn)
        val a = MoreMenu.tap(MoreMenu.open(Start.home()), "AutoPay")
        Ui.click(a, "Setup auto recharge")
        shows(a, "When the balance is low")
        return a
    }

    // 79: a monthly AutoPay is set up from the empty landing (the server's schedules, a typed number and amount; a
    // malformed number, "01819", keeps Next disabled though the amount is typed after it);
    // 78: the landing then lists it, its modify page deletes it.
    @Test
    fun anAutoPayIsSetUpListedAndDeleted() {
        val a = setupPage("8801812033502")
        Ui.type(a, "01819", index = 0)
        shows(a, "Robi Airtel number only")
        Ui.type(a, "50", index = 1)
        Ui.click(a, "Monthly")
        Ui.click(a, "1st of the month")
        Ui.click(a, "15th of the month")
        assertTrue(Ui.dump(a), Ui.find(a, "Robi Airtel number only") != null && !enabled(a, "Next"))
        Ui.type(a, "01812033591", index = 0)
        Ui.click(a, "Next")
        shows(a, "Other accounts")
        clickLast(a, "Set auto pay")
        shows(a, "Autopay setup complete")
        val saved = TestServer.server.state.account("8801812033502").profile.getAsJsonArray("autopays")
        assertEquals(Ui.dump(a), 1, saved.size())
        assertEquals("01812033591", saved[0].asJsonObject["rechargeMsisdn"].asString)
        assertEquals("15", saved[0].asJsonObject["settlement"].asJsonObject["monthlyDay"].asString)
        Ui.click(a, "View details")
        shows(a, "Monthly, 15th of the month")
        Ui.click(a, "Monthly, 15th of the month")
        shows(a, "Modify auto recharge")
        Ui.click(a, "Delete")
        shows(a, "Do you want to delete this auto recharge?")
        clickLast(a, "Delete")
        shows(a, "is removed")
        assertEquals(0, TestServer.server.state.account("8801812033502").profile.getAsJsonArray("autopays").size())
    }

    // 79: with contacts denied for good (the system asks no more), the number's contact icon offers the app's settings
    @Test
    fun theContactIconOffersSettingsOnceContactsAreDenied() {
        val a = setupPage("8801812033503")
        Ui.click(a, "Pick a contact")
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        Ui.click(a, "Pick a contact")
        shows(a, "Contacts access")
    }
}
