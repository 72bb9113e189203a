package net.solroza.airtelsc

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import net.solroza.airtelsc.custom_view.PinInputView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import net.solroza.airtelsc.ui.feature_rating.FeatureRatingDialog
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
import org.junit.Assert.assertFalse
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

    /** [s] in ASCII digits (the screens write Bangla digits when the app's language is Bangla). */
    private fun ascii(s: String) = s.map { if (it in '০'..'৯') '0' + (it - '০') else it }.joinToString("")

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

    /**
     * J20: Recharge and bill pay shows the payment methods and the packs to recharge for; a GP number is refused, another
     * Robi number typed with 64 Tk is taken (the recharge offer that amount buys shows, the total is 64 Tk) and paid by
     * card: the server's invoice is for 64 Tk to that number.
     */
    @Test
    fun rechargeShowsMethodsAndPacks() {
        LegacyGo.online()
        dashboard("8801812036020")
        val recharge = menu("Recharge and bill pay")
        assertTrue(texts(recharge).toString(), Ui.waitFor { texts(recharge).containsAll(listOf("BKash", "Nagad", "1 GB", "30 GB")) })
        fun field(name: String) = Views.all().first { Views.name(it) == name } as EditText
        fun shown() = Views.texts().map(::ascii)
        field("etAmount").setText("64")
        field("etMobileNumber").setText("01712036021")
        assertTrue(Views.dump(), Ui.waitFor { shown().containsAll(listOf("Please enter a valid Airtel number", "৳ 0")) })
        field("etMobileNumber").setText("01812036021")
        assertTrue(Views.dump(), Ui.waitFor { shown().containsAll(listOf("Deno offer: ৳ 64 3 GB 3 Days 3 Days", "৳ 64")) })
        tap("PortWallet Cards", exact = true)
        Thread.sleep(550) // Utils.isRapidClick's 500 ms (of the wall clock it reads) since the last tap
        Views.all().first { Views.name(it) == "uiProgressButton" }.performClick() // Recharge
        assertTrue("${TestServer.server.state.invoices.values} ${ShadowToast.getTextOfLatestToast()}", Ui.waitFor { TestServer.server.state.invoices.values.any { it["msisdn"].asString == "8801812036021" && it["amount"].asDouble == 64.0 } })
    }

    /**
     * J27: Account details shows the balances from the server: the main balance, the internet of the account's packs (a
     * 1 GB and a 2 GB pack: 3 GB) and their minutes; a pack's auto-renewal turned off there is turned off on the server.
     */
    @Test
    fun accountDetailsShowTheBalances() {
        val msisdn = "8801812036027"
        account(msisdn).balance = 75.5
        for ((catalogue, id) in listOf("packs" to "D1", "bundles" to "B1")) {
            val pack = TestServer.server.state.catalogues.getValue(catalogue).getAsJsonArray("items").map { it.asJsonObject }.first { it.get("id").asString == id }
            account(msisdn).packs.add(pack.deepCopy().apply { addProperty("auto_renewal", true) })
        }
        dashboard(msisdn)
        val details = menu("Account details")
        assertTrue(texts(details).toString(), Ui.waitFor { texts(details).any { it.contains("৳75.50") } })
        fun shown() = texts(details).map(::ascii)
        assertTrue(shown().toString(), Ui.waitFor { "Internet balance" in shown() && "3 GB" in shown() })
        Views.all().first { v -> Views.name(v) == "btnAutoRenewAction" && (v.parent as View).findViewById<android.widget.TextView>(R.id.tvProductName).text == "2 GB + 100 Min" }
            .performClick()
        val bundle = account(msisdn).packs.first { it.get("id").asString == "B1" }
        assertTrue(Ui.waitFor { !bundle.get("auto_renewal").asBoolean })
        val sections = details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAccount)
        assertTrue(shown().toString(), Ui.waitFor { sections.scrollBy(0, 200); "Minute balance" in shown() && shown().any { it.matches(Regex("100 (Min|মিনিট)")) } })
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

    /** J37: an active VAS unsubscribed on Manage VAS with a reason (Unsubscribe is off until one is picked): the server drops it. */
    @Test
    fun vasIsUnsubscribed() {
        val msisdn = "8801812036537"
        account(msisdn).packs.add(TestServer.server.state.catalogues.getValue("vas").getAsJsonArray("items")[1].asJsonObject.deepCopy()) // Daily news
        val vas = LegacyGo.menu(LegacyGo.dashboard(msisdn), MorePageMenuKey.PAGE_VAS)
        LegacyGo.tap("Manage VAS", exact = true)
        assertNotNull(Views.waitFor("Unsubscribe", 30_000))
        LegacyGo.tap("Unsubscribe", exact = true)
        val unsubscribe = LegacyGo.follow(vas).findViewById<View>(R.id.btnUnsubscribe)
        assertFalse(unsubscribe.isEnabled) // a tap with no reason would leave its loader up
        LegacyGo.tap("I find it too expensive", exact = true)
        assertTrue(unsubscribe.isEnabled)
        LegacyGo.tap("Unsubscribe", exact = true)
        assertTrue(Ui.waitFor(30_000) { account(msisdn).packs.isEmpty() && Views.all().any { Views.name(it) == "btnDone" } })
    }

    /**
     * J24: the smart plan builder offers the plan against the balance; its Internet slider dragged to 1 GB is priced 20
     * (the stand-in's 20 Tk a GB), Buy now, Buy Now!: the balance pays 20 and the stand-in holds that 1 GB plan.
     */
    @Test
    fun smartPlanBuilderShowsTheBalance() {
        val msisdn = "8801812036024"
        dashboard(msisdn)
        val plan = menu("Smart plan")
        assertTrue(texts(plan).toString(), Ui.waitFor { texts(plan).contains("Buy now") })
        assertTrue(texts(plan).toString(), texts(plan).contains("Balance ১০০"))
        assertTrue(Views.dump(), Ui.waitFor { texts(plan).contains("Internet") })
        val data = Views.all().filterIsInstance<android.widget.SeekBar>().first() // Internet: 0, 1, 5 GB
        val drag = shadowOf(data).onSeekBarChangeListener
        drag.onStartTrackingTouch(data)
        data.progress = 1
        drag.onProgressChanged(data, 1, true)
        drag.onStopTrackingTouch(data)
        val price = plan.findViewById<android.widget.TextView>(R.id.tvBundlePrice)
        assertTrue(Views.dump(), Ui.waitFor { price.text.toString() == "20" })
        Thread.sleep(550)
        val confirm = open("Buy now", exact = true)
        assertTrue(Ui.dump(confirm), Ui.waitFor(30_000) { Ui.find(confirm, "৳ ৮০") != null }) // the balance left after it
        Thread.sleep(550)
        Ui.click(confirm, "Buy Now!")
        assertTrue(Ui.waitFor(30_000) { account(msisdn).balance == 80.0 })
        assertEquals("1 GB", account(msisdn).packs.single { it.get("id").asString == "data_1__voice_0" }.get("data_volume").asString)
    }

    /**
     * J26: the emergency loan lists the loan packs; a data loan taken and confirmed is credited as its data (a 1 GB pack,
     * the balance as it was) and falls due; the loan page, opened again, lists it in its history (titled Internet) and
     * refuses another loan while it is due; once repaid, a minute loan of the bundle section is credited as its minutes.
     */
    @Test
    fun emergencyLoanIsTaken() {
        val msisdn = "8801812036526"
        dashboard(msisdn)
        menu("Emergency loan")
        assertNotNull(Views.dump(), Views.waitFor("1 GB for 2 days"))
        tap("1 GB for 2 days", exact = true)
        Views.waitFor("Take 1 GB now", 5_000)
        tap("Confirm", exact = true)
        assertTrue(Ui.waitFor { account(msisdn).packs.any { it.get("name").asString == "DATA1G" } })
        assertEquals(100.0, account(msisdn).balance, 0.0)
        assertEquals(25.0, account(msisdn).profile.get("loan_due").asDouble, 0.0)
        follow() // the loan's success page
        Views.clickDescribed("Menu")
        val more = follow()
        press(more, "Emergency loan")
        val loan = follow()
        tapIn(loan.window.decorView, "Loan history")
        fun row() = Views.all().firstOrNull { Views.name(it) == "tvAmount" && (it as android.widget.TextView).text == "25.0" }?.parent as View?
        assertTrue(texts(loan).toString(), Ui.waitFor { row()?.let { texts(it).take(2) } == listOf("Internet", "App") }) // its band's type, its channel
        tapIn(loan.window.decorView, "Take loan")
        tapIn(loan.window.decorView, "30 Tk balance")
        Views.waitFor("Take 30 Tk now", 5_000)
        tap("Confirm", exact = true)
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "A loan is already due" })
        assertEquals(100.0, account(msisdn).balance, 0.0)
        account(msisdn).profile.remove("loan_due") // repaid, as a recharge does: the bundle section's minute loan is taken
        tapIn(loan.window.decorView, "20 minutes for 1 day")
        Views.waitFor("Take 20 minutes now", 5_000)
        tap("Confirm", exact = true)
        assertTrue(Ui.waitFor { account(msisdn).packs.any { it.get("name").asString == "MIN20" } })
        assertEquals(12.0, account(msisdn).profile.get("loan_due").asDouble, 0.0)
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

    /**
     * J29: a postpaid account's bill history lists the server's bills; a bill's download asks for a folder (the system's
     * folder picker: a tree Uri) and saves the bill's PDF in it, then offers to open it.
     */
    @Test
    fun postpaidBillHistoryListsTheBills() {
        account("8801812036529").profile.addProperty("msisdn_type", "postpaid")
        LegacyGo.online()
        dashboard("8801812036529")
        val bills = menu("E bills")
        assertTrue(texts(bills).toString(), Ui.waitFor { texts(bills).containsAll(listOf("2026-11-30", "2026-10-31")) })
        val folder = PickedFolder.install()
        Views.all().first { v -> Views.name(v) == "btnDownload" && (v.parent as View).findViewById<android.widget.TextView>(R.id.tvBillDate).text == "2026-11-30" }.performClick()
        assertTrue(Ui.waitFor { shadowOf(bills).peekNextStartedActivityForResult() != null })
        val picker = shadowOf(bills).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        shadowOf(bills).receiveResult(picker, Activity.RESULT_OK, Intent().setData(PickedFolder.tree))
        assertTrue(Views.dump(), Ui.waitFor { folder.listFiles()!!.any { it.name.endsWith("2026_11_30.pdf") && it.readText().startsWith("%PDF") } })
        assertTrue(Ui.waitFor { shadowOf(Start.app).nextStartedActivity?.action == Intent.ACTION_CHOOSER })
    }

    /**
     * J74: a recharge paid at the gateway (the test's own call: the gateway's redirect back, paid), Done: back at the
     * dashboard the recharge's rating sheet shows, once; rated good, the server holds the rating.
     */
    @Test
    fun rechargeIsRated() {
        val msisdn = "8801812036074"
        dashboard(msisdn)
        LegacyGo.online()
        val recharge = menu("Recharge and bill pay")
        assertTrue(Ui.waitFor { texts(recharge).contains("BKash") })
        (Views.all().first { Views.name(it) == "etAmount" } as EditText).setText("50")
        (Views.all().first { Views.name(it) == "etMobileNumber" } as EditText).setText("01812036074")
        recharge.findViewById<android.widget.CheckBox>(R.id.cbLinkAccount).isChecked = false // pay without saving bKash
        val asked = ShadowDialog.getLatestDialog()
        press(recharge, "Recharge")
        assertTrue(Ui.waitFor { ShadowDialog.getLatestDialog().let { it !== asked && it?.isShowing == true } }) // save bKash? Skip
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        val gateway = follow()
        val web = gateway.findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(Ui.waitFor { shadowOf(web).lastLoadedUrl?.contains("/pay/") == true })
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl + "?status=success&details[$msisdn][amount]=50&details[$msisdn][status]=success", null)
        shadowOf(recharge).receiveResult(gateway.intent, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        follow() // the recharge's success
        tap("Done", exact = true)
        val dash = follow() as FragmentActivity
        fun sheets() = dash.supportFragmentManager.fragments.filterIsInstance<FeatureRatingDialog>()
        assertTrue(Views.dump(), Ui.waitFor { sheets().singleOrNull()?.view?.findViewById<android.widget.TextView>(R.id.tvTitle)?.text?.toString() in setOf("How was your recharge?", "রিচার্জ কেমন লাগলো?") })
        sheets().single().requireView().findViewById<View>(R.id.btnPositive).performClick()
        val rated = { account(msisdn).profile.getAsJsonArray("\u0000feature_ratings") }
        assertTrue(Ui.waitFor { rated() != null })
        assertEquals("recharge", rated()!!.single().asJsonObject.get("feature_type").asString)
        assertEquals(5, rated()!!.single().asJsonObject.get("rating").asInt)
        Ui.idle(1000) // the list asked again after the rating: the sheet is not shown a second time
        assertEquals(1, sheets().size)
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

    /** J33: a number added on Manage FnF is kept by the server; the screen names it and its list counts it. */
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
        assertTrue(Views.dump(), Ui.waitFor { Views.find("1812036534 is added to your FnF numbers") != null })
        assertTrue(account("8801812036533").profile.toString().contains("1812036534"))
        assertNotNull(Views.dump(), Views.waitFor("Your FnF numbers 1 out of 5"))
    }

    /** J30: a wrong e-bill code is refused, and the server's reason reaches the user. */
    @Test
    fun eBillWrongCodeShowsReason() {
        LegacyGo.online()
        dashboard("8801812036549")
        menu("E bills")
        Thread.sleep(550)
        val form = open("E bill", exact = true)
        assertTrue(Ui.waitFor { texts(form).contains("Activate e bill service") })
        form.findViewById<View>(R.id.emailInput).findViewById<EditText>(R.id.editText).setText("bill@example.com")
        press(form, "Activate e bill service")
        val otp = follow()
        val wrong = if (account("8801812036549").otp == "111111") "222222" else "111111"
        otp.findViewById<net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew>(R.id.otpView).setOtp(wrong)
        Thread.sleep(550)
        otp.findViewById<View>(R.id.verifyButton).performClick()
        assertTrue(Ui.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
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

    /**
     * J31: a DESCO bill from Utility bill: an account number and the RobiCash PIN bring that account's bill (one with no
     * bill is refused); Pay and the PIN: the stand-in wallet leaves it unpaid.
     */
    @Test
    fun utilityBillIsPaidWithRobiCash() {
        val bill = LegacyGo.menu(LegacyGo.dashboard("8801812036531"), MorePageMenuKey.PAGE_UTILITY_BILL) as FragmentActivity
        assertNotNull(Views.waitFor("You are a Robi cash user", 30_000))
        LegacyGo.tap("DESCO", exact = true)
        bill.findViewById<EditText>(R.id.editText).setText("99999")
        LegacyGo.tap("Submit", exact = true)
        val first = robiCashPin(bill, null)
        assertTrue(Ui.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "No DESCO bill for account 99999" })
        bill.findViewById<EditText>(R.id.editText).setText("67890")
        LegacyGo.tap("Submit", exact = true)
        val second = robiCashPin(bill, first)
        assertNotNull(Views.dump(), Views.waitFor("S. Karim", 30_000))
        LegacyGo.tap("Pay", exact = true)
        robiCashPin(bill, second)
        assertTrue(Ui.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "Payment not completed" })
    }

    /**
     * A BPDB account's bills from Utility bill (the account number and the RobiCash PIN); the user then leaves the app:
     * the screen's state, as the system keeps it, goes into a Parcel.
     */
    @Test
    fun bpdbBillListOutlivesLeavingTheApp() {
        val bill = LegacyGo.menu(LegacyGo.dashboard("8801812036541"), MorePageMenuKey.PAGE_UTILITY_BILL) as FragmentActivity
        assertNotNull(Views.waitFor("You are a Robi cash user", 30_000))
        LegacyGo.tap("BPDB", exact = true)
        bill.findViewById<EditText>(R.id.editText).setText("13579")
        LegacyGo.tap("Submit", exact = true)
        robiCashPin(bill, null)
        assertNotNull(Views.dump(), Views.waitFor("Nov 2026", 30_000))
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(bill, state)
        val parcel = Parcel.obtain()
        parcel.writeBundle(state)
        assertTrue(parcel.dataSize() > 0)
        parcel.recycle()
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
