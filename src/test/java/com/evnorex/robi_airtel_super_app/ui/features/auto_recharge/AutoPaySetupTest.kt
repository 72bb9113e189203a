/*
 * Drives the AutoPay form, payment and submit view models directly against the test server's API,
 * with no screens in between. The first test feeds two schedules into the form and checks that an
 * initial schedule key and day land on the matching index and item, and that picking another day
 * replaces that item. It then checks that choosing a saved account clears the newly selected
 * method and turns the save flag off. The second test leaves the switch on while moving to a
 * method with no saved option, submits, and reads the stored autopay back from the server's state
 * to see which flag reached it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge

import android.content.Context
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.autopay.PayPaymentMethodsUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPaySubmitAction
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPaymentViewModel
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 79 (set up AutoPay): editing an autopay preselects its schedule and day, and another day can be
// picked for it; on the payment page a saved account replaces a new method, and the method is kept
// for later payments only when a new savable method is chosen with the switch on.
@RunWith(RobolectricTestRunner::class)
class AutoPaySetupTest {
    @Test
    fun scheduleAndPaymentChoice() {
        // Both repositories are built by hand, each with Dispatchers.IO and its own OkHttp cache
        // manager, over services from the same test API.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val billing = BillingRepositoryImpl(OperatorApi.service(BillingApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))
        val autoPay = AutoPayRepositoryImpl(OperatorApi.service(AutoPayApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))

        // The form takes the AutoPay, profile and billing repositories plus the application
        // context.
        val form = AutoPayConfigureLandingViewModel(autoPay, OperatorApi.profileRepository(), billing, context)
        // Weekly is listed first and monthly second, so monthly sits at index 1 in every
        // index-based check below.
        val weekly = Settlement(schedulerKey = "weekly", dropdownItems = listOf(DropdownItem("sun", "Sunday")))
        val monthly = Settlement(schedulerKey = "monthly", dropdownItems = listOf(DropdownItem("1", "1st"), DropdownItem("15", "15th")))
        // Given "monthly" and "15", the form looks the key up in the list (index 1) and that
        // schedule's item keyed "15", giving index 1 and the "15th" item.
        form.handleInitialSelection(listOf(weekly, monthly), "monthly", "15")
        assertEquals(1, form.selectedSchedulerIndexState.value)
        // selectedItemsState is keyed by schedule index, so value[1] is the day chosen for
        // monthly.
        assertEquals("15", form.selectedItemsState.value[1]?.key)
        // dropdownItems[0] is ("1", "1st"), so after this call the monthly slot's key is expected
        // to read "1".
        form.onItemSelected(1, monthly.dropdownItems!![0])
        assertEquals("1", form.selectedItemsState.value[1]?.key)

        // The payment view model gets its methods through a use case over the billing repository,
        // and submits through the AutoPay repository.
        val payment = AutoPaymentViewModel(PayPaymentMethodsUseCase(billing), autoPay)
        // A method with hasSavedOption = true plus the switch turned on makes the save flow emit
        // true.
        payment.onMethodSelected(Method(code = "bkash", hasSavedOption = true))
        payment.onCheckedChange(true)
        assertEquals(true, runBlocking { payment.saveSelectionFlow.first() })
        // Picking a saved bKash account is expected to clear the new method (null) and drop the
        // save flag to false.
        payment.onSavedMethodSelected(SavedMethod(method = "bkash", accountNumber = "017******11", id = "7"))
        assertNull(payment.selectedMethod.value)
        assertEquals(false, runBlocking { payment.saveSelectionFlow.first() })
    }

    // the switch left on from a savable method does not ask the server to save one that has no saved option
    @Test
    fun aMethodThatCannotBeSavedIsNotAskedToBeSaved() {
        // Signing in first gives the server an account for this number, which the submit below
        // stores its autopay under.
        OperatorApi.signIn("01800000079")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val billing = BillingRepositoryImpl(OperatorApi.service(BillingApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))
        val autoPay = AutoPayRepositoryImpl(OperatorApi.service(AutoPayApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))
        val payment = AutoPaymentViewModel(PayPaymentMethodsUseCase(billing), autoPay)
        payment.onMethodSelected(Method(code = "bkash", hasSavedOption = true))
        payment.onCheckedChange(true)
        // The switch is still on from bKash, but Nagad has hasSavedOption = false, so the save
        // flow is expected to read false.
        payment.onMethodSelected(Method(code = "nagad", hasSavedOption = false))
        assertEquals(false, runBlocking { payment.saveSelectionFlow.first() })

        // the page opened after the answer is not followed here
        val noNavigation = CoroutineScope(Job().apply { cancel() })
        // A coroutine launched into a scope whose Job is already cancelled is cancelled before it
        // starts, so only the submit itself runs inside runBlocking.
        runBlocking {
            // Submits number 01800000079, amount "100", the monthly settlement and day ("1",
            // "1st"), with the list view model and a controller built on the application context.
            AutoPaySubmitAction(payment, "01800000079", "100", Settlement(schedulerKey = "monthly"), false, null, DropdownItem("1", "1st"),
                AutoRechargeListViewModel(autoPay), noNavigation, NavHostController(context), context).invoke()
        }
        // Reads the last entry in the account's autopays, which is the one this submit is expected
        // to have added.
        val saved = TestServer.server.state.account("01800000079").profile.getAsJsonArray("autopays").last().asJsonObject
        // The request's paymentMethod.savePaymentMethod must be false, because the switch's
        // earlier true did not carry over to Nagad.
        assertEquals(false, saved.getAsJsonObject("paymentMethod").get("savePaymentMethod").asBoolean)
    }
}
