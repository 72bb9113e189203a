/*
 * Reads the invoiceId string argument from a back stack entry and shows VasSuccessScreen with it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
internal fun AnimatedContentScope.invoiceIdRouteLambda(entry: NavBackStackEntry) {
    // Null when the entry has no arguments or no invoiceId key.
    val invoiceId = entry.arguments?.getString("invoiceId")
    VasSuccessScreen(invoiceId = invoiceId)
}
