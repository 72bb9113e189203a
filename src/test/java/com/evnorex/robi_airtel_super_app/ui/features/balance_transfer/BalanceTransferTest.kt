/*
 * Builds the balance-transfer view model by hand over the commerce test API and checks row
 * validation against a balance of 30. It then renders the details sheet in a bare activity and
 * finally runs send-OTP and transfer through the repository, checking both accounts' balances on
 * the server. The steps depend on order: the profile and balance must be fetched before the
 * balance flow is read, and the model must sit in the activity's store before the sheet is
 * composed. Main is swapped for an unconfined test dispatcher around each test, so work the view
 * model launches on Main runs at once on the test thread.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService
import com.evnorex.robi_airtel_super_app.data.repository.BalanceTransferRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.BottomsheetContent
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.TestServer
import testsupport.Ui

// Job 48 (balance transfer): the view model checks an amount against the balance; the OTP-confirmed transfer moves it.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BalanceTransferTest {
    /**
     * With UnconfinedTestDispatcher as Main, coroutines started on Main run eagerly inside
     * runBlocking, with no looper to drain.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restoring Main keeps later tests from inheriting the test dispatcher.
     */
    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun moreThanTheBalanceIsRefusedAndAnOtpConfirmedTransferMovesTheAmount() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val account = CommerceApi.account
        // The balance is set before sign-in and the fetches, so the fetched balance reads 30.
        account.balance = 30.0
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        // the main repository's balance and profile are the profile repository's
        val main = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            method.invoke(profile, *(args ?: emptyArray()))
        } as MainRepository
        // The same repository serves the view model here and the direct send-OTP and transfer
        // calls at the end.
        val repository = BalanceTransferRepositoryImpl(CommerceApi.service(BalanceTransferApiService::class.java))
        // One profile repository is passed both directly and behind the proxy, so both parameters
        // read the same fetched profile and balance.
        val model = BalanceTransferViewModel(repository, ContactRepositoryImpl(context, Dispatchers.IO), profile, context, main)

        // Without these fetches the balance flow would stay null; withTimeout then fails the test
        // after 10 s instead of hanging.
        profile.getProfile(true)
        profile.getBalance(true)
        // getAmount turns the fetched balance into the Float the validation compares against: 30.0
        // becomes 30f.
        model.mainBalance = withTimeout(10_000) { model.mainBalanceFlow.first { it != null }!! }.getAmount()
        assertEquals(30f, model.mainBalance)
        model.fetchEligibility()
        // The eligibility limits come from the server, and the maximum is expected to be 50.
        assertEquals(50, model.eligibility.value?.maximumAmount) // the server's limits
        // an amount typed before the number: the row waits for its number, with no server error under it
        model.addBreakdown(Breakdown(amount = 20, rechargeType = Rechargetype.recharge))
        // Validates the row at map key 0, the one just added.
        model.validate(0)
        assertEquals(null, model.breakdownMap.value.getValue(0).errorMessage)
        model.removeBreakdown(0)
        // An amount of 40 is under the maximum of 50 but over the balance of 30, so the row is
        // expected to get the no_more_fund error.
        model.addBreakdown(Breakdown(msisdn = "01800000002", amount = 40, rechargeType = Rechargetype.recharge))
        model.validate(0)
        assertTrue(model.breakdownMap.value.getValue(0).hasError == true)
        assertEquals(context.getString(R.string.no_more_fund), model.breakdownMap.value.getValue(0).errorMessage)
        // the details sheet charges no fee for the refused row, as it lists no recipient row for it
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The factory hands back this existing model, which places it in the activity's store. A
        // lookup by class in that store then finds this instance, already validated, instead of a
        // new one.
        ViewModelProvider(activity, viewModelFactory { initializer { model } })[BalanceTransferViewModel::class.java]
        // Wraps the activity's store so it can be provided to the composition as its view-model
        // store owner.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = activity.viewModelStore }
        activity.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { BottomsheetContent {} } }
        Ui.idle()
        val texts = Ui.texts(activity)
        // Expects the text right after the fee label to be the fee. If the label were absent,
        // indexOf would return -1 and the check would read texts[0] instead.
        assertEquals(context.getString(R.string.bdt_placeholder, "0.0"), texts[texts.indexOf(context.getString(R.string.transfer_fee)) + 1])

        // The receiver is looked up under the 880-prefixed form of the number used in the rows.
        val receiver = TestServer.server.state.account("8801800000002")
        val receiverBefore = receiver.balance
        val rows = listOf(Breakdown(msisdn = "8801800000002", amount = 20, rechargeType = Rechargetype.recharge))
        // The reference id from the OTP answer, if any, ties the transfer to this request, and the
        // OTP is the one the server holds for the account.
        val sent = repository.sendOtp(BalanceTransferSendOtpRequest(rows))
        repository.transfer(BalanceTransferRequest(account.otp, sent?.referenceId))
        // The sender's balance is expected to be 30 − 20 − 2 = 8, within 0.001.
        assertEquals(8.0, account.balance, 0.001) // the amount and the transfer fee (2)
        assertEquals(receiverBefore + 20, receiver.balance, 0.001)
    }
}
