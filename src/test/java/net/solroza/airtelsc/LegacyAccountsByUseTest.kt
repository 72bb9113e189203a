package net.solroza.airtelsc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.EditText
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.google.gson.JsonParser
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew
import net.solroza.airtelsc.ui.app_guide.VideoViewActivity
import net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new.add_secondary_account.ActivityAddAcSuccessful
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import net.solroza.airtelsc.utils.AppStateHelper
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

    /**
     * J49: the accounts tab shows the own number (as a number, not an amount) and adds a number with the code sent by SMS;
     * the number tapped there is switched to: the dashboard shows its balance (৳261.75), not the signed-in number's (৳100).
     */
    @Test
    fun accountsTabAddsANumber() {
        val msisdn = "8801812037049"
        state.account("8801812037149").balance = 261.75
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
        val added = LegacyGo.follow(verify)
        assertEquals(ActivityAddAcSuccessful::class.java, added.javaClass)
        assertEquals("8801812037149", state.account(msisdn).profile.getAsJsonArray("\u0000secondary_accounts")[0].asJsonObject.get("secondary_msisdn").asString)
        LegacyGo.tap("Continue", exact = true)
        val accounts = LegacyGo.menu(LegacyGo.follow(added), MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Accounts", exact = true)
        LegacyGo.tap("০১৮১২০৩৭১৪৯", exact = true)
        // the dashboard started anew (clear top): the screens under it close, as on a device
        val switched = generateSequence { shadowOf(accounts).nextStartedActivity }.last()
        Start.closeAll()
        val dashboard = Start.launch(switched)
        // its home shows the switched number's balance, on the prepaid card
        assertTrue(Ui.waitFor(30_000) { LegacyTaps.texts(dashboard).map { it.trim() }.containsAll(listOf("261.75", "Recharge")) })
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

    /**
     * J51: a nickname and email typed in the profile form: with the email mistyped Save keeps nothing; corrected, they reach
     * the server, and the profile opened again shows them.
     */
    @Test
    fun profileNicknameSaved() {
        val msisdn = "8801812037051"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Edit profile")
        (Views.all().first { it.id == R.id.tvNickname } as EditText).setText("Rahim")
        (Views.all().first { it.id == R.id.tvEmail } as EditText).setText("rahim@")
        LegacyGo.tap("Save", exact = true)
        assertNotNull(Views.find("Email error", exact = true))
        (Views.all().first { it.id == R.id.tvEmail } as EditText).setText("rahim@example.com")
        assertNull(state.account(msisdn).profile.get("nickname"))
        LegacyGo.tap("Save", exact = true)
        assertTrue(Ui.waitFor { state.account(msisdn).profile.get("email")?.asString == "rahim@example.com" && profile.isFinishing })
        assertEquals("Rahim", state.account(msisdn).profile.get("nickname")?.asString)
        profile.window.decorView.visibility = View.INVISIBLE // closed, as its window goes on a device
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Profile", exact = true)
        assertTrue(Views.dump(), Ui.waitFor { Views.find("rahim@example.com", exact = true) != null })
        assertNotNull(Views.find("Rahim", exact = true))
    }

    /**
     * J52: an account with no Google link is offered the link; Google's sign-in (its answer played here) with an account that
     * another number linked is refused with the server's reason, with a free one it is linked and shown.
     */
    @Test
    fun googleLinkOffered() {
        val msisdn = "8801812037052"
        state.account("8801812037152").profile.add("\u0000social", JsonParser.parseString("""{"uid": "g-152", "provider": "google"}"""))
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Social login")
        val social = LegacyGo.follow(profile)
        fun signIn(id: String) {
            LegacyGo.tap("Link with Google")
            val asked = checkNotNull(shadowOf(social).nextStartedActivityForResult) { "no sign-in started" }
            LegacyGo.drain(social) // Google's screen, which answers here
            val account = GoogleSignInAccount.zaa(id, "token-$id", "$id@example.com", "Rahim", null, null, null, 0L, "obf-$id", emptySet<com.google.android.gms.common.api.Scope>())
            shadowOf(social).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
            Ui.idle()
        }
        signIn("g-152")
        assertNotNull(Views.waitFor("This Google account is linked to another number"))
        LegacyGo.tap("Okay", exact = true)
        signIn("g-052")
        Ui.waitFor(30_000) { state.account(msisdn).profile.has("\u0000social") } // the server's answers, then the screen starts again
        LegacyGo.follow(social)
        assertNotNull(Views.waitFor("Google account"))
        assertEquals("g-052", state.account(msisdn).profile.getAsJsonObject("\u0000social").get("uid").asString)
    }

    /** J53: delete account from Settings: a reason (Other, typed), the code sent by SMS, and the account is closed on the server. */
    @Test
    fun accountDeleted() {
        val msisdn = "8801812037053"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Delete account")
        val delete = LegacyGo.follow(profile)
        assertNotNull(Views.waitFor("This is temporary"))
        LegacyGo.tap("Other", exact = true)
        (Views.all().first { it.id == R.id.etOtherReason } as EditText).setText("Moving abroad")
        LegacyGo.tap("Continue", exact = true)
        LegacyGo.tap("Delete", exact = true) // its warning: the account is signed out
        Ui.waitFor { state.lastOtp(msisdn) != null && Views.all().any { it is OtpInputViewNew } }
        val code = state.lastOtp(msisdn)!!
        Views.all().filterIsInstance<OtpInputViewNew>().first().setOtp("%06d".format((code.toInt() + 1) % 1_000_000))
        LegacyGo.tap("Verify", exact = true)
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertTrue(state.accounts.containsKey(msisdn))
        Views.all().filterIsInstance<OtpInputViewNew>().first().setOtp(code)
        LegacyGo.tap("Verify", exact = true)
        assertTrue(Ui.waitFor { !state.accounts.containsKey(msisdn) })
        // signed out: its Okay opens the login, the token gone
        LegacyGo.tap("Okay", exact = true)
        assertEquals(ActivityLoginNew::class.java, LegacyGo.follow(delete).javaClass)
        assertEquals("", PreferenceManager.getAuthToken())
    }

    /** J54: App settings (a menu entry) open spend control: a daily limit of ৳500 set is kept and shown, then deactivated. */
    @Test
    fun appSettingsSpendControl() {
        val msisdn = "8801812037054"
        val dash = LegacyGo.dashboard(msisdn)
        val settings = LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_SETTINGS)
        LegacyGo.tap("Spend control")
        val first = LegacyGo.follow(settings)
        assertNotNull(Views.waitFor("৳৫,০০০"))
        LegacyGo.tap("৳৫০০", exact = true)
        first.findViewById<View>(R.id.firstOption).performClick() // Daily
        LegacyGo.tap("Activate", exact = true)
        assertNotNull(Views.waitFor("Request processed"))
        assertEquals("""[{"limit":"500","duration":"0"}]""", state.account(msisdn).profile.getAsJsonArray("\u0000spent_controls").toString().replace(Regex(""","id":\d+"""), ""))
        LegacyGo.tap("Okay", exact = true)
        assertTrue(first.isFinishing)
        // closed: its window goes, the settings show again (as on a device)
        first.window.decorView.visibility = View.INVISIBLE
        settings.window.decorView.visibility = View.VISIBLE
        LegacyGo.tap("Spend control")
        val second = LegacyGo.follow(settings)
        assertNotNull(Views.waitFor("Daily"))
        assertEquals("৳৫০০", second.findViewById<TextView>(R.id.amountView).text.toString())
        LegacyGo.tap("Deactivate", exact = true)
        assertNotNull(Views.waitFor("Deactivation request processed"))
        assertTrue(state.account(msisdn).profile.getAsJsonArray("\u0000spent_controls").isEmpty)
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
