/*
 * Holds the immutable state for the passport submission flow: the scanned image, the typed
 * passport and NID numbers, validation and button flags, the quota text and the server response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportSubmissionResponse

data class PassportSubmissionUIState(
    val passportBase64Image: String? = null,
    val passportNumber: String = "",
    val nidNumber: String = "",
    val isValidNid: Boolean = true,
    val buttonEnabled: Boolean = false,
    val quoteLimit: String = "",
    val submissionResponse: PassportSubmissionResponse? = null,
)
