/*
 * Shows the roaming country picker. While the view model's picker data is null, a shimmer
 * placeholder fills a scaffold. Once data arrives, it renders CountryPickerV2 with a local
 * selection state that starts from the view model's selected countries. The add and remove helpers
 * at the bottom edit only this local copy, in coroutines on the screen's scope. Loading is started
 * once through the retry consumer, and a navigation extension registers the screen's route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

import java.util.HashSet

import kotlinx.coroutines.launch

@Composable
fun CountryPickerV2Screen(
    proceedButtonText: String = stringResource(R.string.start_selection),
    showBackButton: Boolean = true
) {
    val navController = rootNavHostController()
    val amc = currentAnalyticsManager()
    val roamingViewModel = rememberRoamingViewModel()
    val stateFlow = roamingViewModel.countryPickerUiModels.collectAsStateWithLifecycle()

    val countryFetcherAutoConsumer = autoUserActionConsumer()
    val uiStates = stateFlow.value
    // Keyed on uiStates, so each new emission from the view model reseeds the selection from its
    // selectedCountries and drops local edits made against the old data.
    val selectedCountries = remember(uiStates) {
        mutableStateOf(uiStates?.selectedCountries?.value)
    }
    val scope = rememberCoroutineScope()

    // Fades between the loading shimmer (null) and the loaded picker; the lambda's uiStates is the
    // target being drawn and shadows the outer one.
    Crossfade(targetState = uiStates) { uiStates ->
        // set view of the current selection, used for limit and duplicate checks
        val selectedCountriesSet = remember {
            // Recomputed only when the selection changes, giving addCountryToSelection a size and
            // membership check without scanning the list.
            derivedStateOf { selectedCountries.value?.toHashSet() }
        }

        uiStates?.let { uiData ->
            // remembering lambdas which depend on data from view model
            val selectedCountriesCached = remember {
                derivedStateOf { selectedCountries.value.orEmpty() }
            }

            // Rebuilt when uiData changes, so the limit check always reads the current
            // maxSelectionCount.
            val addToSelectionCached: (CountryUiModel) -> Unit =
                remember(scope, uiData, selectedCountries) {
                    { country ->
                        scope.launch {
                            addCountryToSelection(uiData, country, selectedCountriesSet, selectedCountries)
                        }
                    }
                }

            val onRemoveCountry: (CountryUiModel) -> Unit =
                remember(scope, selectedCountries) {
                    { country ->
                        scope.launch {
                            removeCountryFromSelection(country, selectedCountries)
                        }
                    }
                }

            val onBackPressCallback =
                // A picker opened as its own screen (with a back button) goes back once the choice
                // is saved; shown in place of another screen it stays.
                remember(amc, roamingViewModel, showBackButton, navController, selectedCountries) {
                    // The tracking action is handed to the picker as its back-press callback and
                    // receives the live selection state.
                    RoamingCountrySelectionTrackingAction(amc, roamingViewModel, showBackButton, navController, selectedCountries) as () -> Unit
                }

            CountryPickerV2(
                Modifier.fillMaxSize(),
                uiData,
                selectedCountriesCached,
                addToSelectionCached,
                onRemoveCountry,
                proceedButtonText,
                onBackPressCallback
            )
        } ?: run {
            CommonScaffold(
                stringResource(R.string.landing_screen_title),
                Modifier.fillMaxSize()
            ) {
                ShimmerPlaceholder(modifier = Modifier.fillMaxSize())
            }
        }

    }

    // after setting up we are loading the ui
    LaunchedEffect(Unit) {
        // The load goes through the retry consumer rather than being called directly;
        // LaunchedEffect(Unit) binds it only once per entry into composition.
        countryFetcherAutoConsumer.bindAction {
            roamingViewModel.loadRoamingData()
        }
    }
}

fun NavGraphBuilder.addCountrySelectionDestination() {
    // Registers the picker destination for CountrySelectionRoute, drawing it with
    // countrySelectionLambda.
    composable<RootRoute.CountrySelectionRoute>(content = countrySelectionLambda)
}

private fun addCountryToSelection(
    uiData: CountryPickerUIData,
    country: CountryUiModel,
    selectedCountriesSet: State<HashSet<CountryUiModel>?>,
    selectedCountries: MutableState<List<CountryUiModel>?>
) {
    // Adding is ignored once the limit is reached: with maxSelectionCount 3 and three countries
    // selected, a fourth tap changes nothing.
    if (selectedCountriesSet.value?.size.intOrZero() < uiData.maxSelectionCount) {
        // A null selection gives a null set, so nothing is added, and countries already selected
        // are skipped. Example: limit 3, selection [A, B]; tapping C gives [A, B, C], tapping A
        // leaves [A, B].
        selectedCountriesSet.value?.let { countriesSet ->
            if (!countriesSet.contains(country)) {
                selectedCountries.value = (selectedCountries.value ?: emptyList()) + country
            }
        }
    }
}

private fun removeCountryFromSelection(
    country: CountryUiModel,
    selectedCountries: MutableState<List<CountryUiModel>?>
) {
    // minus drops the first equal element, and since adding skips duplicates that is the only one;
    // a null selection stays null.
    selectedCountries.value = selectedCountries.value?.minus(country)
}
