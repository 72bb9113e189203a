package com.evnorex.robi_airtel_super_app.byuse

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.ui.features.contact.PhoneBookProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui

// Jobs 31-51 and 87-91 (the super app's home, its tabs, balance card, profile, offers, recharge) run by use: signed in
// from the launcher to the home, then tapped through as a user would, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class HomeByUseTest : ByUse() {
    private fun home(msisdn: String): Activity {
        Start.signIn(msisdn)
        val a = Start.home()
        // the rating prompt that the home opens with is put off
        if (Ui.waitFor(5_000) { Ui.find(a, "Later") != null }) Ui.click(a, "Later")
        return a
    }

    private fun shows(a: Activity, text: String, ms: Long = 20_000) =
        assertTrue("'$text' not on screen:\n${Ui.dump(a)}", Ui.waitFor(ms) { Ui.find(a, text) != null })

    // Jobs 32, 36, 38 and 48: the home draws the server's sections (quick links, packs you may like, trending offers,
    // what's new); the balance-transfer quick link opens Balance transfer with its note and the way to add a number.
    @Test
    fun homeDrawsTheServersSections() {
        val a = home("8801812032101")
        for (section in listOf("Quick links", "Usage history", "Packs you may like", "Trending offers", "What's new")) {
            assertTrue("no '$section' on the home", Scroll.to(a, section))
        }
        assertTrue(Scroll.to(a, "Balance transfer", up = true))
        Ui.click(a, "Balance transfer")
        shows(a, "Add another Robi Airtel number")
        shows(a, "transfer fee")
    }

    // Job 39: the elite section lists the partner discounts, each with its amount and a "Read more".
    @Test
    fun eliteSectionListsDiscounts() {
        val a = home("8801812032102")
        assertTrue(Scroll.to(a, "Elite discounts"))
        shows(a, "Read more")
        shows(a, "10%")
    }

    // Jobs 31 and 51: the Super deals tab opens the offer catalogue; its tabs list their packs with their prices, a
    // tab tapped scrolls the pager to its packs; the Home tab goes back to the balance.
    @Test
    fun superDealsTabListsOffersByTab() {
        val a = home("8801812032103")
        Ui.click(a, "Super deals")
        shows(a, "1 GB 3 Days")
        shows(a, "৪৯")
        Ui.click(a, "Bundle")
        shows(a, "2 GB + 100 min 7 Days")
        Ui.click(a, "Home")
        shows(a, "১০০.০০")
    }

    // Jobs 33 and 43: the balance card opens Account details with its balance and the pack tabs.
    @Test
    fun balanceCardOpensAccountDetails() {
        val a = home("8801812032104")
        Ui.click(a, "১০০.০০")
        shows(a, "Account details")
        shows(a, "On demand balance")
        for (tab in listOf("Internet", "Talk", "SMS")) assertNotNull(Ui.find(a, tab))
    }

    // Jobs 34, 87-89 and 91: the profile header opens Profile; its tabs show the accounts (the own number in its local
    // form, how many of the 5 linkable are linked; no counts for the accounts it is linked under), the profile's basic
    // information and the rewards with the daily check-in.
    @Test
    fun profileHeaderOpensProfileTabs() {
        val a = home("8801812032105")
        Ui.click(a, "৮৮০১৮১২০৩২১০৫")
        shows(a, "Settings")
        shows(a, "Logout")
        Ui.click(a, "Accounts")
        shows(a, "My numbers ০/৫")
        shows(a, "০১৮১২০৩২১০৫")
        shows(a, "Linked under other accounts")
        assertTrue(Ui.dump(a), Ui.find(a, "-১") == null)
        Ui.click(a, "Profile")
        shows(a, "Basic information")
        Ui.click(a, "Rewards")
        shows(a, "Claim now")
    }

    // Job 45: the balance card's Recharge opens recharge for the own number, in the local form its check takes (no
    // "Enter a valid phone number"), with the amount choices.
    @Test
    fun rechargeOpensForOwnNumber() {
        val a = home("8801812032106")
        Ui.click(a, "Recharge")
        shows(a, "Pay now")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "01812032106", exact = true) != null })
        shows(a, "৫০০")
        assertTrue(Ui.dump(a), Ui.find(a, "Enter a valid phone number") == null)
    }

    // Job 118: the number's contact icon opens the phone book (the contacts provider's rows); a contact's number picked
    // fills the recharge number, named by the contact.
    @Test
    fun rechargeNumberIsPickedFromContacts() {
        org.robolectric.Robolectric.setupContentProvider(PhoneBookProvider::class.java, android.provider.ContactsContract.AUTHORITY)
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val a = home("8801814611801")
        Ui.click(a, "Recharge")
        shows(a, "Pay now")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "01814611801", exact = true) != null })
        val nodes = Ui.nodes(a)
        // the number field's icon: the first clickable after the field
        nodes.drop(nodes.indexOfFirst { Ui.text(it) == "01814611801" } + 1).first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Amina")
        Ui.click(a, "Amina")
        Ui.click(a, "০১৮১২৩৪৫৬৭৯")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Choose a contact") == null && Ui.find(a, "01812345679", exact = true) != null })
        shows(a, "Amina")
    }

    // Jobs 55 and 51: an offer card opens its pack details; "Buy now" with the balance buys it at the server, which
    // takes its price (49) from the balance.
    @Test
    fun offerCardOpensPackDetailsAndBuysFromBalance() {
        val a = home("8801812032107")
        Ui.click(a, "Super deals")
        Ui.click(a, "1 GB 3 Days")
        shows(a, "Pack details")
        shows(a, "Buying for")
        Ui.click(a, "Buy now")
        val server = TestServer.server.state.account("8801812032107")
        assertTrue("balance still ${server.balance}", Ui.waitFor(10_000) { server.balance == 51.0 })
    }

    // Jobs 45-47: recharge for another number: the number typed, an amount picked and a payment method tapped, "Pay now"
    // starts the payment at the server (an invoice for the payer) and opens the gateway's page, where it stays unpaid.
    @Test
    fun rechargePayNowOpensTheGatewayUnpaid() {
        val a = home("8801812032501")
        Ui.click(a, "Recharge")
        shows(a, "Pay now")
        Ui.type(a, "01812032502", index = 0)
        Ui.click(a, "৫০", exact = true)
        assertTrue(Scroll.to(a, "Nagad"))
        Ui.click(a, "Nagad")
        Ui.click(a, "Pay now")
        shows(a, "Recharge payment")
        val invoices = TestServer.server.state.invoices.values
        assertTrue("no invoice: $invoices", invoices.any { it["msisdn"].asString == "8801812032501" && it["payment_status"].asString == "unpaid" })
    }

    // Job 56: a pack bought for another number: "Others" with the recipient typed, "Buy now" gifts the pack at the
    // server, which takes its price (49) from the giver's balance and gives the pack to the recipient.
    @Test
    fun packGiftedToAnotherNumber() {
        val a = home("8801812032521")
        Ui.click(a, "Super deals")
        Ui.click(a, "1 GB 3 Days")
        shows(a, "Buying for")
        Ui.click(a, "Others", exact = true)
        Ui.type(a, "01812032522", index = 0)
        Ui.click(a, "Buy now")
        val server = TestServer.server.state
        assertTrue("no pack given", Ui.waitFor(10_000) { server.account("8801812032522").packs.isNotEmpty() })
        assertEquals(51.0, server.account("8801812032521").balance, 0.0)
    }

    // Jobs 58 and 59: the home's "Make your own plan" Proceed opens the plan builder priced from the server's combinations
    // (1 GB, 7 days: 25); 2 GB picked on the Internet slider prices the plan at 40, which "Get" buys from the balance.
    @Test
    fun easyPlanBuiltAndBoughtFromBalance() {
        val a = home("8801812032541")
        // the home's sections move as late answers (CSO cards) come in: scroll to Proceed again until the builder opens
        assertTrue(Ui.waitFor(90_000) {
            Scroll.to(a, "Proceed", steps = 10) && runCatching { Ui.click(a, "Proceed", exact = true) }.isSuccess
                && Ui.waitFor(5_000) { Ui.find(a, "Myself") != null }
        })
        shows(a, "Buy now for Tk ২৫")
        shows(a, "SMS: ")
        val internet = Ui.nodes(a).first { it.config.contains(SemanticsActions.SetProgress) }
        internet.config[SemanticsActions.SetProgress].action!!.invoke(2f)
        shows(a, "২ GB")
        shows(a, "Buy now for Tk ৪০")
        Ui.click(a, "Buy now for Tk ৪০")
        shows(a, "Balance after purchase")
        Ui.click(a, "Get", exact = true)
        val server = TestServer.server.state.account("8801812032541")
        assertTrue("balance still ${server.balance}", Ui.waitFor(20_000) { server.balance == 60.0 })
        shows(a, "Activate easy plan")
    }

    // Job 60: the plan built as a gift: "Gift", the recipient typed on the purchase page, "Get" and the terms' OK send an OTP
    // to the giver; the OTP typed, the server gives the plan to the recipient and takes its price (25) from the giver.
    @Test
    fun easyPlanGiftedWithOtp() {
        val a = home("8801812032551")
        assertTrue(Ui.waitFor(90_000) {
            Scroll.to(a, "Proceed", steps = 10) && runCatching { Ui.click(a, "Proceed", exact = true) }.isSuccess
                && Ui.waitFor(5_000) { Ui.find(a, "Myself") != null }
        })
        shows(a, "Buy now for Tk ২৫")
        Ui.click(a, "Gift", exact = true)
        Ui.click(a, "Buy now for Tk ২৫")
        shows(a, "Enter gift recipient number")
        Ui.type(a, "01812032552", index = 0)
        Ui.click(a, "Get", exact = true)
        Ui.click(a, "OK", exact = true)
        shows(a, "Enter OTP")
        // the purchase page (its recipient field) has gone: the OTP field is the only one
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Enter gift recipient number") == null })
        val server = TestServer.server.state
        Ui.type(a, server.lastOtp("8801812032551")!!, index = 0)
        assertTrue("no plan given", Ui.waitFor(20_000) { server.account("8801812032552").packs.isNotEmpty() })
        assertEquals(75.0, server.account("8801812032551").balance, 0.0)
    }
}
