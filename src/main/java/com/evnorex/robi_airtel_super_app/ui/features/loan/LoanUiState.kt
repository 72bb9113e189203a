package com.evnorex.robi_airtel_super_app.ui.features.loan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse

/**
 * Sealed, so a when over Loading, Success, NotEligible and Error needs no else branch.
 */
sealed class LoanUiState {
    data object Loading : LoanUiState()
    data class Success(val data: LoanResponse) : LoanUiState()
    data class NotEligible(val reason: NotEligibleResponse) : LoanUiState()
    data object Error : LoanUiState()
}
