/*
 * Clears the gift recipient whenever the purchase is for self; for other buying types, giftTo is
 * left unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType

suspend fun resetGiftToIfSelf(selfOrOthersType: BuyingForType, giftTo: MutableState<String?>) {
    if (selfOrOthersType == BuyingForType.SELF) giftTo.value = null
}
