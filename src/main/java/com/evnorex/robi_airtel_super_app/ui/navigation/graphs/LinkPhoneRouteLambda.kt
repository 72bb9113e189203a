/*
 * Builds the link-phone destination reached after a social sign-in: it reads the route's social
 * login response, looks up the root nav controller and an activity-scoped login view model, and,
 * for the Google or Facebook provider, installs a back guard whose confirm action hands both to
 * the add-name navigation lambda before showing the link-phone screen.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.BackGuard
import com.evnorex.robi_airtel_super_app.ui.features.login.add_name.AddNameNavigationLambda
import com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone.LinkPhoneScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.notifyLoginEvent
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

val LinkPhoneRouteLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    run {
        val route = AuthRoute.LinkPhoneRoute.from(entry)
        val navController = rootNavHostController()
        // Inspection mode has no real activity, so the model is null there; elsewhere it is owned
        // by the hosting ComponentActivity, so screens using that owner share one instance.
        val sharedLoginViewModel: LoginViewModel? = if (LocalInspectionMode.current) {
            null
        } else {
            findActivity()?.let { activity ->
                if (activity is ComponentActivity) viewModel<LoginViewModel>(viewModelStoreOwner = activity) else null
            }
        }

        @Composable
        fun BackNavHandler(toolbarTitle: String) {
            BackGuard(
                title = stringResource(R.string.are_you_sure),
                message = toolbarTitle,
                onPrimaryClick = remember(sharedLoginViewModel, navController) {
                    // Keyed on the view model and controller, so the confirm callback is rebuilt
                    // only when either of them changes.
                    AddNameNavigationLambda(sharedLoginViewModel, navController, 1) as () -> Unit
                },
            )
        }
        // Providers are compared with localized string resources; a provider equal to neither
        // string gets no back guard.
        when (route.socialLoginResponse.provider) {
            stringResource(R.string.social_provider_google) -> {
                BackNavHandler(toolbarTitle = stringResource(R.string.link_phone_back_message_google))
            }

            stringResource(R.string.social_provider_facebook) -> {
                BackNavHandler(toolbarTitle = stringResource(R.string.link_phone_back_message_facebook))
            }
        }
        // The deserialized route is not used; the one read above is
        entry.toRoute<AuthRoute.LinkPhoneRoute>()
        notifyLoginEvent()
        LinkPhoneScreen(
            response = route.socialLoginResponse,
        )
    }
}
