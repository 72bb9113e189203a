/*
 * Switches the active account to the selected item's user id through the login view model's
 * account switch use case. It then sends the root navigation to home unless the switch result
 * reports a first login.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

internal suspend fun firstLoginNavigation(
    loginViewModel: LoginViewModel?,
    item: AccountInfoUiModel,
    rootNavController: NavHostController?
) {
    // With a null view model, res stays null, so the check below still navigates home without any
    // switch.
    val res = loginViewModel?.let {
        val msisdn = item.userId.toString()
        if (msisdn.isBlank()) {
            throw SomethingWentWrongException()
        }
        it.accountSwitchUseCase.switchAccount(msisdn)
    }
    // Go home unless the switched account is logging in for the first time
    if (res?.isFirstLogin != true) {
        rootNavController?.navigateToHome()
    }
}
