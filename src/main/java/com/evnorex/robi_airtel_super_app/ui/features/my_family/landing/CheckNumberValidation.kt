/*
 * Asks the repository to validate a typed number and, when a response comes back, clears the
 * stored error text so the screen stops showing an old message.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.NumberValidationResponse
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel

internal suspend fun checkNumberValidation(viewModel: MyFamilyViewModel, query: String, numberValidationErrorText: MutableState<String?>): NumberValidationResponse? {
    val response = viewModel.repository.validateNumber(query, 1)
    // A null response leaves the error text as it was and is returned as null.
    return response?.also {
        numberValidationErrorText.value = null
    }
}
