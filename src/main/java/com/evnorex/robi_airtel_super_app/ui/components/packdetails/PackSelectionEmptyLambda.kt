/*
 * Composable that draws nothing, wrapped for the empty slots.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable

internal val PackSelectionEmptyLambda: @Composable () -> Unit = {}
