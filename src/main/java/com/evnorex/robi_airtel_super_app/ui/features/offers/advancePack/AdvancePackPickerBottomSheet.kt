/*
 * Shows a full-height modal bottom sheet of advance packs that opens and closes through a
 * caller-owned Boolean state. A pick records the chosen pack locally, closes the sheet and reports
 * the pack to the caller. The list only appears once a response is supplied.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AdvancePackPickerBottomSheet(
    isPackPickerVisibleState: MutableState<Boolean>,
    response: AdvancePackListResponse?,
    offer: Offer?,
    onOfferSelected: (Offer) -> Unit
) {
    // Unkeyed remember keeps the first `offer` it saw, so a later different `offer` argument does
    // not reset the highlight; only a click inside the sheet changes it.
    val temporarySelectedPack = remember { mutableStateOf(offer) }
    // Read from the current configuration so the sheet body can take 85% of the screen, e.g. 800
    // dp gives a 680 dp tall list.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The sheet is only in composition while the flag is true; a swipe-away or outside tap sets it
    // false through `onDismissRequest`.
    if (isPackPickerVisibleState.value) {
        // With `skipPartiallyExpanded` the sheet opens straight to full height instead of stopping
        // at a half state.
        ModalBottomSheet(
            onDismissRequest = { isPackPickerVisibleState.value = false },
            modifier = Modifier.fillMaxWidth(),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = secondaryColor(),
            content = {
                if(response != null) AdvancePackContentComposable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((screenHeightDp * .85).dp),
                    advancePackListResponse = response,
                    selectedPackId = temporarySelectedPack.value?.packId,
                    onOfferClick = { offer ->
                        temporarySelectedPack.value = offer
                        isPackPickerVisibleState.value = false
                        onOfferSelected(offer)
                    }
                )
            }
        )
    }
}
