/*
 * Composable that takes a Boolean and emits no UI.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success

import androidx.compose.runtime.Composable

@Composable
private fun emptyContentLambda(value: Boolean) {
}
