/*
 * Passes the caller's modifier to the shared UserPointsCard and adds nothing else.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.UserPointsCard

@Composable
fun UserPointsCardEntry(modifier: Modifier) {
    UserPointsCard(modifier)
}
