/*
 * Drives the VAS subscription detail view model with repositories built over CommerceApi services,
 * then reads the account CommerceApi holds to see the result. The test resets that account, loads
 * the details for service "101" and selects the pack through selectVasPackById. It then sends a
 * balance purchase through the view model's own repository and expects one pack and a lower
 * balance. The order matters: getVasDetails must have filled vasDetails before the pack lookup and
 * the selection read it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.request.vas.VasSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.VasApiService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.VasRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.VasSubscriptionDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.selectVasPackById
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GenerateRoutePayloadForVasOtpScreenUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetNetworkProviderUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPackageInvoiceUseCase
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase.GetVasPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 81 (subscribe from the VAS detail page): the page loads the service's packs, preselects the pack its link
// names, and the balance purchase it sends takes the price from the balance.
@RunWith(RobolectricTestRunner::class)
class VasPlanDetailTest {
    @Test
    fun theLinkedPackIsPreselectedAndBoughtFromTheBalance() = runBlocking<Unit> {
        CommerceApi.signIn()
        val account = CommerceApi.account
        // A balance of 50 and an empty pack list make the end state exact. After one purchase the
        // balance must read 40, so the assertions imply that pack 101 costs 10, and exactly one
        // pack must be held.
        account.balance = 50.0
        account.packs.clear()
        val profile = CommerceApi.profileRepository()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val model = VasSubscriptionDetailsViewModel(
            VasRepositoryImpl(CommerceApi.service(VasApiService::class.java)),
            BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()),
            GetVasPaymentOptionsUseCase(profile),
            GetVasPackageInvoiceUseCase(profile),
            GenerateRoutePayloadForVasOtpScreenUseCase(GetNetworkProviderUseCase(NetworkMonitor(context))),
        )

        // vasDetails is read right after this call, so the details must be in place by the time it
        // returns.
        model.getVasDetails("101")
        val details = model.vasDetails.value
        assertNotNull(details)
        // Either !! fails the test with a NullPointerException if the details carry no pack list.
        // first throws NoSuchElementException if no pack has id 101, so the linked id and the pack
        // id must agree.
        val pack = details!!.vasPacks!!.filterNotNull().first { it.id == 101 }
        // The details are wrapped in a new mutableStateOf because the selector takes state. The
        // link id goes in as the string "101", while the pack id is the Int 101.
        selectVasPackById("101", model, mutableStateOf(details))
        // The selection must equal, by the pack type's equals, the pack the list holds for id 101.
        assertEquals(pack, model.selectedPack.value)

        // the body the page's purchase flow sends for a balance purchase
        val result = model.vasRepository.subscribeVas(
            VasSubscribeRequest(serviceId = pack.id, price = pack.price?.totalPrice, payType = "balance")
        )
        // A non-null response only shows that an answer came back; the balance and pack checks
        // below show the purchase was applied.
        assertNotNull(result)
        // The 0.001 delta absorbs floating-point error in 50.0 less 10.
        assertEquals(40.0, account.balance, 0.001)
        assertEquals(1, account.packs.size)
    }
}
