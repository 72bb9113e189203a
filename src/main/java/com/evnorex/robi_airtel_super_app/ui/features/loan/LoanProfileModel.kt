/*
 * Groups loan profile data with the user's name, msisdn and picture; every field defaults to null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanProfile

data class LoanProfileModel(
    val loanProfile: LoanProfile? = null,
    val name: String? = null,
    val msisdn: String? = null,
    val profilePic: String? = null,
)
