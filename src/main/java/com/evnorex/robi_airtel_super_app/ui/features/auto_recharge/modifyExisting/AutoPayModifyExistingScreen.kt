/*
 * Connects the modify layout to navigation and to the list view model's delete call. Pressing
 * Delete opens a confirmation bottom sheet whose visibility is held in this composition.
 * Confirming closes the sheet and passes the delete request to a consumer that runs in the view
 * model's scope. When the consumer holds a response, an effect navigates to the delete success
 * route. Update instead navigates to the configure route, carrying the same item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope


import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayDeleteResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute

import java.util.concurrent.CancellationException

@Composable
fun AutoPayModifyExistingScreen(
    modifier: Modifier, autoPayItem: AutoPayItem, listViewModel: AutoRechargeListViewModel
) {
    val navController = rootNavHostController()

    val deleteConsumer = autoUserActionConsumer<AutoPayDeleteResponse>(
        scope = listViewModel.viewModelScope
    )

    // Starts false, so the sheet stays hidden until Delete is pressed. Because it is only
    // remembered, it goes back to false if this screen leaves composition.
    val showDeleteSheet = remember { mutableStateOf(false) }
    val onDeleteClick: () -> Unit = remember(deleteConsumer, listViewModel, autoPayItem) {
        {
            // Items without an id cannot be deleted, so the action yields no response
            deleteConsumer.consume {
                val id = autoPayItem.id ?: return@consume null
                listViewModel.deleteAutoPay(id)
            }
        }
    }

    AutoPayModifyDeleteBottomSheet(Modifier, isEnabled = showDeleteSheet.value,
        onCancel = remember { { showDeleteSheet.value = false } }, onDone = remember(
            onDeleteClick
        ) {
            // Built from both the sheet state and onDeleteClick, so it is rebuilt whenever
            // onDeleteClick changes: the sheet closes, then the delete runs.
            {
                showDeleteSheet.value = false
                onDeleteClick()
            }
        })

    // onBack ends with Unit because popBackStack returns a Boolean and the callback must return
    // Unit.
    AutoPayModifyExistingComposable(
        modifier = modifier,
        autoPayItem = autoPayItem,
        onSecondaryClick = remember(showDeleteSheet) { { showDeleteSheet.value = true } },
        onPrimaryClick = remember(navController, autoPayItem) {
            { navController.navigate(AutoPayRoute.AutoPayConfigureWithDataRoute(autoPayItem)) }
        },
        onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        },
    )

    // Once the delete request has produced a response, show the success screen
    LaunchedEffect(deleteConsumer.state.value) {
        // The effect restarts each time the consumer's state value changes. While that value is
        // null nothing happens. Once a response arrives, the success route gets rechargeMsisdn, or
        // "" when it is null.
        try {
            if (deleteConsumer.state.value != null) {
                navController.navigateKeepingDestination(
                    route = AutoPayRoute.AutoPayDeleteSuccessRoute(
                        autoPayItem.rechargeMsisdn ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the effect can still be cancelled when its key changes
            // or it leaves composition. Any other failure while navigating is only logged.
            if (e is CancellationException) {
                throw e
            }
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }
}
