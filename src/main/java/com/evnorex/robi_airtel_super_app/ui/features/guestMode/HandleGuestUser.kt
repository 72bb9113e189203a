/*
 * Handles a common error for a guest user by first moving navigation to home. It then reads the
 * stored user type once. For a Brand user it publishes the error to DeeplinkHandler's shared error
 * state, and otherwise it resets to the default deeplink. Both deeplink actions run only when a
 * DeeplinkHandler is provided through composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalDeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorageMap6
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isCurrentRoute
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

@Composable
fun HandleGuestUser(commonError: CommonError.Error) {
    val rootNavController = rootNavHostController()
    val currentNavController = LocalNavHostController.current
    val deeplinkHandler = LocalDeeplinkHandler.current
    // This is null when global dependencies or their preference storage are absent, so the later
    // type is null and the default-deeplink branch runs.
    val userType = LocalGlobalUiDependencies.current?.preferenceStorage?.let { PreferenceStorageMap6(it.loginResponseFlow) }
    // The Unit key runs this block once per entry into composition, so a different commonError
    // does not restart it.
    LaunchedEffect(Unit) {

        if (RootRoute.HomeRoute.isCurrentRoute(rootNavController)) {
            try {
                // If switching to the landing tab throws, the catch retries with HomeRoute on the
                // same controller.
                currentNavController?.navigateKeepingDestination(HomeTabRoute.HomeLanding)
            } catch (e: Exception) {
                currentNavController?.let {
                    try {
                        currentNavController.navigateKeepingDestination(RootRoute.HomeRoute)

                    } catch (e1: Exception) {
                        // Coroutine cancellation is rethrown so the effect can stop, while any
                        // other navigation failure is only logged.
                        if (e1 is CancellationException) throw e1
                        Logger.t("SAFELY_HANDLED").d(e1)
                    }
                }
            }
        } else {
            rootNavController.navigateToHome()
        }

        // first() suspends until the login response flow emits, so the branch below waits for
        // stored data.
        val type = userType?.first()
        if( type == UserType.Brand) {
            deeplinkHandler?.let {
                // The handler instance only gates this step, because the error is written to state
                // shared through DeeplinkHandler itself.
                DeeplinkHandler.errorState.value = commonError
            }
        } else {
            deeplinkHandler?.let {
                DeeplinkHandler.setDefaultDeeplink()
            }
        }

    }
}
