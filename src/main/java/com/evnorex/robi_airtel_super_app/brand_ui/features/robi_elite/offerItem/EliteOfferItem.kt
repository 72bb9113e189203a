/*
 * Declares a composable that takes no arguments and emits no UI.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem

import androidx.compose.runtime.Composable

@Composable
fun EliteOfferItem() {

}
