/*
 * Holds the passport submission form as a StateFlow and keeps its button-enabled flag in step with
 * each edit. Each field change copies the current state, sets the new value and rechecks the form
 * through the companion checks. The image is encoded to a data URI off the main thread.
 * getRoamingQuota and submitPassport are suspend calls that the caller must launch, and both write
 * their result into the same state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBody
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.domain.Base64Helper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PassportSubmissionViewModel @Inject constructor(
    private val context: Context,
    private val roamingRepository: RoamingRepository
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(PassportSubmissionUIState())
    val uiState = mutableUiState.asStateFlow()

    companion object {
        // A blank NID is valid because it is optional. Otherwise it needs 10 to 17 characters, all
        // digits: "1234567890" passes and "123456789" fails.
        fun isValidNid(nid: String): Boolean {
            if (nid.isNotBlank()) {
                return nid.length in 10..17 &&
                        nid.all { it.isDigit() }
            }
            return true
        }

        // The passport number is required, and a non-blank NID must also pass isValidNid. The
        // image is not checked here.
        fun isFormValid(state: PassportSubmissionUIState): Boolean =
            when {
                state.passportNumber.isBlank() -> false
                state.nidNumber.isNotBlank() -> isValidNid(state.nidNumber)
                else -> true
            }
    }

    suspend fun getRoamingQuota() {
        roamingRepository.setLatchEnabled(false).let {
            // If the result or any part of the amount is null, quoteLimit is set to an empty
            // string.
            val amount = it?.quotaInBdt?.amount?.displayString ?: ""
            mutableUiState.update { state -> state.copy(quoteLimit = amount) }
        }
    }

    fun onNidChanged(nid: String) {
        mutableUiState.update {
            val updated = it.copy(nidNumber = nid)
            updated.copy(
                isValidNid = isValidNid(nid),
                buttonEnabled = isFormValid(updated)
            )
        }
    }

    fun onPassportChanged(passport: String) {
        mutableUiState.update {
            val updated = it.copy(passportNumber = passport)
            updated.copy(buttonEnabled = isFormValid(updated))
        }

    }

    suspend fun submitPassport() {
        val currentState = uiState.value
        // A blank NID is sent as null rather than as an empty string.
        val nid = if (currentState.nidNumber.isBlank()) null else currentState.nidNumber
        val request = PassportSubmissionRequestBody(
            nationalId = nid,
            passportImage = currentState.passportBase64Image,
            passportNumber = currentState.passportNumber
        )
        roamingRepository.submitPassport(request).let { res ->
            mutableUiState.update { it.copy(submissionResponse = res) }
        }
    }

    fun onPassportImageChanged(imageUri: Uri) {
        viewModelScope.launch {
            val base64Image = withContext(Dispatchers.IO) {
                Base64Helper.encodeImageToDataUri(context, imageUri)
            }
            mutableUiState.update {
                val updated = it.copy(passportBase64Image = base64Image)
                // The form check looks only at the passport number and NID, so a new image alone
                // never changes the button state.
                updated.copy(buttonEnabled = isFormValid(it.copy(passportBase64Image = base64Image)))
            }
        }
    }
}
