/*
 * Shows the list of migration offers and handles the two actions on each offer. On entry the
 * screen asks the view model for offers through one action consumer, then renders whatever the
 * offers flow holds. Tapping details navigates by offer id. Tapping migrate runs an eligibility
 * check through a second consumer whose loading callback drives the progress overlay. A non-null
 * eligibility result is kept in local state and shown as a confirmation dialog until it is
 * dismissed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferCard
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

@Composable
fun MigrationLandingScreen() {
    val viewModel: MigrationViewModel = hiltViewModel()
    // This consumer has no loading callback, so the initial offer fetch never changes isLoading;
    // only the LaunchedEffect below uses it.
    val autoUserActionConsumer = autoUserActionConsumer(
        scope = viewModel.viewModelScope
    )
    val offers by viewModel.offers.collectAsStateWithLifecycle()
    val navController = rootNavHostController()
    var isLoading by remember { mutableStateOf(false) }
    // This second consumer serves migrate taps: its onLoading writes isLoading, which shows the
    // CenterProgressContainer overlay while the eligibility request runs.
    val autoUserActionConsumerForMigration = autoUserActionConsumer(
        onLoading = { isLoading = it },
        scope = viewModel.viewModelScope,
    )

    // The Unit key binds the fetch once, when the screen enters composition, and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        autoUserActionConsumer.bindAction {
            viewModel.getMigrationOffers()
        }
    }

    // Eligibility confirmation dialog state
    var eligibilityData by remember { mutableStateOf<DialogDataUiModel?>(null) }

    Scaffold(
        topBar = { LandingTopAppBarLambda() }
    ) { paddingValues ->
        CenterProgressContainer(isLoading = isLoading) {
            // While offers is null an empty list is passed, so the column renders no cards.
            MigrationLandingScreenContent(
                modifier = Modifier.padding(paddingValues),
                offers = offers ?: ImmutableList(emptyList()),
                onClickDetails = { offer ->
                    navController.navigate(MigrationRoute.MigrationDetailsRoute(offer.id))
                },
                onClickMigrate = { offer ->
                    autoUserActionConsumerForMigration.bindAction {
                        // A null result leaves eligibilityData untouched, so no dialog opens for
                        // that tap.
                        val dialogV = viewModel.getEligibility(offer.id)
                        dialogV?.let {
                            eligibilityData = dialogV
                        }
                    }
                }
            )
        }
    }

    // Show dialog if data is available
    eligibilityData?.let { dialogData ->
        MigrationConfirmDialog(
            onDismiss = { eligibilityData = null },
            data = dialogData
        )
    }
}

/**
 * This stateless list only forwards the tapped offer to the callbacks and leaves navigation and
 * eligibility to the caller.
 */
@Composable
fun MigrationLandingScreenContent(
    offers: ImmutableList<MigrationOfferUiModel>,
    onClickDetails: (offer: MigrationOfferUiModel) -> Unit,
    onClickMigrate: (offer: MigrationOfferUiModel) -> Unit,
    modifier: Modifier
) {
    // The list has 16dp side padding, no top padding and 40dp below the last card, with 32dp
    // between cards.
    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        modifier = modifier
    ) {
        // Each card gets its own lambdas that capture the offer, so a tap reports exactly that
        // offer.
        items(offers.value) { offer ->
            MigrationOfferCard(
                data = offer,
                onClickDetails = { onClickDetails(offer) },
                onClickMigrate = { onClickMigrate(offer) },
                Modifier
            )
        }
    }
}
