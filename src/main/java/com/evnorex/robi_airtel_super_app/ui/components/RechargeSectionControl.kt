/*
 * Wraps one no-argument onRecharge callback; equality compares lambdas by reference.
 */
package com.evnorex.robi_airtel_super_app.ui.components

internal data class RechargeSectionControl(
    val onRecharge: () -> Unit
)
