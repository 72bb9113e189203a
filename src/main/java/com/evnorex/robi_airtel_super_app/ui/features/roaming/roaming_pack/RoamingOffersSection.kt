/*
 * Shows the roaming offers screen section. It first resolves a RoamingPackViewModel, scoped to the
 * RoamingGraph back stack entry when that entry exists and to the current destination otherwise.
 * It then collects the view model's UI state and binds three auto user-action consumers, which
 * load the packs, the quota and the selected country. Finally it renders RoamingOffersContent with
 * that state and navigation callbacks, plus a quota pop-up.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.QuotaPopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.clearSavedStateValue
import com.evnorex.robi_airtel_super_app.ui.navigation.getSavedStateFlow
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingGraph

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.first

@Composable
fun RoamingOffersSection(
    viewModel: RoamingPackViewModel = run {
        val navController = rootNavHostController()

        // The lookup result is remembered, so it is resolved once per composition.
        // NavController.getBackStackEntry throws when RoamingGraph is not on the back stack, and
        // the catch turns that into a null entry.
        val parentEntry = remember {
            try {
                navController.getBackStackEntry(RoamingGraph)
            } catch (e: Exception) {
                // Cancellation is rethrown rather than logged. Every other exception is logged
                // under the SAFELY_HANDLED tag and becomes null.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }
        }
        logMessage(parentEntry, "PARENT_ENTRY")

        // share the view model with the roaming graph when its entry is on the back stack
        parentEntry?.let { hiltViewModel<RoamingPackViewModel>(it) } ?: hiltViewModel<RoamingPackViewModel>()
    }
) {
    val navController = rootNavHostController()

    // An empty RoamingPacksUIState is shown until the view model's first emission.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(RoamingPacksUIState())

    // Each consumer keeps its own loading state, but only the packs consumer's state is passed to
    // the content below.
    val selectedCountryAutoConsumer = autoUserActionConsumer()
    val roamingPacksAutoConsumer = autoUserActionConsumer()
    val quotaAutoConsumer = autoUserActionConsumer()

    // Keyed on Unit, so the three actions are bound once when the section enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        roamingPacksAutoConsumer.bindAction {
            viewModel.getRoamingPacks()
        }

        quotaAutoConsumer.bindAction {
            viewModel.getRoamingQuota(false)
        }

        selectedCountryAutoConsumer.bindAction {
            val isCountryChangedKey = "isCountryChanged";  // read the flag once, then clear it

            // This yields null when no saved-state flow exists or the stored value is null. For
            // example, a stored true clears the key and calls getSelectedCounty(true), while an
            // absent key calls getSelectedCounty(false).
            val isCountryChanged = navController.getSavedStateFlow(isCountryChangedKey, null)?.first() as Boolean?
            isCountryChanged?.let { _ ->
                navController.clearSavedStateValue(isCountryChangedKey)
            }

            viewModel.getSelectedCounty(isCountryChanged == true)
        }
    }

    // Remembered across recompositions; the pop-up's dismiss callback sets it back to false.
    val showQuotaSheet = remember { mutableStateOf(false) }
    RoamingOffersContent(
        Modifier
            .fillMaxWidth(1f)
            .fillMaxSize(1f),
        uiState,
        roamingPacksAutoConsumer.loadingState.value,
        // View more opens the roaming offers; changing the country opens the country selection.
        remember(navController) { RoamingBillsNavAction(navController, 3) },
        {
            // The selected tab is forwarded to the view model.
            viewModel.onTabSelected(it)
        },
        remember(navController) { RoamingBillsNavAction(navController, 10) }
    )

    QuotaPopUp(
        visible = showQuotaSheet.value,
        dismiss = { showQuotaSheet.value = false }
    )
}
