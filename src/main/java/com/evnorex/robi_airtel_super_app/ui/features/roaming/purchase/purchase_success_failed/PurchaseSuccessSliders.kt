/*
 * Shows a SliderList of the default slider items in a Column, and emits nothing when that list is
 * empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.PurchaseSuccessSliders() {
    if (defaultSliderItems().isNotEmpty()) {
        SliderList(defaultSliderItems())
    }
}
