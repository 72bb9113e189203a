/*
 * Drives the pack-details purchase path against the test API, with PackDetailsViewModel wired from
 * real repositories and a GetPackInvoiceUseCase built on CommerceApi services. A purchase from
 * balance is run, then the balance and pack list of CommerceApi.account are checked. The test
 * reads that account after buying and expects it to have changed, so it is the object the server
 * updates, and it is reset before the purchase. A second test only serializes a provisioning
 * request with the app's Gson and reads one field back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.awaitUntil

// Job 55 (pack details and purchase): a pack bought from balance with an add-on and an app chosen takes the price of the pack
// and the add-on (the app is free) from the balance; the pack, the add-on and the app become the account's.
@RunWith(RobolectricTestRunner::class)
class PackDetailsPurchaseTest {
    @Test
    fun aPackBoughtFromBalanceIsPaidFromTheBalance() = runBlocking<Unit> {
        CommerceApi.signIn()
        val account = CommerceApi.account
        // The account is shared state, so its balance and packs are reset here; 500 is the
        // starting figure that the final balance is checked against, and clearing packs leaves
        // only this purchase in the list.
        account.balance = 500.0
        account.packs.clear()
        val profile = CommerceApi.profileRepository()
        // AccountRepositoryImpl needs an AuthUtils, which is built by hand from CommerceApi
        // preferences and app info; the one loyalty service below feeds both LoyaltyRepositoryImpl
        // and EliteUpgradeRepositoryImpl.
        val authUtils = AuthUtils(CommerceApi.preferences(), LocalBroadCastUtils(CommerceApi.appInfo), CoroutineScope(Dispatchers.IO), Dispatchers.Main)
        val loyaltyService = CommerceApi.service(LoyaltyApiService::class.java)
        val model = PackDetailsViewModel(
            CommerceApi.packageRepository(profile),
            profile,
            AccountRepositoryImpl(Dispatchers.IO, CommerceApi.service(AccountApiService::class.java), authUtils),
            GetPackInvoiceUseCase(
                BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()),
                LoyaltyRepositoryImpl(loyaltyService, CommerceApi.service(CardsApiService::class.java), CommerceApi.cache(),
                    EliteUpgradeRepositoryImpl(loyaltyService), profile, CoroutineScope(Dispatchers.IO)),
            ),
        )
        // The app carries a price of 59, but the expected balance leaves it out, so a free
        // subscription's price is not charged.
        val app = OfferFreeSubscriptions.FreeSubItem("Toffee", null, null, "toffee_30", 59f, "Toffee")
        val pack = Offer(id = 2201, title = "10 GB + OTT 30 Days", provider = "robi", price = Price(totalPrice = 399f),
            addons = listOf(AddOn(id = 9301, name = "Extra 5 GB", price = Price(totalPrice = 44f))),
            freeSubscriptions = OfferFreeSubscriptions(1, null, listOf(app), null, null))
        // The pack is selected first, then the add-on and app rows are set. Their names match the
        // offer's add-on and free app, and only the add-on row is marked selected.
        model.selectPack(pack)
        model.addonItems.value = listOf(PackItemUIModel("Extra 5 GB", null, null, null, isSelected = true))
        model.freeSubscriptionItems.value = listOf(PackItemUIModel("Toffee", null, null, null))

        // off the main thread: the balance read again after it waits for the view model's own balance fetch, which
        // resumes on the main looper
        val bought = async(Dispatchers.IO) { model.buyPack(pack, PaymentOption.Balance) }
        // Polls until the purchase coroutine has finished; without this wait the assertions could
        // read the account before buyPack has charged it.
        awaitUntil { bought.isCompleted }

        // 500 − 399 (pack) − 44 (add-on) = 57; the app's 59 is not deducted.
        assertEquals(57.0, account.balance, 0.001)
        // Each provisioned entry is named by its "id" or, when that key is absent, by "planName".
        // The app appears under its plan name toffee_30, after the pack and the add-on.
        assertEquals(listOf("2201", "9301", "toffee_30"), account.packs.map { (it["id"] ?: it["planName"]).asString })
    }

    @Test
    fun aPackBoughtWithARechargeAsksForTheWholePriceRoundedUp() {
        // the body the API's Gson writes for a pack of Tk 49.5 bought with a recharge
        val body = DataModule.dependency.toJsonTree(ProvisioningRequest(title = "1 GB 3 Days", price = 49.5f,
            purchaseOption = PurchaseOptions.recharge, recharge = RechargeInitiateRequest(amount = 49)))
        // The request is built with amount 49, yet the written body is expected to carry 50: the
        // 49.5 price rounded up to a whole number, not the amount passed in.
        assertEquals(50, body.asJsonObject.getAsJsonObject("recharge").get("amount").asInt)
    }
}
