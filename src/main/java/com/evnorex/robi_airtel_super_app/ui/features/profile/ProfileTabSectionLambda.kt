/*
 * Shows ProfileTabRow, passing an empty lambda as its last argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.runtime.Composable

internal val ProfileTabSectionLambda: @Composable () -> Unit = {
    ProfileTabRow { }
}
