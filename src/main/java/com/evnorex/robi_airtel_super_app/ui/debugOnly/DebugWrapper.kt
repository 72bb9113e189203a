/*
 * Composable wrapper that renders its content lambda directly, adding no layout or UI of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.debugOnly

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun DebugWrapper(
    navHostController: NavHostController,
    content: @Composable () -> Unit
) {
    // Render your app content
    content()
}
