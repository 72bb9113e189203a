/*
 * Holds the price breakdown heading and a preview of the breakdown card. Each row of the invoice
 * model is a Pair of a resource-backed label and an already formatted amount, so the card shows
 * the amounts as given and does no sums.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText

/**
 * A ColumnScope lambda, so it renders only inside a Column; the title text is looked up from
 * resources at composition.
 */
private val priceBreakdownTitle: @Composable ColumnScope.() -> Unit = {
    FeatureTitle(title = stringResource(R.string.price_breakdown))
}

/**
 * Each label uses UiText.StringResource with an empty argument array, as the strings take no
 * format arguments; the sample amounts agree, since 500.91 − 30.00 = 470.91.
 */
private val priceBreakdownPreview: @Composable () -> Unit = {
    VasPackagePriceBreakDownCard(
        invoice = VasPackageInvoiceUIModel(
            currentBalance = Pair(UiText.StringResource(arrayOf(), R.string.current_balance), "৳ 500.91"),
            packPrice = Pair(UiText.StringResource(arrayOf(), R.string.pack_price), "৳ 30.00"),
            finalPriceToPay = Pair(UiText.StringResource(arrayOf(), R.string.final_price_to_pay), "৳ 470.91"),
        )
    )
}
