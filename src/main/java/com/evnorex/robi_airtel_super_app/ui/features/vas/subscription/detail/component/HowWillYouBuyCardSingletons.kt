/*
 * Holds the heading and a sample preview for the card where the user picks how to pay for a pack.
 * Selection state comes from outside the card, through each option's flag, the selected option and
 * a callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

/**
 * The title text is looked up from resources at composition, and the ColumnScope receiver limits
 * calls to a Column.
 */
private val howWillYouBuyTitle: @Composable ColumnScope.() -> Unit = {
    FeatureTitle(title = stringResource(R.string.how_will_u_buy))
}

/**
 * Two options are passed, with only Recharge flagged selected, and selectedOption is null; the
 * callback is empty, so tapping an option changes nothing here.
 */
private val howWillYouBuyPreview: @Composable () -> Unit = {
    HowWillYouBuyCard(
        buyingOptions = listOf(
            VasPackBuyingOption.Balance(isSelected = false),
            VasPackBuyingOption.Recharge(isSelected = true)
        ),
        selectedOption = null,
        onBuyingOptionSelect = {
        }
    )
}
