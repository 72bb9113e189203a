/*
 * Buys a built EasyPlan from the main balance through PurchaseDetailsViewModel, wired to real
 * repositories on CommerceApi, and checks the server side of the account. The account starts with
 * 500 and no packs. The state holds a 30-day plan priced 299, with Balance as the payment option.
 * purchaseDetailsSetDefaultEffect runs the confirm button's purchase on the IO dispatcher, and the
 * test expects success data, a balance of 201 and one pack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import androidx.compose.runtime.mutableStateOf
import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPaymentOptionsUseCase
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.PurchaseDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.purchaseDetailsSetDefaultEffect
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.awaitUntil

// Job 59 (EasyPlan purchase): the purchase-details page buys the built plan from the balance and gets the
// success data its result page shows.
@RunWith(RobolectricTestRunner::class)
class EasyPlanPurchaseDetailsTest {
    @Test
    fun theBuiltPlanIsPaidFromTheBalance() = runBlocking<Unit> {
        CommerceApi.signIn()
        val account = CommerceApi.account
        account.balance = 500.0
        // Cleared so that the pack count afterwards counts only this purchase.
        account.packs.clear()
        val profile = CommerceApi.profileRepository()
        // A DAO proxy returning null for every call; no stored combinations are read here.
        val noCombinations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EasyPlanDao::class.java)) { _, _, _ -> null } as EasyPlanDao
        val repository = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), noCombinations, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        val loyaltyService = CommerceApi.service(LoyaltyApiService::class.java)
        // The loyalty repository feeds GetPackInvoiceUseCase; its background work runs in an IO
        // scope.
        val loyalty = LoyaltyRepositoryImpl(loyaltyService, CommerceApi.service(CardsApiService::class.java), CommerceApi.cache(),
            EliteUpgradeRepositoryImpl(loyaltyService), profile, CoroutineScope(Dispatchers.IO))
        val model = PurchaseDetailsViewModel(
            profile, repository, GetPaymentOptionsUseCase(profile),
            GetPackInvoiceUseCase(BillingRepositoryImpl(CommerceApi.service(BillingApiService::class.java), Dispatchers.IO, CommerceApi.cache()), loyalty),
        )
        // A plan of 30 days, 2048 internet and 100 voice at a price of 299.
        model.setEasyPlanState(EasyPlanState(EasyPlanCommonModel(validity = 30, internet = 2048, voice = 100), 299f, null, false, emptyList(), false))
        model.setPaymentOptions(PaymentOption.Balance)
        // Waits until both setters have taken effect before the purchase starts.
        awaitUntil { model.easyPlanState.value != null && model.selectedPaymentOption.value == PaymentOption.Balance }

        // the confirm button's purchase: its success data opens the result page (off the main thread: the
        // balance refresh after it waits for the view model's own balance fetch, which resumes on the main looper)
        val success = async(Dispatchers.IO) { purchaseDetailsSetDefaultEffect(model, mutableStateOf(false), mutableStateOf(null)) }
        // Polls for completion through awaitUntil; await below then returns at once.
        awaitUntil { success.isCompleted }
        assertNotNull(success.await())
        // 500 - 299 = 201, compared within 0.001.
        assertEquals(201.0, account.balance, 0.001)
        // Exactly one pack was added.
        assertEquals(1, account.packs.size)
    }
}
