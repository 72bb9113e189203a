package com.evnorex.robi_airtel_super_app.ui.features.profile

import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 94 (saved payment methods): a new method is saved only once its payment went through; the
// stand-in gateways leave every payment unpaid, so the check says so.
@RunWith(RobolectricTestRunner::class)
class PaymentMethodTest {
    @Test
    fun anUnpaidMethodIsNotVerified() = runBlocking {
        val repository = BillingRepositoryImpl(OperatorApi.service(BillingApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))

        val verified = SelectPaymentMethodViewModel(repository).verifyPaymentMethod("01812345694")

        assertEquals("Payment not completed", verified?.message)
    }
}
