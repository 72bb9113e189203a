/*
 * Wraps ShebaLocatorMapScreen as a parameterless composable value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen

import androidx.compose.runtime.Composable

val ShebaLocatorMapLambda: @Composable () -> Unit = {
    ShebaLocatorMapScreen()
}
