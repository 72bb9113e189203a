/*
 * Supplies preview parameters for product cards, but its sequence is empty, so a preview using it
 * receives no card values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData

class PreviewProductCardDataProvider : PreviewParameterProvider<ProductCardUiData> {
    override val values: Sequence<ProductCardUiData> = emptySequence()
}
