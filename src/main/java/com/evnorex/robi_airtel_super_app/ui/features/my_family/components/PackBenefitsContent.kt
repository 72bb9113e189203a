/*
 * Passes the icon-id and text pairs straight to PackBenefits.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.runtime.Composable

@Composable
fun PackBenefitsContent(items: List<Pair<Int, String>>) {
    PackBenefits(benefits = items)
}
