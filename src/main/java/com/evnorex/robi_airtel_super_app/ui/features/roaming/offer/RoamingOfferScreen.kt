/*
 * Shows roaming offers for a set of countries kept in saveable state. A country picker dialog
 * fills that set. The graph-scoped roaming view model resolves the set into country items shown
 * above the offers list. The same set is pushed into the offer view model as its filter. The
 * picker opens by itself when no countries were passed in, and the screen hands the roaming data
 * load to an auto user action consumer once it enters composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersComposable
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.CountryPickerDialog
import com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components.RoamingOfferCountrySection
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoamingOfferScreen(
    modifier: Modifier,
    preSelectedCountries: List<String>,
    graphScopedRoamingViewModel: RoamingViewModel,
) {
    val roamingOfferViewModel = hiltViewModel<RoamingOfferViewModel>()

    // Receives the roaming data load in the last effect of this function.
    val countryFetcher: AutoUserActionConsumer<Unit> = autoUserActionConsumer<Unit>()

    // Saveable state keeps the selection across configuration changes; preSelectedCountries only
    // seeds it on the first composition, so later changes to that argument are ignored.
    val selectedCountries =
        rememberSaveable { mutableStateOf(preSelectedCountries) }
    // The picker starts open only when nothing was preselected, e.g. an empty list gives true and
    // a list of two countries gives false.
    val isCountrySelectionVisible =
        rememberSaveable { mutableStateOf(preSelectedCountries.isEmpty()) }

    val navController = rootNavHostController()

    if (isCountrySelectionVisible.value) {
        // Proceeding stores each picked country's enum value as the new selection and closes the
        // picker.
        CountryPickerDialog(
            true,
            selectedCountries = selectedCountries.value,
            onClick = {},
            onProceed = { countries ->
                selectedCountries.value = countries.map { it.enum }
                isCountrySelectionVisible.value = false
            },
            onBackPress = {
                // Without any chosen country there is nothing to show, so leave the screen
                if (selectedCountries.value.isEmpty()) {
                    navController.popBackStack()
                } else {
                    // With a selection already in place, backing out just closes the picker and
                    // keeps the earlier countries.
                    isCountrySelectionVisible.value = false
                }
            },
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text("Offers")
                }
            )
        },
        content = { contentPadding ->

            Column(
                modifier = Modifier.padding(contentPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // The country section and the filter depend on a selection, but the offers list
                // below is drawn either way.
                if (selectedCountries.value.isNotEmpty()) {
                    // Keying remember on the selection rebuilds the flow only when the countries
                    // change, so recompositions do not restart collection. A null response or null
                    // items become an empty list, and the initial empty value keeps the section
                    // hidden until the first result.
                    val availableCountries by remember(selectedCountries.value) {
                        graphScopedRoamingViewModel
                            .buildCountryListFromEnum(selectedCountries.value)
                            .map { response -> response?.items?.filterNotNull().orEmpty() }
                            .flowOn(Dispatchers.IO)
                    }.collectAsStateWithLifecycle(emptyList())

                    if (availableCountries.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        ) {
                            RoamingOfferCountrySection(
                                countries = availableCountries,
                                onEditClick = {
                                    isCountrySelectionVisible.value = true
                                }
                            )
                        }

                        // The filter is applied only after the countries resolve to a non-empty
                        // list, and it is sent again whenever the selection changes.
                        LaunchedEffect(key1 = selectedCountries.value) {
                            roamingOfferViewModel.setFilterCountries(selectedCountries.value)
                        }
                    }
                }

                // The weight gives the offers list whatever height the country section leaves.
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    OffersComposable(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = roamingOfferViewModel,
                        null,
                        null,
                        from = "Roaming"
                    )
                }
            }
        }
    )

    // Keyed on Unit, so the action is bound once when the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        countryFetcher.bindAction { graphScopedRoamingViewModel.loadRoamingData() }
    }
}
