/*
 * Wraps the purchase status overlay lambda as a ComposableLambda under a fixed key.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PurchaseStatusComposables {
    val overlayContent: ComposableLambda = composableLambdaInstance(-438924325, false, PurchaseStatusOverlayLambda)
}
