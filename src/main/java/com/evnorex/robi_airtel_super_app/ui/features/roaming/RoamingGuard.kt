/*
 * Gates a roaming screen behind country and passport checks. It collects the selected-country flow
 * and triggers country and passport loading once. It then derives a screen state from a resolver
 * and crossfades between a shimmer, a country picker, a passport form and the wrapped content.
 * Showing the content sets a saved flag that is passed back into the resolver.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerV2Screen
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoSubmissionScreenV2
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun RoamingGuardedScreen(
    showRegularOffers: Boolean = false,
    fallbackToRegular: Boolean = false,
    content: @Composable () -> Unit,
) {
    val model = rememberRoamingViewModel()
    val countryState = model.countryFlow.collectAsStateWithLifecycle()
    val nav = rootNavHostController()
    val passportStatusConsumer = autoUserActionConsumer<Unit>()
    // Runs once while this composable stays in composition, and countries are requested before
    // passport status inside the bound action.
    LaunchedEffect(Unit) {
        passportStatusConsumer.bindAction {
            model.loadCountriesIfAbsent()
            model.getPassportStatus(false)
        }
    }
    /**
     * Indicates whether the main screen content has been shown initially.
     * This helps in managing the visibility of loading states or screens like
     * country selection or passport confirmation.
     */
    val isFirstMainContentShow = rememberSaveable {
        mutableStateOf(false)
    }
    // The derivation is recomputed only when Compose state read during the resolver call changes;
    // the two Boolean parameters are the values from the first composition.
    val screenState by remember {
        derivedStateOf {
            // The cast result is nullable, and null is rendered as the shimmer below.
            RoamingOfferStateResolver(showRegularOffers, fallbackToRegular, isFirstMainContentShow, countryState)
                .invoke() as RoamingOfferStates?
        }
    }
    // Each branch keys off the lambda's state, so the outgoing screen keeps rendering its own
    // state during the 1000 ms fade.
    Crossfade(
        targetState = screenState,
        animationSpec = tween(1000),
    ) { state ->
        when (state) {
            RoamingOfferStates.Shimmer, null -> {
                ShimmerPlaceholder(modifier = Modifier.fillMaxSize())
            }

            RoamingOfferStates.CountryNotSelected -> {
                CountryPickerV2Screen(showBackButton = false)
            }

            RoamingOfferStates.Regular -> {
                content()
                // rememberSaveable keeps this flag true across configuration changes, and the
                // resolver receives it on later derivations.
                isFirstMainContentShow.value = true
            }

            RoamingOfferStates.PassportNotGiven -> {
                PassportInfoSubmissionScreenV2(onSubmitted = {})
            }
        }
    }

}
