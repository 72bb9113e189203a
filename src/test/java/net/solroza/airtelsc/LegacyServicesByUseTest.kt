package net.solroza.airtelsc

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import net.solroza.airtelsc.custom_view.PinInputView
import org.robolectric.shadows.ShadowToast
import net.solroza.airtelsc.ui.otp.DialogOtpVerify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import net.solroza.airtelsc.LegacyTaps.freshProcess
import net.solroza.airtelsc.LegacyTaps.follow
import net.solroza.airtelsc.LegacyTaps.offersPage
import net.solroza.airtelsc.LegacyTaps.open
import net.solroza.airtelsc.LegacyTaps.tapIn
import com.evnorex.robi_airtel_super_app.Start
import org.robolectric.Shadows.shadowOf
import net.solroza.airtelsc.LegacyTaps.tab
import net.solroza.airtelsc.LegacyTaps.tap
import net.solroza.airtelsc.LegacyTaps.texts
import net.solroza.airtelsc.utils.GlobalVariable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import testsupport.Views

/** The legacy More page's recharge, account details, VAS and smart plan (J20, J24, J25, J27, J35-J37), from the legacy launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class, qualifiers = "w360dp-h1600dp")
class LegacyServicesByUseTest : ByUse() {
    private fun account(msisdn: String) = TestServer.server.state.account(msisdn)

    /** The legacy dashboard, signed in as [msisdn]. */
    private fun dashboard(msisdn: String): Activity {
        freshProcess()
        LegacyStart.signIn(msisdn)
        return LegacyStart.open()
    }

    /** The More page's entry [entry], opened from the dashboard's Menu. */
    private fun menu(entry: String): Activity {
        Views.clickDescribed("Menu")
        follow()
        Views.waitFor("SIM services")
        return open(entry, exact = true)
    }

    /** J20: Recharge and bill pay shows the payment methods and the packs to recharge for. */
    @Test
    fun rechargeShowsMethodsAndPacks() {
        dashboard("8801812036020")
        val recharge = menu("Recharge and bill pay")
        assertTrue(texts(recharge).toString(), Ui.waitFor { texts(recharge).containsAll(listOf("BKash", "Nagad", "1 GB", "30 GB")) })
    }

    /** J27: Account details shows the balances from the server. */
    @Test
    fun accountDetailsShowTheBalances() {
        account("8801812036027").balance = 75.5
        dashboard("8801812036027")
        val details = menu("Account details")
        assertTrue(texts(details).toString(), Ui.waitFor { texts(details).any { it.contains("৳75.50") } })
        assertTrue(texts(details).containsAll(listOf("Main balance", "Internet balance", "Minute balance", "SMS balance")))
    }

    /** J35, J34: the VAS home lists the server's services, featured and trending; its category tab News keeps only the news services. */
    @Test
    fun vasHomeListsTheServices() {
        dashboard("8801812036035")
        val vas = menu("Airtel services VAS")
        assertTrue(texts(vas).toString(), Ui.waitFor { texts(vas).contains("Live cricket score by SMS") })
        assertTrue(texts(vas).containsAll(listOf("Headlines by SMS", "Featured", "Trending")))
        LegacyGo.tap("News", exact = true)
        assertTrue(texts(vas).toString(), Ui.waitFor { "Headlines by SMS" in texts(vas) && "Live cricket score by SMS" !in texts(vas) })
    }

    /** J36: a featured VAS subscribed on the VAS home: its plan, Proceed; the server records it and takes its price. */
    @Test
    fun vasIsSubscribed() {
        val msisdn = "8801812036536"
        val vas = LegacyGo.menu(LegacyGo.dashboard(msisdn), MorePageMenuKey.PAGE_VAS)
        assertNotNull(Views.waitFor("Live cricket score by SMS", 30_000))
        LegacyGo.tap("Subscribe", exact = true) // the first featured: Cricket alerts
        val plans = LegacyGo.follow(vas)
        assertTrue(Ui.waitFor(30_000) { Ui.find(plans, "৳ 2.0") != null })
        Thread.sleep(550)
        Ui.click(plans, "Proceed VAS", exact = true)
        assertNotNull(Views.waitFor("Subscription successful", 30_000))
        assertEquals("S1", account(msisdn).packs.single().get("pack_id").asString)
        assertEquals(98.0, account(msisdn).balance, 0.001)
    }

    /** J37: an active VAS unsubscribed on Manage VAS with a reason: the server drops it. */
    @Test
    fun vasIsUnsubscribed() {
        val msisdn = "8801812036537"
        account(msisdn).packs.add(TestServer.server.state.catalogues.getValue("vas").getAsJsonArray("items")[1].asJsonObject.deepCopy()) // Daily news
        val vas = LegacyGo.menu(LegacyGo.dashboard(msisdn), MorePageMenuKey.PAGE_VAS)
        LegacyGo.tap("Manage VAS", exact = true)
        assertNotNull(Views.waitFor("Unsubscribe", 30_000))
        LegacyGo.tap("Unsubscribe", exact = true)
        LegacyGo.follow(vas)
        LegacyGo.tap("I find it too expensive", exact = true)
        LegacyGo.tap("Unsubscribe", exact = true)
        assertTrue(Ui.waitFor(30_000) { account(msisdn).packs.isEmpty() && Views.all().any { Views.name(it) == "btnDone" } })
    }

    /** J24: the smart plan builder offers the plan against the balance. */
    @Test
    fun smartPlanBuilderShowsTheBalance() {
        dashboard("8801812036024")
        val plan = menu("Smart plan")
        assertTrue(texts(plan).toString(), Ui.waitFor { texts(plan).contains("Buy now") })
        assertTrue(texts(plan).toString(), texts(plan).contains("Balance ১০০"))
    }

    /** J26: the emergency loan lists the loan packs; one taken and confirmed credits the balance and falls due. */
    @Test
    fun emergencyLoanIsTaken() {
        dashboard("8801812036526")
        val loan = menu("Emergency loan")
        assertTrue(texts(loan).toString(), Ui.waitFor { texts(loan).contains("30 Tk balance") })
        tap("30 Tk balance", exact = true)
        Views.waitFor("Take 30 Tk now", 5_000)
        tap("Confirm", exact = true)
        assertTrue(Ui.waitFor { account("8801812036526").balance == 130.0 })
        assertEquals(30.0, account("8801812036526").profile.get("loan_due").asDouble, 0.0)
    }

    /** J23, J22: Quick payments adds a bKash account: the gateway's web view shows the stand-in's checkout page, its invoice unpaid. */
    @Test
    fun quickPaymentsOpensTheGateway() {
        dashboard("8801812036523")
        menu("Quick payments")
        assertTrue(Views.dump(), Views.waitFor("No saved payment methods") != null)
        Thread.sleep(550) // the 500 ms in which Utils.isRapidClick skips a repeated tap (since the menu's tap)
        open("Add payment method")
        Thread.sleep(550)
        val gateway = open("bKash", exact = true)
        val web = gateway.findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(Ui.waitFor { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true })
        val invoice = TestServer.server.state.invoices.getValue(shadowOf(web).lastLoadedUrl.substringAfterLast('/'))
        assertEquals("8801812036523", invoice.get("msisdn").asString)
        assertEquals("unpaid", invoice.get("payment_status").asString)
    }

    /** J29: a postpaid account's bill history lists the server's bills. */
    @Test
    fun postpaidBillHistoryListsTheBills() {
        account("8801812036529").profile.addProperty("msisdn_type", "postpaid")
        LegacyGo.online()
        dashboard("8801812036529")
        val bills = menu("E bills")
        assertTrue(texts(bills).toString(), Ui.waitFor { texts(bills).containsAll(listOf("2026-11-30", "2026-10-31")) })
    }

    /** Taps [s] on [screen] once Utils.isRapidClick's 500 ms (of the wall clock it reads) since the last tap are over. */
    private fun press(screen: Activity, s: String) {
        Thread.sleep(550)
        tapIn(screen.window.decorView, s)
    }

    /** J32: 50 Tk sent to another number: the code the server sent (as the SMS reader fills it in) confirms it and the amount leaves the balance. */
    @Test
    fun balanceTransferTakesTheCode() {
        LegacyGo.online()
        dashboard("8801812036532")
        val transfer = menu("Balance transfer") as FragmentActivity
        assertEquals("Amount", transfer.findViewById<View>(R.id.amountInput).findViewById<EditText>(R.id.editText).hint.toString())
        transfer.findViewById<View>(R.id.mobileNumberInput).findViewById<EditText>(R.id.editText).setText("01812036533")
        press(transfer, "৫০")
        transfer.findViewById<View>(R.id.termsCheckBox).performClick()
        press(transfer, "Submit")
        var dialog: DialogOtpVerify? = null
        assertTrue(Views.dump(), Ui.waitFor { dialog = transfer.supportFragmentManager.findFragmentByTag("DialogOtpVerify") as? DialogOtpVerify; dialog?.isResumed == true })
        dialog!!.autoFillOtp(account("8801812036532").otp!!)
        assertTrue(Ui.waitFor { account("8801812036532").balance == 50.0 })
    }

    /** J33: a number added on Manage FnF is kept by the server, and the screen says so. */
    @Test
    fun fnfNumberIsAdded() {
        LegacyGo.online()
        dashboard("8801812036533")
        val fnf = menu("Manage FnF") as FragmentActivity
        press(fnf, "You can add 5 FnF")
        val add = Ui.waitFor { Views.find("Confirm", exact = true) != null }
        assertTrue(Views.dump(), add)
        Views.all().first { Views.name(it) == "mobileNumberInput" }.findViewById<EditText>(R.id.editText).setText("01812036534")
        Thread.sleep(550)
        Views.click("Confirm", exact = true)
        assertTrue(Views.dump(), Ui.waitFor { Views.find("is added to your FnF numbers") != null })
        assertTrue(account("8801812036533").profile.toString().contains("1812036534"))
    }

    /** J30: the e-bill, from the bill history: the e-mail typed gets a code, the code the server sent confirms it. */
    @Test
    fun eBillEmailIsConfirmed() {
        LegacyGo.online()
        dashboard("8801812036530")
        val bills = menu("E bills")
        Thread.sleep(550)
        val form = open("E bill", exact = true)
        assertTrue(Ui.waitFor { texts(form).contains("Activate e bill service") }) // the e-bill state is in (it sets the field)
        form.findViewById<View>(R.id.emailInput).findViewById<EditText>(R.id.editText).setText("bill@example.com")
        press(form, "Activate e bill service")
        val otp = follow()
        otp.findViewById<net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew>(R.id.otpView).setOtp(account("8801812036530").otp!!)
        Thread.sleep(550)
        otp.findViewById<View>(R.id.verifyButton).performClick()
        val done = follow()
        assertEquals("EBillEmailOtpVerifySuccessfulActivity", done.javaClass.simpleName)
        assertTrue(texts(done).toString(), texts(done).any { it.contains("bill@example.com") })
    }

    /**
     * J25: a smart plan gifted from Gift: the top deal picked, the friend's number, Confirm; the code arrives by SMS (the
     * SMS retriever's broadcast) and confirms it: the friend has the plan, its price has left the balance.
     */
    @Test
    fun smartPlanIsGifted() {
        account("8801814702501").balance = 300.0
        dashboard("8801814702501")
        menu("Gift")
        assertNotNull(Views.dump(), Views.waitFor("5 GB + 100 Min for ৳120", 30_000))
        tap("5 GB + 100 Min for ৳120", exact = true)
        assertNotNull(Views.waitFor("120", 30_000)) // its price
        Thread.sleep(550)
        val confirm = open("Buy now", exact = true)
        assertTrue(Ui.dump(confirm), Ui.waitFor(30_000) { Ui.find(confirm, "৳ ১৮০") != null }) // the balance left after it
        Ui.type(confirm, "01814702502")
        Thread.sleep(550)
        Ui.click(confirm, "Buy Now!")
        assertNotNull(Views.waitFor("You are gifting this pack to 018*****502", 30_000))
        tap("Confirm", exact = true)
        val otp = follow()
        val sms = TestServer.server.state.outbox.last { it.msisdn == "8801814702501" }.text
        Start.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms), "com.google.android.gms.auth.api.phone.permission.SEND")
        assertTrue(Ui.waitFor(30_000) { otp.isFinishing })
        shadowOf(confirm).receiveResult(otp.intent, shadowOf(otp).resultCode, null) // the code screen's answer to the gift
        assertTrue(Ui.waitFor(30_000) { account("8801814702501").balance == 180.0 })
        assertTrue(account("8801814702502").packs.any { it.get("id").asString == "data_5__voice_100" })
        val done = follow()
        assertTrue(texts(done).toString(), Ui.waitFor { Ui.texts(done).contains("Unknown (018*****502)") })
    }

    /** J31: a DESCO bill from Utility bill: account number and RobiCash PIN bring the bill; Pay and the PIN: the stand-in wallet leaves it unpaid. */
    @Test
    fun utilityBillIsPaidWithRobiCash() {
        val bill = LegacyGo.menu(LegacyGo.dashboard("8801812036531"), MorePageMenuKey.PAGE_UTILITY_BILL) as FragmentActivity
        assertNotNull(Views.waitFor("You are a Robi cash user", 30_000))
        LegacyGo.tap("DESCO", exact = true)
        bill.findViewById<EditText>(R.id.editText).setText("12345")
        LegacyGo.tap("Submit", exact = true)
        val first = robiCashPin(bill, null)
        assertNotNull(Views.dump(), Views.waitFor("A. Rahman", 30_000))
        LegacyGo.tap("Pay", exact = true)
        robiCashPin(bill, first)
        assertTrue(Ui.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "Payment not completed" })
    }

    /** The RobiCash PIN dialog (not [before]) once shown: 1234 entered and confirmed. */
    private fun robiCashPin(screen: FragmentActivity, before: DialogFragment?): DialogFragment {
        var pin: DialogFragment? = null
        assertTrue(Views.dump(), Ui.waitFor(30_000) {
            pin = screen.supportFragmentManager.findFragmentByTag("DialogRobiCashPin") as? DialogFragment
            pin !== before && pin?.dialog?.isShowing == true
        })
        (pin!!.dialog!!.findViewById<PinInputView>(R.id.pinView).getChildAt(0) as EditText).setText("1234")
        Thread.sleep(550)
        pin!!.dialog!!.findViewById<View>(R.id.btnConfirm).performClick()
        return pin!!
    }
}
