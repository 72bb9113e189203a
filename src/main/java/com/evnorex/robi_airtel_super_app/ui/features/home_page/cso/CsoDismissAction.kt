package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData

// Dismisses the given card through the view model.
class CsoDismissAction(
    private val viewModel: CsoViewModel,
) : (ProductCardUiData) -> Unit {
    /**
     * Passes the card straight to dismissCso with no checks.
     */
    override fun invoke(cso: ProductCardUiData) {
        viewModel.dismissCso(cso)
    }
}
