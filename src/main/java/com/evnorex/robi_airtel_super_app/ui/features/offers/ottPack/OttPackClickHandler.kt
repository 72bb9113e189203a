/*
 * Returns a callback that stores the tapped offer in remembered state. Each recomposition then
 * acts on that offer. For a subscription-selection or add-on offer, it either confirms at once or
 * shows a selection bottom sheet. Confirming or cancelling clears the state, which removes the
 * sheet on the next recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

@Composable
fun rememberOttPackClickHandler(
    offer: Offer? = null,
    addOns: List<Any> = emptyList(),
    subscriptions: List<Any> = emptyList(),
    onConfirm: (Offer, List<Any>, List<Any>) -> Unit
): (Offer?) -> Unit {
    var selectedOffer by remember { mutableStateOf(offer) }

    selectedOffer?.let {offer->
        if (offer.isSelectSubscriptionPack || offer.hasAddOn) {

            // A single add-on banner skips the sheet: onConfirm gets the lists as passed in, and
            // then the selection is cleared.
            if (offer.haSingleAddOnBanner) {
                LaunchedEffect(offer) {
                    onConfirm(offer, addOns, subscriptions)
                    selectedOffer = null
                }
            } else {
                // Only String items of subscriptions and AddOn items of addOns are preselected;
                // filterIsInstance drops elements of any other type.
                PackSubscriptionSelectionBottomSheet(
                    offer = offer,
                    preSelectedItems = subscriptions.filterIsInstance<String>(),
                    preselectedAddOns = addOns.filterIsInstance<AddOn>(),
                    onCancel = remember {
                        {
                            selectedOffer = null
                        }
                    },
                    onBuy =
                        remember(
                            offer, onConfirm
                        ) { { selectedSubscriptions, selectedAddOns ->
                            onConfirm(offer, selectedAddOns.toList(), selectedSubscriptions.toList())
                            // Clearing after onConfirm makes the sheet leave composition once the
                            // purchase is passed on.
                            selectedOffer = null
                        } },
                )
            }
        }
    }

    // Remembered without keys, so callers get the same lambda instance on every recomposition.
    return remember {
        { offer: Offer? -> selectedOffer = offer }
    }
}
