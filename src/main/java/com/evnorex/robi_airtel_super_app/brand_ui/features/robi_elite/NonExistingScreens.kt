/*
 * Draws nothing and pops the root back stack when it first composes, so the user leaves this
 * destination at once.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun NonExistingScreens(modifier: Modifier = Modifier) {
    val navHostController = rootNavHostController()
    // The Unit key runs the pop once per entry into composition.
    LaunchedEffect(Unit) {
        navHostController.popBackStack()
    }
}
