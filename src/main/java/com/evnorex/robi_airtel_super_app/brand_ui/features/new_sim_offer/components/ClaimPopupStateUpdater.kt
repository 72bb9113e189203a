package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Toggles the claim popup: rebuilds it from the chest's latest measured values and clears it
 * when the same popup is already shown.
 */
internal class ClaimPopupStateUpdater(
    private val item: RewardItemUiModel,
    private val index: Int,
    private val density: Density,
    private val offsetState: MutableState<Dp>,
    private val anchorState: MutableState<Dp>,
    private val widthState: MutableFloatState,
    private val popupState: MutableState<ClaimPopupUiModel?>
) : () -> Unit {
    /**
     * The popup's px anchor comes from widthState here, not from a measured position.
     */
    override fun invoke() {
        val updatedPopup = buildClaimPopupUiModel(
            item = item,
            index = index,
            offsetInPx = offsetState.value.value,
            anchorXDp = anchorState.value.value,
            anchorXPx = widthState.floatValue,
            density = density
        )

        // An equal popup is cleared, so a repeat tap with unchanged measurements hides it; any
        // change shows the rebuilt one.
        popupState.value = if (updatedPopup == popupState.value) null else updatedPopup
    }
}
