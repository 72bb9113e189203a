/*
 * Declares the Elite upgrade message composable, which receives the caller's modifier, a non-null
 * Offer and a highlight flag.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Composable
fun EliteUpgradeMessage(
    modifier: Modifier,
    offer: Offer,
    isHighlighted: Boolean
) {

}
