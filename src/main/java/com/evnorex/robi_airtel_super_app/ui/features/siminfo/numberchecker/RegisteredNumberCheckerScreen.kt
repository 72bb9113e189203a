/*
 * Shows a form for the last digits of an NID and, on submit, looks up the SIMs registered against
 * it before opening the registered-SIM list. Child accounts get a permission dialog instead, and
 * the screen goes back when that dialog is dismissed. The submit path runs fetchRegisteredSim
 * through a user-action consumer, which toggles the loading overlay and navigates up from its
 * error callback. On success, the SIM list and both links are sent to the next route as JSON
 * strings, together with an eligibility flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.UserSimInfo
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import retrofit2.HttpException

@Composable
fun RegisteredNumberCheckerScreen(viewModel: SimInfoViewModel = hiltViewModel()) {
    val navController = rootNavHostController()

    // Restrict Secondary Accounts
    val isTempUser =
        viewModel.preferenceStorage.getLoginResponse()?.isChildAccount == true
    if (isTempUser) {
        SecondaryAccountPermissionNotAvailableDialog(true, onDismiss = navController::navigateUp)
        // Returning here means child accounts never collect the msisdn state or create the form
        // state.
        return
    }

    val uiState by viewModel.msisdnState.collectAsStateWithLifecycle()
    
    // The entered digits live only in this composition, so they start empty whenever the screen is
    // composed afresh.
    var lastDigitsOfNid by remember { mutableStateOf("") }
    var isLoading by remember { mutableStateOf(false) }

    // Loading and error handling both run through this consumer, so the fetch below has no
    // try/catch of its own.
    val actionUserConsumer = autoUserActionConsumer<UserSimInfo>(
        exceptions = hashSetOf(HttpException::class),
        onLoading = { loading -> isLoading = loading },
        onError = { _, _ ->
            navController.navigateUp()
        }
    )

    Scaffold { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            RegisteredNumberCheckerLayout(
                modifier = Modifier.padding(innerPadding).padding(horizontal = 20.dp),
                nidText = lastDigitsOfNid,
                number = uiState ?: "",
                onNIDTextUpdate = { input ->
                    lastDigitsOfNid = input
                },
                onPinSubmitClick = {
                    actionUserConsumer.bindAction {
                        // The lambda reads the delegated state when the action runs, so it sends
                        // the digits typed at submit time.
                        fetchRegisteredSim(viewModel, lastDigitsOfNid, navController)
                    }
                }
            )

            if (isLoading) {
                // The spinner is drawn over the layout inside the Box, so the form stays visible
                // while a fetch is in progress.
                CommonProgressComposable(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

private suspend fun fetchRegisteredSim(viewModel: SimInfoViewModel, lastDigitsOfNid: String, navController: NavHostController): UserSimInfo? {
    val simData = viewModel.getBiometricSimList(lastDigitsOfNid)
    simData?.let {
        // The route takes these values as strings, so each one is serialized to JSON before
        // navigating.
        val simListJson = Json.encodeToString(it.simUiModels)
        val switchingLinkJson = Json.encodeToString(it.linkForSwitchingOperator)
        val newSimLinkJson = Json.encodeToString(it.linkForBuyingNewSim)
        // A new SIM can be bought only while fewer SIMs are registered than the NID's limit.
        val isEligible = it.simUiModels.size < it.maxLimit

        // With three registered SIMs and a maxLimit of five, isEligible is true; with five of
        // five, it is false.
        navController.navigate(
            SimInfoRoute.RegisteredSimListRoute(
                isEligibleForBuyingNewSim = isEligible,
                linkForSwitchingOperator = switchingLinkJson,
                linkForBuyingNewSim = newSimLinkJson,
                simUiModels = simListJson
            )
        )
    }
    // A null result skips navigation but is still handed back to the consumer.
    return simData
}
