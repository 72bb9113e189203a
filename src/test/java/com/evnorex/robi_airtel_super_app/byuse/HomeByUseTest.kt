package com.evnorex.robi_airtel_super_app.byuse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.initializers.FacebookAnalyticsInitializer
import com.evnorex.robi_airtel_super_app.ui.features.contact.PhoneBookProvider
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

// Jobs 31-54, 87-91 and 97 (the super app's home, its tabs, balance card, profile, offers, recharge, loan, usage history) run
// by use: signed in from the launcher to the home, then tapped through as a user would, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class HomeByUseTest : ByUse() {
    // Jobs 32, 36 and 38: the home draws the server's sections (quick links, packs you may like, trending offers, what's
    // new).
    @Test
    fun homeDrawsTheServersSections() {
        val a = home("8801812032101")
        for (section in listOf("Quick links", "Usage history", "Packs you may like", "Trending offers", "What's new")) {
            assertTrue("no '$section' on the home", Scroll.to(a, section))
        }
    }

    // Job 38: a trending offer's card opens its link in the app (the deals of the first, recharge of the other), not
    // "Coming soon".
    @Test
    fun trendingOfferCardOpensItsLink() {
        val a = home("8801812032108")
        assertTrue(Scroll.to(a, "Trending offers"))
        // the cards are the clickables after the section's "See all" chevron
        Ui.nodes(a).dropWhile { Ui.text(it) != "Trending offers" }.dropWhile { Ui.text(it) != "chevron right" }
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "1 GB 3 Days") != null || Ui.find(a, "Pay now") != null })
        assertNull(Ui.find(a, "Coming soon"))
    }

    // Job 38: Trending offers' "See all" opens the offers, and a What's new card (robiairtel://myplan) the plan builder,
    // neither "Coming soon".
    @Test
    fun seeAllAndWhatsNewCardOpenTheirPages() {
        val a = home("8801812032110")
        assertTrue(Scroll.to(a, "Trending offers"))
        Ui.nodes(a).dropWhile { Ui.text(it) != "Trending offers" }.first { Ui.text(it) == "See all" }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Your balance")
        assertNull(Ui.find(a, "Coming soon"))
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(Scroll.to(a, "What's new"))
        // the first card: the first clickable after the header's chevron
        Ui.nodes(a).dropWhile { Ui.text(it) != "What's new" }.dropWhile { Ui.text(it) != "chevron right" }
            .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Easy plan")
        assertNull(Ui.find(a, "Coming soon"))
    }

    // Job 110: the app's referral link (robiairtel://app_referral) opens the referral page with the customer's link;
    // "Later" goes back to the home.
    @Test
    fun referralPageGoesBackOnLater() {
        val a = home("8801812032109")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://app_referral")))
        shows(a, "Your referral link")
        Ui.click(a, "Later", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Your referral link") == null && Ui.find(a, "১০০.০০") != null })
    }

    // Job 39: the elite section lists the partner discounts, each with its amount and a "Read more".
    @Test
    fun eliteSectionListsDiscounts() {
        val a = home("8801812032102")
        assertTrue(Scroll.to(a, "Elite discounts"))
        assertTrue(Scroll.to(a, "Read more"))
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
        // Job 91: today's check-in claimed: the server credits the day's points (5) and the sheet says so
        shows(a, "Day 1")
        Ui.click(a, "Claim now")
        shows(a, "You have successfully claimed ৫ points")
        assertEquals(5, TestServer.server.state.account("8801812032105").points)
    }

    private fun bn(s: String) = s.map { if (it in '0'..'9') '০' + (it - '0') else it }.joinToString("")

    /** Profile's Accounts tab with the own number loaded (the settings entries open their pages for the primary number). */
    private fun accounts(msisdn: String): Activity {
        val a = home(msisdn)
        Ui.click(a, bn(msisdn))
        shows(a, "Accounts")
        Ui.click(a, "Accounts")
        // the list's own entry (the header's number contains it): the list and its primary flag have loaded
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, bn("0" + msisdn.drop(3)), exact = true) != null })
        return a
    }

    // Job 90: the Accounts tab's "Add line" takes a number and sends an OTP; the OTP typed, the success page names the
    // number, and back on Accounts the server lists it as linked (1 of 5).
    @Test
    fun numberAddedWithOtpFromAccounts() {
        val a = accounts("8801814400101")
        Ui.click(a, "Add line")
        Ui.type(a, "01814400102")
        Ui.click(a, "Login tab screen")
        shows(a, "OTP sent to 01814400102")
        // the number's page (its field) has gone: the OTP field is the only one
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Login tab screen") == null })
        Ui.type(a, TestServer.server.state.lastOtp("8801814400101")!!)
        shows(a, "You have successfully added an account")
        Ui.click(a, "Done")
        shows(a, "My numbers ১/৫")
        shows(a, "০১৮১৪৪০০১০২")
    }

    // Job 89: with two numbers linked, "Delete numbers", one ticked and the sheet's Confirm drop that one at the server (the
    // signed-in number and its session stay); the other tapped is switched to: the server signs it in and the home shows it.
    @Test
    fun linkedNumberIsSwitchedToAndAnotherRemoved() {
        val server = TestServer.server.state
        server.account("8801814400501").linked.addAll(listOf("8801814400502", "8801814400503"))
        val a = accounts("8801814400501")
        shows(a, "My numbers ২/৫")
        Ui.click(a, "Delete numbers")
        Ui.click(a, "০১৮১৪৪০০৫০৩")
        // the header's delete icon: the first clickable after its count
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) {
            val nodes = Ui.nodes(a)
            nodes.drop(nodes.indexOfFirst { Ui.text(it).contains("My numbers") } + 1).first { it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Ui.waitFor(3_000) { Ui.find(a, "Remove secondary account") != null }
        })
        Ui.click(a, "Confirm", exact = true)
        assertTrue(Ui.waitFor(20_000) { server.account("8801814400501").linked == listOf("8801814400502") })
        shows(a, "My numbers ১/৫")
        // read under the stand-in's lock: its threads may add accounts (a map resizing) while the page reloads
        assertTrue(synchronized(server) { server.accounts.containsKey("8801814400501") && server.tokens.containsValue("8801814400501") })
        Ui.click(a, "০১৮১৪৪০০৫০২")
        shows(a, "৮৮০১৮১৪৪০০৫০২")
        assertTrue(synchronized(server) { server.tokens.containsValue("8801814400502") })
    }

    /** Account deletion's OTP page: Settings' "Deactivate links", Next, and the reconsider sheet's request sent. */
    private fun deletionOtp(msisdn: String): Activity {
        val a = accounts(msisdn)
        Ui.click(a, "Settings")
        Ui.click(a, "Deactivate links")
        Ui.click(a, "Next", exact = true)
        Ui.click(a, "Want to logout instead")
        Ui.click(a, "Cancel deletion request")
        shows(a, "OTP sent to")
        return a
    }

    // Job 93: Settings' "Deactivate links" opens account deletion; the preset reason's Next opens the reconsider page,
    // whose sheet sends the request ("Cancel deletion request"); the OTP submitted closes the account at the server, and
    // "Go back" (then OK) signs out to the guest start.
    @Test
    fun accountDeletedWithOtpSignsOut() {
        val a = deletionOtp("8801814400201")
        val server = TestServer.server.state
        Ui.type(a, server.lastOtp("8801814400201")!!)
        Ui.click(a, "Submit")
        shows(a, "You will be logged out of this account.")
        assertFalse(server.accounts.containsKey("8801814400201"))
        Ui.click(a, "Go back")
        Ui.click(a, "OK", exact = true)
        shows(a, "Get OTP", 30_000)
    }

    // Job 93, a wrong OTP: "Too many attempts exceeded" shows, and its "Go back" returns to the page before; the account
    // stays.
    @Test
    fun wrongDeletionOtpGoesBack() {
        val a = deletionOtp("8801814400202")
        Ui.type(a, TestServer.server.state.lastOtp("8801814400202")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        Ui.click(a, "Submit")
        shows(a, "Too many attempts exceeded")
        Ui.click(a, "Go back")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Too many attempts exceeded") == null && Ui.find(a, "Want to logout instead") != null })
        assertTrue(TestServer.server.state.accounts.containsKey("8801814400202"))
    }

    // Job 97: the reconsider page of account deletion (Settings' "Deactivate links", Next) offers "Switch plan": the
    // packages a number may move to. Migrate asks the server: a prepaid number may proceed, and the OTP sent moves it, kept
    // at the server; asked again, it is told it has moved (and sent to recharge).
    @Test
    fun migrationToAPrepaidPackage() {
        val a = accounts("8801814400401")
        Ui.click(a, "Settings")
        Ui.click(a, "Deactivate links")
        Ui.click(a, "Next", exact = true)
        Ui.click(a, "Switch plan")
        shows(a, "Prepaid Smart")
        Ui.click(a, "Migrate", exact = true)
        shows(a, "Migrate to Robi prepaid")
        Ui.click(a, "Proceed", exact = true)
        shows(a, "OTP sent to")
        Ui.type(a, TestServer.server.state.lastOtp("8801814400401")!!)
        Ui.click(a, "Submit")
        shows(a, "Migration successful")
        assertTrue(TestServer.server.state.account("8801814400401").profile.has("migrated"))
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Ui.click(a, "Migrate", exact = true)
        shows(a, "Your number has already moved to a new package")
        assertNotNull(Ui.find(a, "Go to recharge"))
        assertNull(Ui.find(a, "Proceed", exact = true))
    }

    // Job 94: Settings' payment-method entry ("Change number") shows no saved method; "Add payment method" lists the
    // server's methods, and bKash starts saving it through a payment: the gateway's page opens, the invoice stays unpaid.
    @Test
    fun paymentMethodAddedAtTheGatewayUnpaid() {
        val a = accounts("8801814400301")
        Ui.click(a, "Settings")
        Ui.click(a, "Change number")
        shows(a, "No saved payment methods")
        // "Add payment method" is enabled once the saved list is in
        assertTrue(Ui.waitFor(30_000) {
            runCatching { Ui.click(a, "Add payment method") }.isSuccess && Ui.waitFor(5_000) { Ui.find(a, "bKash") != null }
        })
        Ui.click(a, "bKash")
        val server = TestServer.server.state
        assertTrue(Ui.waitFor(20_000) { synchronized(server) { server.invoices.values.any {
            it["msisdn"].asString == "8801814400301" && it["purpose"].asString.contains("initiate_save_method") && it["payment_status"].asString == "unpaid"
        } } })
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Nagad") == null })
        shows(a, "Add payment method")
    }

    // Job 92: Settings' social entry ("App permission") opens Social login with the server's sign-in methods, each offered
    // to connect. "Connect to Facebook" opens the SDK's login screen (the SDK started as App Startup starts it); its
    // answer, handed back to the activity as that screen hands it, links the Facebook user to the signed-in number at
    // the server; the page then shows the linked account, whose "Confirm" in its unlink sheet unlinks it; another link in the same
    // visit shows as well.
    @Test
    fun facebookIsLinkedFromSocialLogin() {
        FacebookAnalyticsInitializer().create(Start.app)
        val a = accounts("8801814400401")
        Ui.click(a, "Settings")
        Ui.click(a, "App permission")
        shows(a, "Connect to Google")
        val link = { id: String ->
            Ui.click(a, "Connect to Facebook")
            assertTrue(Ui.waitFor(30_000) { shadowOf(a).peekNextStartedActivityForResult() != null })
            val login = shadowOf(a).nextStartedActivityForResult.intent
            val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
            val token = AccessToken("fb-$id", request.applicationId, id, request.permissions, null, null, null, null, null, null)
            shadowOf(a).receiveResult(login, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
            assertTrue(Ui.waitFor(30_000) { TestServer.server.state.socials["facebook:fb-$id"] == "8801814400401" })
        }
        link("40401")
        Ui.click(a, "fb-40401")
        Ui.click(a, "Confirm", exact = true)
        shows(a, "Connect to Facebook")
        assertNull(TestServer.server.state.socials["facebook:fb-40401"])
        // a second link in the same visit shows too
        link("40402")
        shows(a, "fb-40402")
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

    // Jobs 55 and 51: an offer card opens its pack details (through its add-on sheet); an add-on chosen on the page (30),
    // the balance (300) covers pack and add-on, so only "Balance" is offered, its invoice reading the balance left (72);
    // "Buy now" buys both at the server, which takes their price (198 + 30) from the balance and keeps the add-on; the
    // home then shows the balance left.
    @Test
    fun offerCardOpensPackDetailsAndBuysFromBalance() {
        val server = TestServer.server.state.account("8801812032107")
        server.balance = 300.0
        val a = home("8801812032107", "৩০০.০০")
        Ui.click(a, "Super deals")
        Ui.click(a, "Bundle")
        Ui.click(a, "2 GB + 100 min 7 Days")
        Ui.click(a, "Buy now")
        shows(a, "Pack details")
        shows(a, "Buying for")
        addOn(a, "Extra 2 GB")
        val rows = listOf("Pack price" to "৳ ১৯৮", "Extra 2 GB" to "৳ ৩০", "Balance after purchase" to "৳ ৭২")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.texts(a).zipWithNext().containsAll(rows) })
        assertNull(Ui.dump(a), Ui.find(a, "Balance and recharge"))
        Ui.click(a, "Buy now")
        assertTrue("balance still ${server.balance}", Ui.waitFor(10_000) { server.balance == 72.0 })
        assertEquals("2 GB + 100 min 7 Days", server.history.single()["title"].asString) // for the usage history
        synchronized(TestServer.server.state) { assertEquals(listOf(2101, 9201), server.packs.map { it["id"].asInt }) }
        Ui.click(a, "Home")
        shows(a, "৭২.০০")
    }

    /** Chooses the pack page's add-on [name] in its add-on sheet, confirmed by the sheet's "Buy now" (the page's own is under it). */
    private fun addOn(a: Activity, name: String) {
        Ui.click(a, "Tap to add other addons")
        Ui.click(a, name)
        generateSequence(Ui.nodes(a).last { Ui.text(it) == "Buy now" }) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
    }

    // Jobs 45 and 46: recharge for another number: the number typed, an amount picked and a payment method tapped, "Pay now"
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
        val invoice = invoices.firstOrNull { it["msisdn"].asString == "8801812032501" && it["payment_status"].asString == "unpaid" }
        assertNotNull("no invoice: $invoices", invoice)
        assertEquals(50.0, invoice!!["amount"].asDouble, 0.0) // the amount of the request's breakdown
        // Job 47: the gateway gives up on the unpaid payment and returns to its failed address; the result screen reads
        // the invoice's status at the server and shows the recharge failed, its number not recharged, and a way to try again.
        val web = Views.all().filterIsInstance<WebView>().single()
        val failed = Uri.parse(TestServer.server.url() + "pay/${invoice!!["invoice_id"].asString}/failed")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = failed
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        shows(a, "Recharge failed")
        shows(a, "০১৮১২০৩২৫০২")
        shows(a, "Payment not completed")
        shows(a, "Try again")
    }

    // Job 119: the server's Google Pay method ("gpay", its merchant's logo with a "New" badge) picked for a recharge: Pay
    // now hands Google Pay the amount and the merchant; its stand-in answers cancelled, so nothing is paid or recharged.
    @Test
    fun rechargeHandedToGooglePayEndsUnpaid() {
        val a = home("8801812034501")
        Ui.click(a, "Recharge")
        shows(a, "Pay now")
        Ui.type(a, "01812034502", index = 0)
        Ui.click(a, "৫০", exact = true)
        assertTrue(Scroll.to(a, "New"))
        // the tile carries no text: it is the one the badge sits on, just before it on screen
        val nodes = Ui.nodes(a)
        nodes.take(nodes.indexOfFirst { Ui.text(it) == "New" }).last { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "New", exact = true) == null }) // the badge hides once its tile is picked
        Ui.click(a, "Pay now")
        val component = (a.application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
        val field = component.javaClass.getDeclaredField("providePaymentsClientProvider").apply { isAccessible = true }
        val gpay = (field.get(component) as javax.inject.Provider<*>).get() as com.google.android.gms.wallet.PaymentsClient
        assertTrue("${gpay.requests}", Ui.waitFor(20_000) { gpay.requests.any { "\"totalPrice\":\"50\"" in it && "MERCHANT_TEST" in it } })
        shows(a, "Pay now")
        assertTrue(TestServer.server.state.invoices.values.none { it["msisdn"].asString == "8801812034501" })
    }

    // Job 49: the home's "Emergency loan" quick link opens the Jhotpot loan page with the server's balance loans; a loan
    // picked and confirmed is provisioned at the server, which credits its amount (10) to the balance.
    @Test
    fun emergencyLoanIsTakenFromTheQuickLink() {
        val a = home("8801814349001")
        assertTrue(Scroll.to(a, "Emergency loan"))
        Ui.click(a, "Emergency loan")
        Ui.click(a, "৳10", exact = true)
        shows(a, "Repay ৳ ১১")
        Ui.click(a, "Confirm")
        shows(a, "Balance recharged successfully")
        val server = TestServer.server.state.account("8801814349001")
        assertEquals(110.0, server.balance, 0.0)
        assertEquals(10.0, server.profile["loan_due"].asDouble, 0.0)
        assertEquals("loan", server.history.single()["kind"].asString) // for the usage history
    }

    // Job 49: the loan page's request failing with a plain server error (no not-eligible answer) shows the error with
    // its retry, not a page loading for ever; retried once the server answers, the loans show.
    @Test
    fun emergencyLoanFailureShowsTheRetry() {
        val a = home("8801814349002")
        val catalogues = TestServer.server.state.catalogues
        val loans = catalogues.getValue("loans")
        // loans without items: the server fails the loan request (500, a body with no error block)
        catalogues["loans"] = JsonParser.parseString("""{"api": "operator", "paths": ["loan_balance"]}""").asJsonObject
        try {
            assertTrue(Scroll.to(a, "Emergency loan"))
            Ui.click(a, "Emergency loan")
            shows(a, "Something went wrong")
        } finally {
            catalogues["loans"] = loans
        }
        Ui.click(a, "Retry", exact = true)
        shows(a, "৳10")
    }

    // Job 50: the "Usage history" quick link opens the history with the server's tabs; the Recharge tab lists the
    // server's recharges, and the Usage tab opens its Internet and SMS sub-tabs.
    @Test
    fun usageHistoryTabsShowTheServersHistory() {
        // what the number did before: a pack bought and a loan taken (the server's history of them)
        val now = System.currentTimeMillis()
        TestServer.server.state.account("8801814350001").history.apply {
            add(JsonParser.parseString("""{"kind": "pack", "title": "1 GB 3 Days", "amount": 49, "data": "1 GB", "at": $now}""").asJsonObject)
            add(JsonParser.parseString("""{"kind": "loan", "title": "Emergency balance", "amount": 10, "at": $now}""").asJsonObject)
        }
        val a = home("8801814350001")
        assertTrue(Scroll.to(a, "Usage history"))
        Ui.click(a, "Usage history")
        // the home (its own "Recharge" buttons) has gone: the tab is the only "Recharge"
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Summary") != null && Ui.texts(a).count { it == "Recharge" } == 1 })
        // the summary: what each use came to
        Ui.click(a, "Summary", exact = true)
        shows(a, "Packs bought")
        shows(a, "Tk 49")
        Ui.click(a, "Recharge", exact = true)
        shows(a, "Recharge by bKash")
        shows(a, "Tk 50")
        Ui.click(a, "Usage", exact = true)
        shows(a, "SMS")
        Ui.click(a, "Internet", exact = true)
        shows(a, "1 GB 3 Days")
        Ui.click(a, "Loan", exact = true)
        shows(a, "Emergency balance")
        shows(a, "Tk 10")
    }

    // Job 50: a message from a number with no saved contact is titled by its direction in the Usage tab's SMS sub-tab.
    @Test
    fun anIncomingSmsIsTitledIncoming() {
        TestServer.server.state.account("8801814350002").history.add(JsonParser.parseString(
            """{"kind": "sms", "msisdn": "8801812999001", "type": "incoming", "amount": 0, "at": ${System.currentTimeMillis()}}""").asJsonObject)
        val a = home("8801814350002")
        assertTrue(Scroll.to(a, "Usage history"))
        Ui.click(a, "Usage history")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Summary") != null && Ui.texts(a).count { it == "Recharge" } == 1 })
        Ui.click(a, "Usage", exact = true)
        // a tap while the tabs still slide is lost: tapped again until the message's row (its cost) shows
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.click(a, "SMS", exact = true); Ui.waitFor(3_000) { Ui.find(a, "Tk 0") != null } })
        assertNotNull(Ui.dump(a), Ui.find(a, "Incoming"))
        assertNull(Ui.dump(a), Ui.find(a, "Outgoing"))
    }

    // Job 52: an advance pack card of Super deals opens the picker of its advance packs (the server's list); one chosen
    // and "Offer details" tapped, its pack details open to buy it.
    @Test
    fun advancePackIsChosenInItsPicker() {
        val a = home("8801814352001")
        Ui.click(a, "Super deals")
        Ui.click(a, "Bundle")
        Ui.click(a, "Advance 20 GB 30 Days")
        Ui.click(a, "Advance 25 GB 30 Days")
        Ui.click(a, "Offer details")
        shows(a, "Pack details")
        shows(a, "Advance 25 GB 30 Days")
        shows(a, "৫৯৯")
    }

    // Job 53: a pack with a free app (its card priced in taka) opens the OTT picker with the server's apps; one picked
    // ("1 of 1") and an add-on ticked, "Buy now" opens the pack's details with both to buy it; the page's own sheet keeps
    // the pack to its one app.
    @Test
    fun ottAppIsPickedForItsPack() {
        val a = home("8801814353001")
        Ui.click(a, "Super deals")
        Ui.click(a, "Bundle")
        shows(a, "Tk ৩৯৯") // its price in taka (not "coins": those are the points of a loyalty pack)
        Ui.click(a, "10 GB + OTT 30 Days")
        shows(a, "Choose an OTT pack")
        Ui.click(a, "Toffee")
        shows(a, "১ of ১ apps selected")
        Ui.click(a, "Extra 5 GB")
        Ui.click(a, "Buy now")
        shows(a, "Pack details")
        shows(a, "Buying for")
        // the page's card lists the add-on and the app chosen; the balance left counts the add-on (100 - 399 - 44)
        val rows = listOf("Extra 5 GB" to "৳ ৪৪", "Toffee" to "৫৯", "Balance after purchase" to "৳ -৩৪৩")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.texts(a).zipWithNext().containsAll(rows) })
        // the page's own add-on sheet (offered to add more for another number) opens with Toffee ticked, the pack's one app;
        // Hoichoi ticked in its place takes it on the page and in the purchase (its recharge's invoice at the server)
        Ui.click(a, "Others", exact = true)
        Ui.click(a, "Tap to add other addons")
        shows(a, "১ of ১ apps selected")
        val inSheet = { s: String -> // the sheet's rows come after the page's ("Toffee", "Buy now")
            generateSequence(Ui.nodes(a).last { Ui.text(it) == s }) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Ui.idle()
        }
        inSheet("Toffee")
        shows(a, "০ of ১ apps selected")
        inSheet("Hoichoi")
        inSheet("Buy now")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.texts(a).zipWithNext().contains("Hoichoi" to "৯৯") && Ui.find(a, "Toffee") == null })
        Ui.click(a, "Self", exact = true)
        Ui.click(a, "Balance and recharge")
        Ui.click(a, "Buy now")
        shows(a, "Confirm payment")
        val bought = synchronized(TestServer.server.state) { TestServer.server.state.invoices.values.single { it["msisdn"].asString == "8801814353001" } }
        assertEquals(listOf("hoichoi_30"), bought["purchase"].asJsonObject["subscriptions"].asJsonArray.map { it.asJsonObject["planName"].asString })
    }

    // Job 54: the Redeem points tab lists the server's loyalty packs; one confirmed is redeemed at the server, which takes
    // its price (300) from the points, not the balance, and the page says "Redeemed!".
    @Test
    fun packIsRedeemedWithPoints() {
        val account = TestServer.server.state.account("8801814354001")
        account.points = 500
        val a = home("8801814354001")
        Ui.click(a, "Super deals")
        Ui.click(a, "Redeem points")
        Ui.click(a, "3 GB 7 Days for points")
        shows(a, "Redeem your points for this pack?")
        Ui.click(a, "Confirm")
        shows(a, "Redeemed!")
        assertEquals(200, account.points)
        assertEquals(100.0, account.balance, 0.0)
        assertTrue(account.packs.any { it["id"].asInt == 3101 })
    }

    // Job 56: a pack bought for another number: "Others" with a malformed number typed ("01819") says so and keeps
    // "Buy now" off; the recipient typed, "Buy now" gifts the pack at the server, which takes its price (49) from the
    // giver's balance and gives the pack to the recipient; the giver's home then shows the balance left (51).
    @Test
    fun packGiftedToAnotherNumber() {
        val a = home("8801812032521")
        Ui.click(a, "Super deals")
        Ui.click(a, "1 GB 3 Days")
        shows(a, "Buying for")
        Ui.click(a, "Others", exact = true)
        Ui.type(a, "01819", index = 0)
        shows(a, "Invalid mobile number")
        val buy = Ui.find(a, "Buy now")!!
        assertTrue(Ui.dump(a), generateSequence(buy) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config.contains(SemanticsProperties.Disabled))
        Ui.type(a, "01812032522", index = 0)
        Ui.click(a, "Buy now")
        val server = TestServer.server.state
        assertTrue("no pack given", Ui.waitFor(10_000) { server.account("8801812032522").packs.isNotEmpty() })
        assertEquals(51.0, server.account("8801812032521").balance, 0.0)
        assertFalse(server.accounts.containsKey("8801819"))
        Ui.click(a, "Home")
        shows(a, "৫১.০০")
    }

    // Job 55, the balance short of the pack and its add-on chosen on the page (90 of 198 + 30): "Balance and recharge" shows on
    // the page's invoice what the balance pays (90) and the amount left to pay (138); "Buy now" starts a recharge of that
    // rest at the server and opens its invoice's gateway page, where it stays unpaid: nothing is bought, the balance kept.
    @Test
    fun packWithAShortBalanceIsPaidByARechargeAtTheGateway() = packPaidByARecharge("8801812036501", null)

    // Job 56, the same for the pack given to another number: the gift's recharge opens the gateway; nothing is given.
    @Test
    fun packGiftedWithAShortBalanceIsPaidByARechargeAtTheGateway() = packPaidByARecharge("8801812036511", "01812036512")

    private fun packPaidByARecharge(msisdn: String, recipient: String?) {
        val server = TestServer.server.state
        server.account(msisdn).balance = 90.0
        val a = home(msisdn, "৯০.০০")
        Ui.click(a, "Super deals")
        Ui.click(a, "Bundle")
        Ui.click(a, "2 GB + 100 min 7 Days")
        Ui.click(a, "Buy now")
        shows(a, "Buying for")
        if (recipient != null) {
            Ui.click(a, "Others", exact = true)
            Ui.type(a, recipient, index = 0)
        }
        addOn(a, "Extra 2 GB")
        Ui.click(a, "Balance and recharge")
        // the page's invoice: the balance pays 90 of the 198 + 30, 138 is left to pay
        val rows = listOf("Pack price" to "৳ ১৯৮", "Extra 2 GB" to "৳ ৩০", "Paid from balance" to "৳ ৯০", "Amount to pay" to "৳ ১৩৮")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.texts(a).zipWithNext().containsAll(rows) })
        Ui.click(a, "Buy now")
        shows(a, "Confirm payment")
        val invoices = server.invoices.values.filter { it["msisdn"].asString == msisdn }
        assertEquals("$invoices", listOf(138.0 to "unpaid"), invoices.map { it["amount"].asDouble to it["payment_status"].asString })
        val page = TestServer.server.url() + "pay/" + invoices.single()["invoice_id"].asString
        assertTrue(Ui.waitFor(20_000) { webPage(a.window.decorView) == page })
        assertEquals(90.0, server.account(msisdn).balance, 0.0)
        assertTrue(server.account(msisdn).packs.isEmpty() && server.accounts["88$recipient"]?.packs.orEmpty().isEmpty())
    }

    // Jobs 58 and 59: the home's "Make your own plan" Proceed opens the plan builder priced from the server's combinations
    // (1 GB, 7 days: 25); 2 GB picked on the Internet slider prices the plan at 40, which "Get" buys from the balance,
    // for oneself (not "Gifted").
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
        // bought for oneself: the plan's card reads Active, not Gifted
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Active", exact = true) != null })
        assertNull(Ui.find(a, "Gifted"))
    }

    // Job 59, the balance short of the plan (10 of 25): "Balance and recharge" shows the amount to pay; "Get" starts a
    // recharge of the rest (15) at the server and opens the gateway's page (its invoice's), where it stays unpaid.
    @Test
    fun easyPlanWithAShortBalanceIsPaidByARechargeAtTheGateway() {
        val msisdn = "8801812032581"
        TestServer.server.state.account(msisdn).balance = 10.0
        val a = home(msisdn, "১০.০০")
        assertTrue(Ui.waitFor(90_000) {
            Scroll.to(a, "Proceed", steps = 10) && runCatching { Ui.click(a, "Proceed", exact = true) }.isSuccess
                && Ui.waitFor(5_000) { Ui.find(a, "Myself") != null }
        })
        Ui.click(a, "Buy now for Tk ২৫")
        Ui.click(a, "Balance and recharge")
        shows(a, "Amount to pay")
        Ui.click(a, "Get", exact = true)
        shows(a, "Confirm payment")
        val invoices = TestServer.server.state.invoices.values.filter { it["msisdn"].asString == msisdn }
        assertEquals("$invoices", listOf(15.0 to "unpaid"), invoices.map { it["amount"].asDouble to it["payment_status"].asString })
        gatewayShows(invoices.single()["invoice_id"].asString)
    }

    // Job 60, the gift paid by "Recharge using card": once the OTP is typed the server opens an invoice of the plan's price
    // (25) for the giver and the gateway's page shows it, unpaid; the giver's balance is untouched and nothing is given yet.
    @Test
    fun easyPlanGiftThroughARechargeOpensTheGateway() {
        val server = TestServer.server.state
        giftPlan("8801812032591", "01812032592", "Recharge using card")
        assertTrue(Ui.waitFor(20_000) { synchronized(server) { server.invoices.values.any { it["msisdn"].asString == "8801812032591" } } })
        val invoice = synchronized(server) { server.invoices.values.single { it["msisdn"].asString == "8801812032591" } }
        assertEquals(25.0 to "unpaid", invoice["amount"].asDouble to invoice["payment_status"].asString)
        gatewayShows(invoice["invoice_id"].asString)
        assertEquals(100.0, server.account("8801812032591").balance, 0.0)
        assertTrue(server.account("8801812032592").packs.isEmpty())
    }

    /** The gateway's page on screen: the one web view has loaded the invoice's payment page. */
    private fun gatewayShows(invoiceId: String) {
        assertTrue(Ui.waitFor(20_000) { Views.all().filterIsInstance<WebView>().singleOrNull()?.let { shadowOf(it).lastLoadedUrl }
            ?.endsWith("/pay/$invoiceId") == true })
    }

    // Job 60: the plan built as a gift: "Gift", the recipient typed on the purchase page, "Get" and the terms' OK send an OTP
    // to the giver; the OTP typed, the server gives the plan to the recipient and takes its price (25) from the giver, and
    // the OTP page gives way to the result page, whose plan card reads Gifted.
    @Test
    fun easyPlanGiftedWithOtp() {
        val server = TestServer.server.state
        val a = giftPlan("8801812032551", "01812032552")
        assertTrue("no plan given", Ui.waitFor(20_000) { server.account("8801812032552").packs.isNotEmpty() })
        assertEquals(75.0, server.account("8801812032551").balance, 0.0)
        shows(a, "Activate easy plan")
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Gifted", exact = true) != null })
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Enter OTP") == null })
    }

    // Job 60, a malformed recipient ("01819"): once the OTP is typed the server refuses the gift, and the page says so;
    // nothing is taken and no such number is made.
    @Test
    fun easyPlanGiftToAMalformedNumberIsRefused() {
        val server = TestServer.server.state
        val a = giftPlan("8801812032571", "01819")
        shows(a, "Invalid mobile number: 01819")
        assertEquals(100.0, server.account("8801812032571").balance, 0.0)
        assertFalse(server.accounts.containsKey("8801819"))
    }

    /** The plan builder's plan (25) gifted to [recipient] (paid as [option] says, if given): "Gift", the number typed, "Get", the terms' OK, then the OTP typed. */
    private fun giftPlan(msisdn: String, recipient: String, option: String? = null): Activity {
        val a = home(msisdn)
        assertTrue(Ui.waitFor(90_000) {
            Scroll.to(a, "Proceed", steps = 10) && runCatching { Ui.click(a, "Proceed", exact = true) }.isSuccess
                && Ui.waitFor(5_000) { Ui.find(a, "Myself") != null }
        })
        shows(a, "Buy now for Tk ২৫")
        Ui.click(a, "Gift", exact = true)
        Ui.click(a, "Buy now for Tk ২৫")
        shows(a, "Enter gift recipient number")
        Ui.type(a, recipient, index = 0)
        option?.let { Ui.click(a, it) }
        Ui.click(a, "Get", exact = true)
        Ui.click(a, "OK", exact = true)
        shows(a, "Enter OTP")
        // the purchase page (its recipient field) has gone: the OTP field is the only one
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Enter gift recipient number") == null })
        Ui.type(a, TestServer.server.state.lastOtp(msisdn)!!, index = 0)
        return a
    }

    // Job 61: the plan builder's easy-score row opens EasyScore (the server's score and custom offer); "Get offer" and the
    // sheet's "Get offer" redeem the offer at the server, and the result page reads "Redeemed".
    @Test
    fun easyScoreOfferIsRedeemedFromThePlanBuilder() {
        val a = home("8801812032561")
        assertTrue(Ui.waitFor(90_000) {
            Scroll.to(a, "Proceed", steps = 10) && runCatching { Ui.click(a, "Proceed", exact = true) }.isSuccess
                && Ui.waitFor(5_000) { Ui.find(a, "Myself") != null }
        })
        shows(a, "Easyscore text for easy score")
        Ui.click(a, "Easyscore text for easy score")
        shows(a, "2 GB internet 7 Days")
        Ui.click(a, "Get offer", exact = true)
        shows(a, "Redeem your points for this pack?")
        Ui.nodes(a).last { Ui.text(it) == "Get offer" }.let { (if (it.config.contains(SemanticsActions.OnClick)) it else it.parent!!) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Redeemed")
        assertEquals("ES1", TestServer.server.state.account("8801812032561").profile.get("easy_score_redeemed")?.asString)
    }

    // Job 35: a birthday card among the server's CSO cards shows on the home; "Claim gift" claims it at the server, which
    // answers with the gift that the claimed dialog shows.
    @Test
    fun birthdayCardsGiftIsClaimed() {
        val catalogues = TestServer.server.state.catalogues
        catalogues["contextual_cards"] = JsonParser.parseString("""{"paths": ["contextual_cards"], "items": [{"id": 81,
            "type": "birthday", "title": "Happy birthday!", "description": "A gift from us on your day",
            "button": [{"type": "Secondary", "label": "Not now"}, {"type": "Primary", "label": "Claim gift", "link": null}],
            "gift": {"title": "Birthday gift added", "description": "1 GB internet for 7 days"}}]}""").asJsonObject
        try {
            val a = home("8801814203501")
            assertTrue(Scroll.to(a, "Claim gift"))
            Ui.click(a, "Claim gift")
            shows(a, "Birthday gift added")
            assertTrue(TestServer.server.state.account("8801814203501").profile.has("claimed_gift"))
        } finally {
            catalogues.remove("contextual_cards")
        }
    }

    // Job 35: an offer card among the server's CSO cards opens its button's link (robiairtel://deals: the Offers page).
    @Test
    fun csoOfferCardsButtonOpensItsLink() {
        val catalogues = TestServer.server.state.catalogues
        catalogues["contextual_cards"] = JsonParser.parseString("""{"paths": ["contextual_cards"], "items": [{"id": 82,
            "type": "offer", "title": "Weekend data", "description": "10 GB for the weekend", "offer_end_at": 4102444800,
            "button": [{"type": "Primary", "label": "See the offers", "link": {"type": "in_app", "url": "robiairtel://deals"}}]}]}""").asJsonObject
        try {
            val a = home("8801814203502")
            shows(a, "See the offers") // at the top of the home, below the balance
            Ui.click(a, "See the offers")
            shows(a, "Your balance")
            assertNull(Ui.find(a, "Coming soon"))
        } finally {
            catalogues.remove("contextual_cards")
        }
    }

    // Job 105: the More menu's Search opens global search, whose Cancel leaves it for the home.
    @Test
    fun searchIsLeftByCancel() {
        Start.signIn("8801812032112")
        val s = com.evnorex.robi_airtel_super_app.MoreMenu.run { tap(open(Start.home()), "Search") }
        shows(s, "Cancel")
        Ui.click(s, "Cancel", exact = true)
        assertTrue(Ui.dump(s), Ui.waitFor(20_000) { Ui.find(s, "Cancel", exact = true) == null && Ui.find(s, "১০০.০০") != null })
    }

    // Job 35: the new-SIM offer the server gives with the balance shows on the home; "Check rewards" claims it at the server
    // and opens its link (the Offers page).
    @Test
    fun newSimOfferIsClaimedFromTheHome() {
        val profile = TestServer.server.state.account("8801815300101").profile
        profile.addProperty("is_eligible_for_new_sim_offer", true)
        profile.add("new_sim_offer", JsonParser.parseString("""{"title": "New SIM rewards", "sub_title": "Up to 5 GB",
            "claim_button": {"label": "Check rewards", "link": {"type": "in_app", "url": "robiairtel://new_sim_offer"}}}"""))
        val a = home("8801815300101")
        shows(a, "Check rewards", 30_000) // the top of the home, with the balance
        Ui.click(a, "Check rewards")
        // the Offers page, the home with its card left behind
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Your balance") != null && Ui.find(a, "Check rewards") == null })
        assertTrue(Ui.waitFor(20_000) { profile.has("new_sim_offer_claimed") })
    }

    /** The account's internet pack (1 GB 3 Days, auto-renewed) and minutes pack (50 Min 3 Days), as bought. */
    private fun withPacks(msisdn: String) = TestServer.server.state.account(msisdn).packs.apply {
        add(JsonParser.parseString("""{"id": "D1", "title": "1 GB 3 Days", "product_type": "data", "data_volume": "1 GB",
            "validity_text": "3 Days", "auto_renewal": true}""").asJsonObject)
        add(JsonParser.parseString("""{"id": "V1", "title": "50 Min 3 Days", "product_type": "voice", "minutes": "50", "validity_text": "3 Days"}""").asJsonObject)
    }

    // Job 43: Account details lists each pack in its own section (the internet pack under Internet, the minutes pack
    // under Talk, each once); the rate cutter's "View details" opens the offers.
    @Test
    fun accountDetailsListsEachPackInItsSection() {
        withPacks("8801814204301")
        val a = home("8801814204301")
        Ui.click(a, "১০০.০০")
        shows(a, "On demand balance")
        Ui.click(a, "Internet", exact = true)
        shows(a, "1 GB 3 Days")
        Ui.click(a, "Talk", exact = true)
        shows(a, "50 Min 3 Days")
        for (pack in listOf("1 GB 3 Days", "50 Min 3 Days")) assertTrue(Ui.dump(a), Ui.texts(a).count { it.trim() == pack } <= 1)
        Ui.click(a, "Internet", exact = true)
        assertTrue(Scroll.to(a, "View details", up = true))
        Ui.click(a, "View details")
        shows(a, "Your balance")
    }

    // Job 44: the internet pack's auto-renew switched off in Account details, and the sheet's "Activate" tapped, turns it
    // off at the server.
    @Test
    fun packsAutoRenewIsTurnedOff() {
        val packs = withPacks("8801814204401")
        val a = home("8801814204401")
        internetTab(a)
        shows(a, "Auto renew")
        switchAfter(a, "Auto renew", "Activate auto renewal") { packs[0]["auto_renewal"] }
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { packs[0]["auto_renewal"].asBoolean.not() })
    }

    /** Account details' Internet tab, tapped once the home has gone (the transition over) and the balance card is loaded. */
    private fun internetTab(a: Activity) {
        Ui.click(a, "১০০.০০")
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Super deals") == null && Ui.find(a, "On demand balance") != null })
        Ui.click(a, "Internet", exact = true)
    }

    /**
     * Taps the switch after [label] once it is placed (the list composes an item ahead of the scroll, and drops it with
     * what a tap opened), until [sheet] shows; again only while the label and the server's [state] are unchanged.
     */
    private fun switchAfter(a: Activity, label: String, sheet: String, state: () -> Any?) {
        val before = state()
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) {
            val nodes = Ui.nodes(a)
            val at = nodes.indexOfFirst { Ui.text(it).contains(label) }
            val switch = nodes.drop(at + 1).firstOrNull { it.config.contains(SemanticsActions.OnClick) }
            if (at >= 0 && switch != null && state() == before && generateSequence(switch.layoutInfo) { it.parentInfo }.all { it.isPlaced }) {
                switch.config[SemanticsActions.OnClick].action!!.invoke()
            }
            Ui.waitFor(3_000) { Ui.find(a, sheet) != null }
        })
    }

    // Job 44: pay-per-use switched on in Account details → Internet asks first: its sheet's "Go back" leaves it off, its
    // "Activate service" turns it on at the server and the card says so; switched off again it is off at once, with no sheet.
    @Test
    fun payPerUseIsTurnedOnAndOff() {
        withPacks("8801815204401")
        val ppu = { TestServer.server.state.account("8801815204401").profile["ppu"]?.asBoolean }
        val a = home("8801815204401")
        internetTab(a)
        shows(a, "Main balance is kept")
        switchAfter(a, "Main balance is kept", "Pay per use", ppu)
        Ui.click(a, "Go back", exact = true)
        assertNull(ppu())
        switchAfter(a, "Main balance is kept", "Pay per use", ppu)
        Ui.click(a, "Activate service", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { ppu() == true })
        // the card's text, once the sheet (whose subtitle says the same) is closed
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) { Ui.find(a, "Activate service") == null && Ui.find(a, "Main balance is used") != null })
        switchAfter(a, "Main balance is used", "Main balance is kept", ppu)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { ppu() == false })
        assertNull(Ui.dump(a), Ui.find(a, "Activate service"))
    }

    // Job 44: an internet pack not in use, its "Balance consumption status" switched on in Account details and the sheet's
    // "Activate" tapped, is in use at the server (the sheet of an auto-renewed pack is titled "Auto renew pack").
    @Test
    fun internetPackIsPutToUse() {
        val pack = withPacks("8801815204402")[0].apply { addProperty("active", false) }
        val a = home("8801815204402")
        internetTab(a)
        shows(a, "Balance consumption status")
        switchAfter(a, "Balance consumption status", "Auto renew pack") { pack["active"] }
        Ui.click(a, "Activate", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { pack["active"].asBoolean })
    }

    // Job 33: a postpaid number's "Pay bill" on the balance card offers this month's bill (515); "Pay now" opens Recharge
    // with the bill's amount, within the server's pay-bill range.
    @Test
    fun billIsPaidFromTheHomeSheet() {
        TestServer.server.state.account("8801814203301").profile.apply {
            addProperty("paytype", "postpaid")
            addProperty("total_bill", 515)
        }
        Start.signIn("8801814203301")
        val a = Start.home(ready = "Pay bill")
        if (Ui.waitFor(5_000) { Ui.find(a, "Later") != null }) Ui.click(a, "Later")
        Ui.click(a, "Pay bill")
        shows(a, "Current month bill")
        Ui.click(a, "Pay now")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "515", exact = true) != null })
    }

    // Job 37: "Packs you may like" shows the server's suggestions, each card with its validity and price; the first one
    // tapped opens its Pack details (1 GB 3 Days, 49) to buy it.
    @Test
    fun packYouMayLikeOpensItsDetails() {
        val a = home("8801814203701")
        // the section's texts, from its title on (the home's sections move as late answers come in: scrolled to again)
        fun section(): List<SemanticsNode> = Ui.nodes(a).let { n -> n.drop(n.indexOfFirst { Ui.text(it) == "Packs you may like" }.takeIf { it >= 0 } ?: n.size) }
        assertTrue(Ui.dump(a), Ui.waitFor(60_000) { Scroll.to(a, "Packs you may like", steps = 10) && section().any { Ui.text(it) == "৩ Days" } })
        val card = section().take(8).map { Ui.text(it) }
        assertTrue(card.toString(), "Validity" in card && "৳ ৪৯" in card)
        section().first { Ui.text(it) == "৩ Days" }.let { generateSequence(it) { n -> n.parent }.first { n -> n.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Pack details")
        shows(a, "1 GB 3 Days")
        shows(a, "৪৯")
        shows(a, "Buying for")
    }

    // Jobs 39, 107 and 108: the home's Elite discounts "View all" opens the Elite landing with the caller's tier; its quick
    // link "Service centres" (the server's menu cards) opens the service-centre locator.
    @Test
    fun eliteDiscountsViewAllOpensTheEliteLanding() {
        TestServer.server.state.account("8801814203901").points = 800
        val a = home("8801814203901")
        fun viewAll() = Ui.nodes(a).dropWhile { Ui.text(it) != "Elite discounts" }.firstOrNull { Ui.text(it) == "View all" }
        assertTrue(Ui.dump(a), Ui.waitFor(60_000) { Scroll.to(a, "Elite discounts", steps = 10) && viewAll() != null })
        generateSequence(viewAll()) { n -> n.parent }.first { n -> n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shows(a, "Robi Elite Gold")
        assertNull(Ui.find(a, "Coming soon"))
        Ui.click(a, "Service centres", exact = true)
        shows(a, "Agency details")
    }

    // Job 38: a News card opens its story in the in-app browser.
    @Test
    fun newsCardOpensItsStory() {
        val a = home("8801814203801")
        assertTrue(Ui.dump(a), Scroll.to(a, "How do I transfer balance?"))
        Ui.click(a, "How do I transfer balance?")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { webPage(a.window.decorView) != null })
        assertEquals("http://127.0.0.1/news/2", webPage(a.window.decorView))
    }

    // Job 34: a number with no AutoPay is asked on the home to set one up; "Set up now" opens AutoPay (none set up yet).
    @Test
    fun autoPayAlertShowsOnTheHome() {
        val a = home("8801814203401")
        shows(a, "Never run out of balance")
        Ui.click(a, "Set up now")
        shows(a, "Setup auto recharge")
        assertNull(Ui.find(a, "Coming soon"))
    }

    // Job 48: the "Balance transfer" quick link: an amount (23) and a number typed, the details' "Pay now" sends an OTP;
    // "Confirm transfer" with it moves the amount at the server, which takes the transfer fee (2) beside it, as the
    // details said (25 in all); the result shows the fee.
    @Test
    fun balanceIsTransferredWithItsFee() {
        val a = home("8801814204801")
        assertTrue(Scroll.to(a, "Balance transfer"))
        Ui.click(a, "Balance transfer")
        shows(a, "Add another Robi Airtel number")
        // the amount first: the number's check at the server is the last one asked (a later one would cancel it)
        Ui.type(a, "23", index = 1)
        Ui.type(a, "01814204802", index = 0)
        Ui.click(a, "View details")
        shows(a, "Transfer fee")
        shows(a, "৳২৫")
        Ui.click(a, "Pay now")
        shows(a, "Confirm transfer")
        // the landing (its fields) has gone: the OTP field is the only one
        assertTrue(Ui.waitFor(20_000) { Ui.find(a, "Add another Robi Airtel number") == null })
        val server = TestServer.server.state
        // typed again until the screen takes the code (typed while the screen was still coming in, it was lost)
        assertTrue(Ui.dump(a), Ui.waitFor(30_000) {
            Ui.type(a, server.lastOtp("8801814204801")!!)
            Ui.waitFor(3_000) { Ui.find(a, "Confirm transfer")?.let { generateSequence(it) { n -> n.parent }.any { n ->
                n.config.contains(SemanticsActions.OnClick) && !n.config.contains(SemanticsProperties.Disabled) } } == true }
        })
        Ui.click(a, "Confirm transfer")
        shows(a, "Total service fee")
        shows(a, "BDT ২.০")
        assertEquals(75.0, server.account("8801814204801").balance, 0.0)
        assertEquals(123.0, server.account("8801814204802").balance, 0.0)
    }
}
