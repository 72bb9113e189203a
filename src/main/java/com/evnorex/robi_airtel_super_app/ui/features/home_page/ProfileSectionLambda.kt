package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSection

/**
 * Composable lambda for rendering the profile section at the top of the home screen.
 *
 * The section is padded by the system bar insets and 16dp on every side.
 * Both navigation callbacks are remembered with the navController as key.
 *
 * @param showProfileFlagState Flag passed on to the profile section; treated as false when absent
 * @param userTypeState State containing the current user type
 * @param profileViewModel ViewModel managing profile data and state
 * @param navController Navigation controller used by the navigation callbacks
 * @param appGuideStateManager Manager for the app guide/tour state
 */
class ProfileSectionLambda(
    private val showProfileFlagState: State<Boolean>?,
    private val userTypeState: State<UserType?>?,
    private val profileViewModel: HomeProfileViewModel,
    private val navController: NavHostController,
    private val appGuideStateManager: AppGuideStateManager
) : @Composable () -> Unit {
    /**
     * Both states are read on every invocation, so a change to either one recomposes this section.
     */
    @Composable
    override fun invoke() {
        // A null state and a false value are treated alike, so the section always receives a
        // non-null flag.
        val showProfileFlag = showProfileFlagState?.value ?: false
        // Unlike the flag, the user type gets no default: a null state and a null value both reach
        // the section as null.
        val userType = userTypeState?.value

        // The two callbacks differ only in their fixed arguments 0 and 1, and each keeps its
        // instance until the navController changes.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            content = {
                ProfileSection(
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(16.dp),
                    model = profileViewModel,
                    isGuest = !showProfileFlag,
                    type = userType ?: UserType.Guest,
                    onLoginClick = remember(navController) { HomeNavigationAction(navController, 0) as () -> Unit },
                    onProfileClick = remember(navController) { HomeNavigationAction(navController, 1) as () -> Unit },
                    appGuideStateManager = appGuideStateManager
                )
            }
        )
    }
}
