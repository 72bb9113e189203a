/*
 * Pairs the callbacks the dialog runs on refresh or on dismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.components.no_internet

data class ShowNoInternetDialogDependency(
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
)
