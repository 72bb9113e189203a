package com.evnorex.robi_airtel_super_app.ui.features.loan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanProfile

/**
 * Every field is nullable, so consumers must handle each being absent.
 */
data class LoanProfileModel(
    val loanProfile: LoanProfile?,
    val name: String?,
    val msisdn: String?,
    val profilePic: String?,
)
