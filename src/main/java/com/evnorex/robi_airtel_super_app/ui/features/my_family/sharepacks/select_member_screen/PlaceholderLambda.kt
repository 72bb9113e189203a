/*
 * Composable with no parameters that emits no UI when invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.Composable

internal val PlaceholderLambda: @Composable () -> Unit = {
}
