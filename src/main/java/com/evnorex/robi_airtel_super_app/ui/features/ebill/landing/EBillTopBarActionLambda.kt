/*
 * Fills a top bar action slot with a 24 dp ColoredSpacer, passing on the enabled flag it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

@Composable
fun EBillTopBarActionLambda(enabled: Boolean) {
    ColoredSpacer(24.dp, enabled)
}
