/*
 * Shows the roaming quota in a modal bottom sheet once the view model has finished fetching it,
 * with a centered progress container shown while fetching. Roaming quota state is collected from
 * the view model's uiState, and the quota request is passed to an auto user-action consumer when
 * the popup enters composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun QuotaPopUp(
    model: RoamingQuotaViewModel = hiltViewModel(),
    visible: Boolean,
    dismiss: () -> Unit
) {
    // Returning early skips the LaunchedEffect, so no quota request is bound while hidden; each
    // time visible turns true again, the effect enters composition anew and binds it again.
    if (!visible) return

    val quotaState = model.uiState.collectAsStateWithLifecycle()
    val consumer = autoUserActionConsumer()

    // The Unit key runs this block once per entry into composition, not on every recomposition
    // caused by state changes.
    LaunchedEffect(Unit) {
        consumer.bindAction {
            model.getRoamingQuota()
        }
    }

    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    CenterProgressContainer(
        modifier = Modifier.fillMaxSize(),
        isLoading = quotaState.value.isFetchingQuote,
        true,
        true
    ) {
        // The sheet is composed only after fetching ends, so its content never renders from a
        // half-loaded state; if isFetchingQuote turns true again, the sheet leaves composition.
        if (!quotaState.value.isFetchingQuote) ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = sheetState,
            containerColor = secondaryColor(),
        ) {
            RoamingQuotaContent(
                modifier = Modifier.padding(horizontal = 40.dp),
                quotaUIState = quotaState.value,
                gotIt = dismiss
            )
        }
    }
}
