/*
 * Builds FamilyPackPurchaseViewModel over repositories that call the CommerceApi backend. It
 * chooses a pack priced 49, pays from the balance and buys the pack. The account starts at 100
 * with no packs, so a successful balance purchase must leave 51 and exactly one pack. The pack and
 * payment option go in through the model's setters, and the test waits until both state flows show
 * them before buying.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.ClearPointConversionCache
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.awaitUntil

// Job 64 (buy a family pack): a family pack paid from the balance takes its price from the balance
// and becomes an active pack; the success data opens the result page.
@RunWith(RobolectricTestRunner::class)
class FamilyPackPurchaseTest {
    @Test
    fun aFamilyPackBoughtFromBalanceIsPaidFromTheBalance() = runBlocking<Unit> {
        // Signs in first so the backend calls below are made as this account. The balance and pack
        // list are then reset directly, so the final checks do not depend on what earlier tests
        // left on the shared account.
        CommerceApi.signIn()
        val account = CommerceApi.account
        account.balance = 100.0
        account.packs.clear()
        val profile = CommerceApi.profileRepository()
        val loyaltyService = CommerceApi.service(LoyaltyApiService::class.java)
        // One loyalty repository is built and reused by the invoice use case and by
        // ClearPointConversionCache, so both work on the same instance.
        val loyalty = LoyaltyRepositoryImpl(loyaltyService, CommerceApi.service(CardsApiService::class.java), CommerceApi.cache(),
            EliteUpgradeRepositoryImpl(loyaltyService), profile, CoroutineScope(Dispatchers.IO))
        val model = FamilyPackPurchaseViewModel(
            profile,
            MyFamilyRepositoryImpl(CommerceApi.service(MyFamilyApiService::class.java), CommerceApi.service(PackageApiServices::class.java)),
            GetPaymentOptionsUseCase(profile),
            GetPackInvoiceUseCase(BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()), loyalty),
            CommerceApi.packageRepository(profile),
            ClearPointConversionCache(loyalty),
        )
        val pack = Offer(id = 90417, title = "Family 10 GB", provider = "robi", price = Price(totalPrice = 49f))
        model.setChosenFamilyPack(pack)
        model.setPaymentOptions(PaymentOption.Balance)
        // The setters update the states asynchronously. Polling until both hold the chosen values
        // keeps the purchase from starting before the choice is in place.
        awaitUntil { model.selectedOfferState.value == pack && model.selectedPaymentOptionState.value == PaymentOption.Balance }

        // a direct purchase: its success data opens the result page
        val done = model.purchaseFamilyPack(isAutoRenew = false, rechargeRequest = null) as PurchaseResponse.DirectPurchaseResponse
        assertNotNull(done.purchaseSuccessResponse)

        // Worked check: 100.0 minus the pack's 49 gives 51.0. The 0.001 tolerance covers rounding
        // from the Float price.
        assertEquals(51.0, account.balance, 0.001)
        assertEquals(1, account.packs.size)
    }
}
