/*
 * A semantics block that exposes the measurer as the designInfoProvider, so tooling that reads
 * semantics can query this constraint layout through it.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class ChestGraphicTooling(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
