/*
 * Drives AmountRechargeViewModel against the CommerceApi test account. The first initiateRecharge
 * overload, given a number and an amount, loads the recharge info and builds the breakdown rows.
 * selectMethod and the second, argument-light overload then submit the payment. The second test
 * adds an outstanding loan to the account's profile and reads the loan helper's extra-info text
 * for the first row. Each test fetches the profile (and, in the second, the balance) before
 * building the view model, so the shared repository already holds them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.RechargeUpsellOfferService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.data.repository.RechargeUpsellOfferRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.Ui

// Job 45 (mobile recharge): the recharge form loads the recharge info for the signed-in number, fills
// one row with the number and amount it was opened with, and paying with a chosen method sends that
// row to the stand-in server, which answers with an invoice that stays unpaid; the balance is untouched.
@RunWith(RobolectricTestRunner::class)
class AmountRechargeTest {
    @Test
    fun theFormsRowIsSentForPayment() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        CommerceApi.signIn()
        val account = CommerceApi.account
        // The balance is set to 80.0 so that the last check can show the payment left it
        // unchanged.
        account.balance = 80.0
        val profile = CommerceApi.profileRepository()
        profile.getProfile(true)
        val billing = BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache())
        val viewModel = AmountRechargeViewModel(
            billing, ContactRepositoryImpl(context, Dispatchers.IO),
            RechargeUpsellOfferRepositoryImpl(CommerceApi.service(RechargeUpsellOfferService::class.java)),
            profile, CommerceApi.preferences(), context,
        )

        // This first phase takes a number and an amount and builds the form's rows from the loaded
        // recharge info.
        viewModel.initiateRecharge(msisdn = account.msisdn, amount = 40, rechargeType = Rechargetype.recharge, multipleMsisdn = null)
        assertNotNull(viewModel.rechargeInfo.value)
        // single() throws unless the breakdown holds exactly one row.
        val row = viewModel.breakdownListFlow.first().single()
        // The account number carries an "88" prefix; the row keeps it without that prefix.
        assertEquals(account.msisdn.removePrefix("88"), row.msisdn) // in the local form that the row's number check takes
        assertEquals(40, row.amount)

        viewModel.selectMethod(Method(code = "bkash", name = "bKash"))
        // This second overload takes no number. It submits the selected method together with the
        // rows already built.
        val initiated = viewModel.initiateRecharge(isPinless = false, googlePayToken = null)
        val invoice = initiated?.invoiceId
        assertNotNull(invoice)
        // The invoice's status must not be "success", which shows the payment was never completed.
        assertNotEquals("success", billing.getRechargeStatus(invoice!!)?.paymentStatus)
        // The balance is compared with a tolerance of 0.001 because it is a Double.
        assertEquals(80.0, account.balance, 0.001)
    }

    @Test
    fun aSelfRechargeWithALoanDueShowsTheRepaymentAndWhatIsLeft() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        CommerceApi.signIn()
        val account = CommerceApi.account
        LocaleProvider.instance = LocaleProvider(context)
        // The account profile gains a "loan" entry whose outstanding_loan value is 30.
        account.profile.add("loan", JsonParser.parseString("""{"outstanding_loan": {"value": 30}}"""))
        val profile = CommerceApi.profileRepository()
        profile.getProfile(true)
        // The balance is fetched too, so the repository holds both the loan and the balance before
        // the form is built.
        profile.getBalance(true)
        val viewModel = AmountRechargeViewModel(
            BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()),
            ContactRepositoryImpl(context, Dispatchers.IO),
            RechargeUpsellOfferRepositoryImpl(CommerceApi.service(RechargeUpsellOfferService::class.java)),
            profile, CommerceApi.preferences(), context,
        )

        viewModel.initiateRecharge(msisdn = account.msisdn, amount = 100, rechargeType = Rechargetype.recharge, multipleMsisdn = null)
        // deferredHelper must hold a RechargeLoanVMLogic here; the cast throws if the loan was not
        // picked up.
        val loan = viewModel.deferredHelper.value as RechargeLoanVMLogic
        var shown: List<RechargeExtraInfoUIModel?>? = null
        // The collector runs on IO as a child of runBlocking. It has to be cancelled, or
        // runBlocking would wait for this never-ending collection.
        val watch = launch(Dispatchers.IO) { loan.getRechargeExtraInfoText(0).collect { shown = it } }
        // Ui.waitFor polls until the first item of the latest list is a SuccessOnly, and earlier
        // emissions are ignored.
        Ui.waitFor { shown?.firstOrNull() is RechargeExtraInfoUIModel.SuccessOnly } // past the row check's pause
        // Cancelling the collector here lets runBlocking return once the assertion below is done.
        watch.cancel()
        // 30 repays the loan and the other 70 goes to the balance
        assertEquals(listOf("Upsale loan repaid message: 30", "BDT 70"), (shown!!.first() as RechargeExtraInfoUIModel.SuccessOnly).texts)
    }
}
