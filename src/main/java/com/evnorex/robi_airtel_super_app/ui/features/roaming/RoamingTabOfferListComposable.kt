/*
 * Renders a roaming tab's offer area by switching among a loading placeholder, the offer list and
 * two prompts, following the state that a roaming view model emits from countryFlow. Crossfade
 * animates each change between these states. When the list is shown, its header collects the
 * offers view model's currency. The prompts hand navigation to AddAccountNavigation built on the
 * root nav controller. Separately, actions for loading roaming data, passport status and roaming
 * quota are registered with autoUserActionConsumer instances through bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListComposable
import com.evnorex.robi_airtel_super_app.brand_ui.features.offers.OfferListPlaceholder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersSelectionHandler
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountNavigation
import com.evnorex.robi_airtel_super_app.ui.features.roaming.component.RoamingInitialPrompt
import com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country.ShowingForCountryCard
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun RoamingTabOfferListComposable(
    modifier: Modifier,
    tabItem: TabItem<*>,
    viewModel: OffersViewModel,
    roamingOfferScreenViewModel: RoamingViewModel?,
    selectedTabIndex: Int
) {
    // A passed-in view model is used as is; only when the caller gives null is one obtained
    // through Hilt for the current owner.
    val roamingViewModel = roamingOfferScreenViewModel
        ?: hiltViewModel<RoamingViewModel>()
    val countryPickerAutoConsumer =
        autoUserActionConsumer<Unit>()

    // Despite its name, this tween drives the Crossfade below, so every state change fades over
    // 2000 ms.
    val shimmerAlpha = tween<Float>(2000)
    // Shimmer is the initial value, so the placeholder shows until countryFlow emits; unlike the
    // currency flow in the header, this collection is not lifecycle-aware.
    val offerState by roamingViewModel.countryFlow
        .collectAsState(RoamingOfferStates.Shimmer)
    val taskFinishrController = rootNavHostController()

    // Content is keyed on the state value; during a fade, both the outgoing and incoming branches
    // are composed at once.
    Crossfade(targetState = offerState, animationSpec = shimmerAlpha) { state ->
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            when (state) {
                RoamingOfferStates.Shimmer -> {
                    OfferListPlaceholder(modifier = Modifier.fillMaxSize())
                }

                // The header lambda collects currency with lifecycle awareness and remembers one
                // OffersSelectionHandler per offers view model, so recomposition does not rebuild
                // it.
                RoamingOfferStates.Regular -> {
                    OfferListComposable(
                        modifier = Modifier.fillMaxSize(),
                        tab = tabItem,
                        roamingViewModel = roamingViewModel,
                        offersViewModel = viewModel,
                        tabIndex = selectedTabIndex,
                        header = {
                            val currency by viewModel.currency.collectAsStateWithLifecycle()
                            ShowingForCountryCard(
                                Modifier.fillMaxWidth(),
                                currency,
                                remember(viewModel) { OffersSelectionHandler(viewModel) }
                            )
                        }
                    )
                    // This effect lives inside the Regular branch, so it starts each time that
                    // branch enters composition and is cancelled when it leaves; returning to
                    // Regular binds loadRoamingData again.
                    LaunchedEffect(Unit) {
                        countryPickerAutoConsumer.bindAction {
                            roamingViewModel.loadRoamingData()
                        }
                    }
                }

                RoamingOfferStates.CountryNotSelected -> {
                    // The click handler is remembered per nav controller; this prompt and the
                    // passport one differ only in texts and the integer given to
                    // AddAccountNavigation.
                    RoamingInitialPrompt(
                        description = stringResource( R.string.click_here_to_select_country_and_see_packages),
                        title = stringResource( R.string.country_not_selected),
                        buttonText = stringResource(R.string.select_country),
                        onButtonClick = remember(taskFinishrController) { AddAccountNavigation(taskFinishrController, 14) },
                        modifier = Modifier
                            .padding(horizontal = 28.dp)
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                    )
                }
                RoamingOfferStates.PassportNotGiven -> {
                    RoamingInitialPrompt(
                        description = stringResource( R.string.click_here_to_submit_your_passport_information),
                        title = stringResource( R.string.your_passport_is_not_added),
                        buttonText = stringResource(R.string.submit_passport),
                        onButtonClick = remember(taskFinishrController) { AddAccountNavigation(taskFinishrController, 13) },
                        modifier = Modifier
                            .padding(horizontal = 28.dp)
                            .padding(top = 32.dp)
                            .fillMaxWidth()
                    )
                }
            }

        }
    }

    // These consumers are created outside the Crossfade, so their effects do not depend on which
    // state is showing.
    val roamingPassportStatus = autoUserActionConsumer<Unit>()
    val roamingQuotaFetcher = autoUserActionConsumer<Any>()
    // Keyed on tabItem: switching to another tab cancels this effect and binds the quota fetch
    // again, always with false as its argument.
    LaunchedEffect(tabItem) {
        roamingQuotaFetcher.bindAction {
            viewModel.roamingRepository.fetchRoamingQuota(false)
        }
    }

    // Keyed on Unit, so the passport status action is bound once while this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        roamingPassportStatus.bindAction {
            roamingViewModel.getPassportStatus(false)
        }
    }
}
