/*
 * Builds the advance-pack section and hands back a callback that, given an offer, opens the picker
 * and starts loading that offer's advance packs through the view model. A progress container shows
 * while loading. Once a response arrives, the picker sheet is composed with it, and the user's
 * choice is passed on to `onOfferSelected`.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer

/**
 * The returned function is the only way to trigger loading. Composing this alone shows nothing
 * until that function is called.
 */
@Composable
fun advancedPackOfferSection(
    offer: Offer? = null, onOfferSelected: (Offer) -> Unit
): (Offer) -> Unit {

    //State vars
    val isPackPickerVisibleState: MutableState<Boolean> = remember { mutableStateOf(false) }

    //ViewModel vars
    val viewModel = hiltViewModel<AdvancePackViewModel>()
    // Supplies the `loadingState` and `state` read below; `consume` fills them from the suspend
    // call.
    val actionConsumer = autoUserActionConsumer<AdvancePackListResponse>()

    CenterProgressContainer(modifier = Modifier.fillMaxSize(),
        isLoading = actionConsumer.loadingState.value,
        content = { _ ->
            val response = actionConsumer.state.value
            if (response != null) {
                // Highlights the caller's offer if given, otherwise the first non-null item in the
                // response.
                val selectedOffer = offer ?: response.items?.filterNotNull()?.firstOrNull()
                AdvancePackPickerBottomSheet(isPackPickerVisibleState, response, selectedOffer,
                    onOfferSelected = { selected ->
                        isPackPickerVisibleState.value = false
                        onOfferSelected(selected)
                    })
            }
        })

    // Keyed remember returns the same lambda across recompositions unless the consumer, view model
    // or callback changes.
    return remember(actionConsumer, viewModel, onOfferSelected) {
        { selected: Offer ->
            isPackPickerVisibleState.value = true
            // The flag is set before the fetch, but the sheet only appears once a non-null
            // response is in `state`.
            actionConsumer.consume { viewModel.getAdvancePackages(selected) }
        }
    }
}
