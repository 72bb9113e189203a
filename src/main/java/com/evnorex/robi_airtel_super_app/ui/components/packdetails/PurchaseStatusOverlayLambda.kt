/*
 * Overlay composable for a BoxScope that ignores its Boolean argument and draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val PurchaseStatusOverlayLambda: @Composable BoxScope.(Boolean) -> Unit = { _ -> }
