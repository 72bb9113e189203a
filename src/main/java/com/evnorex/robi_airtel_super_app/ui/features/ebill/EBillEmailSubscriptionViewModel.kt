package com.evnorex.robi_airtel_super_app.ui.features.ebill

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
    private val eBillRepository: EBillRepository
) : ViewModel() {

    /**
     * Null until a billing address arrives; it also serves as the already-checked flag.
     */
    private val _statusResponse = MutableStateFlow<EmailSubscriptionStatusForBillResponse?>(null)
    val statusResponse = _statusResponse.asStateFlow()

    private val _showEmailPrompt = MutableStateFlow(false)
    val showEmailPrompt = _showEmailPrompt.asStateFlow()

    private val _subscriptionActive = MutableStateFlow(false)
    val subscriptionActive = _subscriptionActive.asStateFlow()

    private val _promptUiState = MutableStateFlow(EmailPromptUiState())
    val promptUiStateFlow = _promptUiState.asStateFlow()

    suspend fun checkEmailSubscriptionStatus() {
        if (statusResponse.value != null) return // skip if already checked

        val billingAddress = eBillRepository.getEBillStatus()
        // A null address leaves every flow untouched, so the next call fetches again.
        if (billingAddress != null) {
            _statusResponse.value = billingAddress
            // status == true counts a null status as inactive, and a blank email also makes the
            // subscription inactive.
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
