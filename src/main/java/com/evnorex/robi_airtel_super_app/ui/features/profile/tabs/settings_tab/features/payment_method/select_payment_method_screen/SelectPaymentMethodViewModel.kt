/*
 * Provides a suspend call that waits three seconds, then returns the billing repository's
 * verification result for a payment method reference.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class SelectPaymentMethodViewModel @Inject constructor(
    val billingRepository: BillingRepository
) : ViewModel() {
    // Waits before asking the repository so the payment gateway has time to settle
    suspend fun verifyPaymentMethod(reference : String) = run {
        // 3 * 1000 = 3000 ms, and the wait suspends the coroutine rather than blocking the thread;
        // if the caller's coroutine is cancelled during the wait, the repository is never called.
        delay(3 * 1000)
        billingRepository.verifyPaymentMethod(reference)
    }
}
