package net.solroza.airtelsc

import android.widget.EditText
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.google.gson.JsonParser
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun secondaryNumbers() {
        val msisdn = "8801812037048"
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_SECONDARY_ACCOUNTS)
        LegacyGo.tap("Add another user")
        typeNumber("01812037148")
        LegacyGo.tap("Go", exact = true)
        typeOtp(msisdn)
        Ui.waitFor(3000) { false }
        dump("48a")
        println("LIST " + state.account(msisdn).profile.get("\u0000secondary_accounts"))
    }

    @Test
    fun accountsTab() {
        val msisdn = "8801812037049"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Accounts")
        LegacyGo.tap("Add account")
        val add = LegacyGo.follow(profile)
        dump("49b")
        typeNumber("01812037149")
        LegacyGo.tap("Go", exact = true)
        val otp = LegacyGo.follow(add)
        typeOtp(msisdn)
        LegacyGo.follow(otp)
        Ui.waitFor(2000) { false }
        dump("49c")
        println("LIST " + state.account(msisdn).profile.get("\u0000secondary_accounts"))
    }

    @Test
    fun parentAccounts() {
        val msisdn = "8801812037050"
        state.account("8801812037150").profile.add("\u0000secondary_accounts", JsonParser.parseString("""[{"id": 1, "secondary_msisdn": "$msisdn"}]"""))
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_PARENT_ACCOUNTS)
        Ui.waitFor(2000) { false }
        dump("50a")
    }

    @Test
    fun profileEdit() {
        val msisdn = "8801812037051"
        val dash = LegacyGo.dashboard(msisdn)
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Edit profile")
        (Views.all().first { it.id == R.id.tvNickname } as EditText).setText("Rahim")
        LegacyGo.tap("Save")
        Ui.waitFor(2000) { false }
        dump("51a")
        println("NICK " + state.account(msisdn).profile.get("nickname"))
    }

    @Test
    fun socialLink() {
        val dash = LegacyGo.dashboard("8801812037052")
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Social login")
        LegacyGo.follow(profile)
        Ui.waitFor(2000) { false }
        dump("52a")
        LegacyGo.tap("Link with Google")
        Ui.waitFor(2000) { false }
        dump("52b")
    }

    @Test
    fun deleteAccount() {
        val msisdn = "8801812037053"
        val dash = LegacyGo.dashboard(msisdn)
        val profile = LegacyGo.menu(dash, MorePageMenuKey.PAGE_EDIT_PROFILE)
        LegacyGo.tap("Settings", exact = true)
        LegacyGo.tap("Delete account")
        LegacyGo.follow(profile)
        Ui.waitFor(2000) { false }
        dump("53a")
    }

    @Test
    fun appSettings() {
        val dash = LegacyGo.dashboard("8801812037054")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_SETTINGS)
        Ui.waitFor(2000) { false }
        dump("54a")
    }

    @Test
    fun customization() {
        val dash = LegacyGo.dashboard("8801812037055")
        LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_CUSTOMIZATION)
        LegacyGo.tap("Custom image")
        Ui.waitFor(1000) { false }
        dump("55a")
    }

    @Test
    fun guides() {
        val dash = LegacyGo.dashboard("8801812037056")
        val guide = LegacyGo.menu(dash, MorePageMenuKey.PAGE_APP_GUIDE)
        LegacyGo.tap("How to recharge")
        LegacyGo.follow(guide)
        Ui.waitFor(1000) { false }
        dump("56a")
    }
}
