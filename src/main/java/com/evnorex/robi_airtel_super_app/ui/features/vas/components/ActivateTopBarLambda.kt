/*
 * Provides a stored composable lambda that draws only a divider in the theme's divider color, so
 * it can be passed wherever a composable slot is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor

val activateTopBarLambda: @Composable () -> Unit = {
    Divider(color = dividerColor())
}
