/*
 * Builds the profile section once per set of keys and calls it on every composition. The logged-in
 * flag is passed as State instead of a plain value, so the remembered section can follow login
 * changes without being rebuilt.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel

/**
 * The home screen's top bar: the profile section, showing the profile once the session is logged
 * in.
 */
@Composable
fun HomeTopBar(
    loginState: LoginSessionStates?,
    userTypeState: State<UserType?>?,
    homeProfileViewModel: HomeProfileViewModel,
    navController: NavHostController,
    appGuideStateManager: AppGuideStateManager
) {
    // rememberUpdatedState keeps the same State object and updates its value on each composition,
    // so readers always see the latest flag.
    val showProfileFlagState = rememberUpdatedState(loginState is LoginSessionStates.LoggedIn)
    // loginState is not a key. A change in login only updates the flag above, while a change in
    // any of the four keys rebuilds the section.
    val section = remember(userTypeState, homeProfileViewModel, navController, appGuideStateManager) {
        ProfileSectionLambda(showProfileFlagState, userTypeState, homeProfileViewModel, navController, appGuideStateManager)
    }
    // The section is called like a function.
    section()
}
