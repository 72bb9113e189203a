package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.currentDeeplinkProvider
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/** Content that the guest feature lists of the settings may leave out for a user type. */
object GuestModel {
    const val DENIED_CONTENT_TYPE_HOME = "home"
}

/**
 * Runs [whenLoggedInToDo] unless the signed-in user is a guest (any user type but Brand, as
 * [GuestWrapper] counts them) whose feature list in the settings leaves out [deniedContentType];
 * a missing or empty list denies nothing. A denied user action ([isAction]) opens the guest
 * log-in prompt ([GuestModeDialog], which [GuestWrapper] shows for the guest deep link) instead.
 */
fun GuestModeAction(
    deniedContentType: String,
    rootNavController: NavHostController,
    navController: NavHostController,
    isAction: Boolean,
    whenLoggedInToDo: () -> Unit,
) {
    // The activity's LoginViewModel, the one the guest-mode composables read.
    val activity = (rootNavController.context.findActivity() ?: navController.context.findActivity())
    val loginVm = activity?.let { ViewModelProvider(it)[LoginViewModel::class.java] }
    val userType = loginVm?.preferenceStorage?.getLoginResponse()?.userType
    val features = loginVm?.mainRepository?.observeSettings()?.value?.guestUserFeatures
    val allowed = when (userType) {
        UserType.Guest -> features?.guest
        UserType.NonBrand -> features?.nonbrand
        UserType.Partner -> features?.partner
        else -> null
    }
    if (userType == null || userType == UserType.Brand || allowed.isNullOrEmpty() || deniedContentType in allowed) {
        whenLoggedInToDo()
    } else if (isAction) {
        DeeplinkHandler.pendingDeepLink.value = currentDeeplinkProvider.buildAppDeepLink(
            currentDeeplinkProvider.context.getString(R.string.guest_robi_points)
        )
    }
}
