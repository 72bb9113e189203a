/*
 * Classes of type () -> Any that each return a fixed sample value when invoked, building a new
 * object on every call: Unit, a default balance model, or an enabled pay-per-use model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.EmployeeTotalBalanceUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel

internal class PreviewDataSupplier : () -> Any {
    override fun invoke() = Unit
}

internal class PreviewDataSupplierBalance : () -> Any {
    override fun invoke() = EmployeeTotalBalanceUiData()
}

internal class PreviewDataSupplierPayPerUse : () -> Any {
    /**
     * Each text is a fixed sentence with ten lorem ipsum words appended directly, with no
     * separating space.
     */
    override fun invoke() = PayPerUseUiModel(
        enabledContent = "You can use up to 5 MB at ৳ 1.39/MB" + LoremIpsum(10).values.joinToString(),
        disabledContent = "Pay per use internet is disabled." + LoremIpsum(10).values.joinToString(),
        isEnabled = true
    )
}
