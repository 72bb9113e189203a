/*
 * Opens the contact picker when the saved flag is true, then clears that saved value from the nav
 * controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue

private suspend fun showContactPickerEffect(showContactPicker: State<Boolean?>?, onContactPickerVisible: () -> Unit, navController: NavHostController) {
    showContactPicker?.value?.let {
        if (it) {
            onContactPickerVisible()
        }
        // Clearing the key for both true and false makes each request one-shot. A null state or
        // value skips both steps.
        navController.clearSavedStateValue("showContactPicker")
    }
}
