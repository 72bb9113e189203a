/*
 * Shows the screen that follows a failed roaming balance transfer and lets the user retry it or go
 * back. RoamingBalanceTransferFailScreen owns a loading flag and builds the retry callback. The
 * callback re-runs the transfer through TransferViewModel. On success it navigates to the success
 * route with the returned value. On failure it clears the spinner and leaves the user on this
 * screen. TransferFailContent only lays out the animation, the two messages and the two buttons,
 * and it reads the root nav controller for the back action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

import kotlinx.coroutines.launch

/**
 * The same item is sent again, unchanged, on every retry.
 */
@Composable
fun RoamingBalanceTransferFailScreen(item: TransferItemUiModel) {
    val viewModel: TransferViewModel = hiltViewModel()
    val topNav = rootNavHostController()
    // This flag is held with remember, so it lives only as long as this composition.
    // CenterProgressContainer reads it to show the progress state over the content.
    val isLoading = remember { mutableStateOf(false) }

    CenterProgressContainer(
        isLoading = isLoading.value,
        content = {
            val onRetry: () -> Unit = remember(viewModel, item, topNav) {
                {
                    isLoading.value = true
                    // The work runs in viewModelScope rather than a composition scope. It keeps
                    // going if this composable leaves the screen, and it is only cancelled when
                    // the ViewModel is cleared.
                    viewModel.viewModelScope.launch {
                        val result = viewModel.transferBalance(item)
                        // On failure the spinner is cleared and nothing else happens here, so the
                        // user can tap retry again.
                        if (result.isFailure) {
                            isLoading.value = false
                            return@launch
                        }
                        // The success value is passed straight into TransferSuccessRoute for the
                        // next screen to show.
                        result.onSuccess { resObj ->
                            isLoading.value = false
                            topNav.navigateKeepingDestination(
                                RoamingRoute.EmployeeRoute.TransferSuccessRoute(resObj)
                            )
                        }
                    }
                }
            }
            TransferFailContent(
                onRetry = onRetry
            )
        }
    )
}

@Composable
fun TransferFailContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // topNav is nullable here. The back button below therefore uses a safe call and does nothing
    // when it is null.
    val topNav: NavHostController? = runUnlessInspecting { rootNavHostController() }
    Scaffold(
        modifier = modifier,
        topBar = {},
        content = { pad ->
            Column(
                modifier = Modifier.padding(pad),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {

                // The error animation has a fixed size of 160 dp, and the texts below it are
                // centred.
                errorLottie(modifier = Modifier.size(160.dp))

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.balance_transfer_failed),
                    color = hintColor(),
                    style = MaterialTheme.typography.textXlBold,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.balance_forwarded_refunded),
                    color = rowColor(),
                    style = MaterialTheme.typography.textLgMedium,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))

                Row(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This button pops the root back stack, which returns the user to the earlier
                    // screen. Both buttons have weight 1f, so they split the row width evenly.
                    SecondaryTextCta(
                        modifier = Modifier.weight(1f),
                        onClick = remember(topNav) { { topNav?.popBackStack() } },
                        text = stringResource(id = R.string.edit_contact)
                    )
                    // The retry action comes from the caller, so this layout does not start the
                    // transfer itself.
                    PrimaryCta(
                        modifier = Modifier.weight(1f),
                        onClick = onRetry,
                        text = stringResource(id = R.string.retry)
                    )
                }
            }
        }
    )
}
