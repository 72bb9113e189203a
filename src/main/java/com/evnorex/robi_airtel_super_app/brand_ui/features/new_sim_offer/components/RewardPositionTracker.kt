/*
 * Runs each time a chest is laid out: measures the chest's Y within its parent, stores the gap
 * from the anchorX value as Dp, then rebuilds the claim popup and updates the last water-level
 * offset from that stored value, so this order matters.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Position callback that stores a chest's Y offset, refreshes the claim popup for an unlocked
 * chest and remembers the offset of the chest the water level reaches.
 */
internal class RewardPositionTracker(
    private val density: Density,
    private val item: RewardItemUiModel,
    private val index: Int,
    private val anchorX: MutableFloatState,
    private val offsetState: MutableState<Dp>,
    private val isDismissed: MutableState<Boolean>,
    private val anchorState: MutableState<Dp>,
    private val popupState: MutableState<ClaimPopupUiModel?>,
    private val lastOffsetState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // With no parent coordinates the position falls back to zero, so y becomes the full
        // anchorX value.
        val chestPositionInParent = layoutCoordinates.parentLayoutCoordinates?.localPositionOf(layoutCoordinates, Offset.Zero) ?: Offset.Zero
        // For example, anchorX 300f and a chest at y 120 give 180 px, which at density 2 becomes
        // 90 dp.
        val y = anchorX.floatValue - chestPositionInParent.y
        offsetState.value = with(density) { y.toDp() }
        // A dismissed popup stays cleared even though the chest keeps relaying out.
        if (item.state == ChestState.UNLOCKED && !isDismissed.value) {
            popupState.value = buildClaimPopupUiModel(
                item = item,
                index = index,
                offsetInPx = offsetState.value.value,
                anchorXDp = anchorState.value.value,
                anchorXPx = anchorX.floatValue,
                density = density
            )
        }
        // The write happens only when the offset changed, avoiding redundant state writes.
        if (lastOffsetState.value != offsetState.value && item.waterLevelUptoHere) {
            lastOffsetState.value = offsetState.value
        }
    }
}
