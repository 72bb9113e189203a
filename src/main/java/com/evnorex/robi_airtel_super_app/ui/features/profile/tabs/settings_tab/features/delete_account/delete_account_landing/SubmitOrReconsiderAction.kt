/*
 * Decides what happens next in account deletion from the deletion type currently selected. For the
 * Others type, a submit callback built from the view model and the submitting state is bound to
 * the consumer. Any other type opens ReconsiderDeletionRoute carrying that type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SettingsRoute

/**
 * The MutableState values belong to the caller, so a change made elsewhere is seen on the next
 * invoke.
 */
class SubmitOrReconsiderAction(
    private val consumer: AutoUserActionConsumer<Any?>, 
    private val navController: NavHostController, 
    private val deletionType: MutableState<DeletionType>, 
    private val viewModel: DeleteAccountViewModel, 
    private val submitting: MutableState<Boolean>, 
) : () -> Unit{
    override fun invoke(): Unit {
        // Others is a data object, so this equality check matches only that type.
        if (this.deletionType.value == Others) {
            consumer.bindAction(submitCallback(viewModel,submitting))
        } else {
            // The value is read again here and passed as the route argument.
            navController.navigate(SettingsRoute.ReconsiderDeletionRoute(deletionType.value))
        }
    }
}
