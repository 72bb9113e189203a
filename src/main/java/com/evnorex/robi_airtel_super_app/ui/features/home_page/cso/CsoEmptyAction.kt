package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData

// Card callback that does nothing, whatever the kind.
class CsoEmptyAction(private val kind: Int) : (ProductCardUiData) -> Unit {
    /**
     * Returns Unit without touching the card. kind has no effect.
     */
    override fun invoke(it: ProductCardUiData) = Unit
}
