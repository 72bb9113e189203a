/*
 * Declares a private loan-item callback whose invoke ignores its item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem

private class LoanItemHandler : (LoanDataItem) -> Unit {
    override fun invoke(it: LoanDataItem) {
    }
}
