package com.evnorex.robi_airtel_super_app.ui.components.otp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import retrofit2.HttpException

/**
 * Being sealed, the when over SubScreen needs no else branch.
 */
sealed interface SubScreen {
    // Main content screen
    data object MainScreen : SubScreen

    // Too many OTP requests screen
    data class TooManyOtp(
        val exception: HttpException?,
        val error: CommonError.Error?
    ) : SubScreen
}
