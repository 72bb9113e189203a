/*
 * Keeps the add-more flag and gift recipient in step with the self-or-others choice.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType

private fun syncAddMoreEnabled(
    model: PackDetailsViewModel,
    selfOrOthersType: MutableState<BuyingForType>,
    giftTo: MutableState<String?>,
) {
    if (selfOrOthersType.value == BuyingForType.SELF) {
        giftTo.value = null
    }

    // Enabled for every choice except SELF, which also cleared giftTo above.
    model.addMoreEnabled.value = selfOrOthersType.value != BuyingForType.SELF
}
