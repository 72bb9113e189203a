/*
 * Navigates to the passport submission route once an image Uri appears, passing the Uri as a
 * string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute

@Composable
fun ImageUriNavigation(
    navController: NavHostController, imageUri: MutableState<Uri?>
) {
    // Keyed on the Uri, so it reruns only when the value changes, and a null value navigates
    // nowhere.
    LaunchedEffect(imageUri.value) {
        if (imageUri.value != null) {
            navController.navigate(RoamingRoute.PassportInfoSubmissionRoute(imageUri.value.toString()))
        }
    }
}
