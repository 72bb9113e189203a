/*
 * Holds the e-bill email subscription screen's state as read-only StateFlows, each backed by a
 * private MutableStateFlow. checkEmailSubscriptionStatus loads the status once and stores the
 * response. It sets showEmailPrompt and subscriptionActive from that response and preloads the
 * returned address into the prompt state. onEmailChanged then edits that address, and
 * subscribeEmailForEBill requests an OTP for whatever address the prompt holds at call time.
 * handleSubscriptionAction flips showEmailPrompt afterwards.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EmailSubscriptionStatusForBillResponse
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class EBillEmailSubscriptionViewModel @Inject constructor(
    val eBillRepository: EBillRepository
) : ViewModel() {

    /**
     * Null means the status has not been loaded yet; checkEmailSubscriptionStatus uses this as its
     * run-once guard.
     */
    private val _statusResponse = MutableStateFlow<EmailSubscriptionStatusForBillResponse?>(null)
    val statusResponse = _statusResponse.asStateFlow()

    private val _showEmailPrompt = MutableStateFlow(false)
    val showEmailPrompt = _showEmailPrompt.asStateFlow()

    private val _subscriptionActive = MutableStateFlow(false)
    val subscriptionActive = _subscriptionActive.asStateFlow()

    private val _promptUiState = MutableStateFlow(EmailPromptUiState())
    val promptUiStateFlow = _promptUiState.asStateFlow()
    /**
     * Exposes the mutable flow itself inside the module, so same-module code can change prompt
     * state directly.
     */
    internal val promptUiState get() = _promptUiState

    /** A new address clears the last error. */
    fun onEmailChanged(email: String) {
        _promptUiState.update { it.copy(email = email, errorMessage = null) }
    }

    /** Asks for the OTP that confirms the address in the prompt. */
    suspend fun subscribeEmailForEBill(): SendOtpResponse? =
        eBillRepository.sendOtpForActivatingEmail(promptUiState.value.email)

    /**
     * Details leaves the current subscription's card for the prompt (to change the address); Back
     * returns from the prompt to the card.
     */
    fun handleSubscriptionAction(action: SubscriptionAction) {
        when (action) {
            SubscriptionAction.Details -> _showEmailPrompt.value = false
            SubscriptionAction.Back -> _showEmailPrompt.value = true
        }
    }

    suspend fun checkEmailSubscriptionStatus() {
        // Once a response is stored, later calls return without asking the repository again; a
        // null result from the repository leaves this null, so the next call retries.
        if (statusResponse.value != null) return // skip if already checked

        val billingAddress = eBillRepository.getEBillStatus()
        if (billingAddress != null) {
            _statusResponse.value = billingAddress
            // Active only when status is exactly true and the email is non-empty: for example,
            // status true with email "" gives false, and status null gives false.
            val isActive = billingAddress.status == true && !billingAddress.email.isNullOrEmpty()

            _showEmailPrompt.value = isActive
            _subscriptionActive.value = isActive

            // Preload the email into the prompt field
            val email = billingAddress.email ?: ""
            _promptUiState.update {
                it.copy(
                    email = email,
                    errorMessage = null
                )
            }
        }
    }
}
