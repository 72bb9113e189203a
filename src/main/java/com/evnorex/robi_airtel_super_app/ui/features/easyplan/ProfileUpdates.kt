/*
 * Resets the easy plan on every profile, including null, and calls the profile API only when an
 * msisdn is present.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall

suspend fun EasyPlanViewModel.onProfileResponse(response: ProfileResponse?) {
    resetEasyPlan()
    if (response?.msisdn != null) {
        handleApiCall(
            callback = profileCallback(),
        )
    }
}
