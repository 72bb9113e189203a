/*
 * Handles a tap on an account entry. It ignores the tap while loading or when the account is
 * already active. Otherwise it hands an AccountsTabEntryAction to the user action consumer, or
 * shows the default error toast when the screen is busy.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showDefaultErrorToast

class AccountClickHandler(
    val userActionConsumer: AutoUserActionConsumer<Any?>,
    val context: Context,
    val isLoading: MutableState<Boolean>,
    val isBusy: MutableState<Boolean>,
    val loginViewModel: LoginViewModel,
    val navController: NavHostController,
) : (AccountInfoUiModel) -> Unit {
    override fun invoke(info: AccountInfoUiModel) {
        // Loading is checked before busy, so a tap during loading shows no toast at all.
        if (isLoading.value || info.isActive) {
            /*do nothing*/
        } else {
            if (!isBusy.value) {
                // This only binds the action; when and how it runs is left to the consumer.
                userActionConsumer.bindAction(
                    AccountsTabEntryAction(
                        loginViewModel = loginViewModel,
                        info = info,
                        navController = navController
                    )
                )

            } else {
                context.showDefaultErrorToast()
            }
        }
    }
}
