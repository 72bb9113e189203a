package net.solroza.airtelsc

import android.view.View
import android.widget.EditText
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.google.gson.JsonParser
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew
import net.solroza.airtelsc.ui.app_guide.VideoViewActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account.ActivityAddAcSuccessful
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.utils.AppStateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// By use from the legacy launcher: secondary and parent numbers, the accounts tab (J48-J50), profile and settings (J51-J54),
// app customization and guides (J55, J56).
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class LegacyAccountsByUseTest : ByUse() {
    private val state get() = TestServer.server.state
    private fun dump(tag: String) = println("DUMP $tag\n" + Views.dump().lines().filter { "'" in it || "[click]" in it }.joinToString("\n"))

    private fun typeNumber(number: String) {
        val field = Views.all().filterIsInstance<EditText>().first { it.id == R.id.editText && it.isShown }
        field.setText(number)
        Ui.idle()
    }

    private fun typeOtp(msisdn: String) {
        Ui.waitFor { state.lastOtp(msisdn) != null && Views.all().any { it is OtpInputView } }
        Views.all().filterIsInstance<OtpInputView>().first().setOtp(state.lastOtp(msisdn))
        LegacyGo.tap("Submit")
    }

    /** J48: a secondary number added with the code sent by SMS, then removed from the list (its menu, Confirm). */
    @Test
    fun secondaryNumberAddedAndRemoved() {
        val msisdn = "8801812037048"
        val dash = LegacyGo.dashboard(msisdn)
        val screen = LegacyGo.menu(dash, MorePageMenuKey.PAGE_SECONDARY_ACCOUNTS)
        LegacyGo.tap("Add another user")
        typeNumber("01812037148")
        LegacyGo.tap("Go", exact = true)
        typeOtp(msisdn)
        assertNotNull(Views.waitFor("01812037148 has been added as a secondary account"))
        assertEquals("8801812037148", state.account(msisdn).profile.getAsJsonArray("\u0000secondary_accounts")[0].asJsonObject.get("secondary_msisdn").asString)
        LegacyGo.tap("Return to home", exact = true)
        LegacyGo.menu(LegacyGo.follow(screen), MorePageMenuKey.PAGE_SECONDARY_ACCOUNTS)
        assertTrue(Views.dump(), Ui.waitFor(30_000) { LegacyGo.reveal("01812037148"); Views.find("01812037148", exact = true) != null })
        val row = generateSequence(Views.find("01812037148", exact = true)) { it.parent as? View }.first { it.findViewById<View>(R.id.buttonMore) != null }
        Thread.sleep(550) // the screen skips a tap within 500 ms of the last
        row.findViewById<View>(R.id.buttonMore).performClick()
        LegacyGo.tap("Confirm", exact = true)
        assertTrue(Ui.waitFor(30_000) { state.account(msisdn).profile.getAsJsonArray("\u0000secondary_accounts").isEmpty })
        assertTrue(Ui.waitFor(30_000) { Views.find("01812037148", exact = true) == null })
    }

    /** J49: the accounts tab shows the own number (as a number, not an amount) and adds a number with the code sent by SMS. */
    @Test
    fun accountsTabAddsANumber() {
        val msisdn = "8801812037049"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Accounts", exact = true)
        assertNotNull(Views.waitFor("০১৮১২০৩৭০৪৯"))
        LegacyGo.tap("Add account")
        val add = LegacyGo.follow(profile)
        typeNumber("01812037149")
        LegacyGo.tap("Next", exact = true)
        val verify = LegacyGo.follow(add)
        Ui.waitFor { state.lastOtp(msisdn) != null }
        Views.all().filterIsInstance<OtpInputViewNew>().first().setOtp(state.lastOtp(msisdn))
        LegacyGo.tap("Verify", exact = true)
        assertEquals(ActivityAddAcSuccessful::class.java, LegacyGo.follow(verify).javaClass)
        assertEquals("8801812037149", state.account(msisdn).profile.getAsJsonArray("\u0000secondary_accounts")[0].asJsonObject.get("secondary_msisdn").asString)
    }

    /** J50: a number that another added as its secondary sees that parent account and leaves it (Remove, Confirm). */
    @Test
    fun parentAccountListed() {
        val msisdn = "8801812037050"
        val parent = "8801812037150"
        state.account(parent).profile.add("\u0000secondary_accounts", JsonParser.parseString("""[{"id": 1, "secondary_msisdn": "$msisdn"}]"""))
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_PARENT_ACCOUNTS)
        assertNotNull(Views.waitFor("Your currently linked parents accounts are"))
        LegacyGo.tap("Remove", exact = true)
        LegacyGo.tap("Confirm", exact = true)
        Ui.waitFor { state.account(parent).profile.getAsJsonArray("\u0000secondary_accounts").isEmpty }
        assertTrue(state.account(parent).profile.getAsJsonArray("\u0000secondary_accounts").isEmpty)
    }

    /** J51: a nickname typed in the profile form and saved reaches the server. */
    @Test
    fun profileNicknameSaved() {
        val msisdn = "8801812037051"
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Edit profile")
        (Views.all().first { it.id == R.id.tvNickname } as EditText).setText("Rahim")
        LegacyGo.tap("Save", exact = true)
        Ui.waitFor { state.account(msisdn).profile.get("nickname")?.asString == "Rahim" }
        assertEquals("Rahim", state.account(msisdn).profile.get("nickname")?.asString)
    }

    /** J52: an account with no Google link is offered the link; the tap starts Google's sign-in (a stand-in here). */
    @Test
    fun googleLinkOffered() {
        val dash = LegacyGo.dashboard("8801812037052")
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Social login")
        LegacyGo.follow(profile)
        assertNotNull(Views.waitFor("Link with Google"))
        LegacyGo.tap("Link with Google")
    }

    /** J53: delete account from Settings: a reason (Other, typed), the code sent by SMS, and the account is closed on the server. */
    @Test
    fun accountDeleted() {
        val msisdn = "8801812037053"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Delete account")
        LegacyGo.follow(profile)
        assertNotNull(Views.waitFor("This is temporary"))
        LegacyGo.tap("Other", exact = true)
        (Views.all().first { it.id == R.id.etOtherReason } as EditText).setText("Moving abroad")
        LegacyGo.tap("Continue", exact = true)
        LegacyGo.tap("Delete", exact = true) // its warning: the account is signed out
        Ui.waitFor { state.lastOtp(msisdn) != null && Views.all().any { it is OtpInputViewNew } }
        Views.all().filterIsInstance<OtpInputViewNew>().first().setOtp(state.lastOtp(msisdn))
        LegacyGo.tap("Verify", exact = true)
        assertTrue(Ui.waitFor { !state.accounts.containsKey(msisdn) })
    }

    /** J54: App settings (a menu entry) open spend control with its limit amounts. */
    @Test
    fun appSettingsSpendControl() {
        val dash = LegacyGo.dashboard("8801812037054")
        val settings = LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_SETTINGS)
        LegacyGo.tap("Spend control")
        LegacyGo.follow(settings)
        assertNotNull(Views.waitFor("৳৫,০০০"))
    }

    /** J55: the custom-image theme picked is saved as the server's first theme image. */
    @Test
    fun customThemeSaved() {
        val dash = LegacyGo.dashboard("8801812037055")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_CUSTOMIZATION)
        LegacyGo.tap("Custom image")
        assertEquals("http://127.0.0.1/img/theme-sunset.png", AppStateHelper.getTheme(dash))
    }

    /** J56: the server's guide videos are listed; one opens its video. */
    @Test
    fun guideVideoOpens() {
        val dash = LegacyGo.dashboard("8801812037056")
        val guide = LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_GUIDE)
        LegacyGo.tap("How to recharge")
        val video = LegacyGo.follow(guide)
        assertEquals(VideoViewActivity::class.java, video.javaClass)
        assertEquals("http://127.0.0.1/video/recharge.mp4", video.intent.getStringExtra("EXTRA_GUIDE_URL"))
    }
}
