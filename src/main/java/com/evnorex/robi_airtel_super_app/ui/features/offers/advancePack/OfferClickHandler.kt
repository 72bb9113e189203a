/*
 * Serves as an offer-click callback whose behaviour depends on which public constructor built it.
 * The view-model form binds an action, built from the view model and the clicked offer, to a
 * consumer and then sets the shared selection state to true. The listener form stores the offer in
 * the selection state, forwards it to the listener and clears a dialog-visibility flag.
 * Constructor arguments are kept as untyped fields and cast back inside invoke according to mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class OfferClickHandler private constructor(
    private val mode: Int,
    private val selectionState: MutableState<Any?>,
    private val consumer: Any,
    private val target: Any,
) : (Offer) -> Unit {

    constructor(
        consumer: AutoUserActionConsumer<Any?>,
        selectionState: MutableState<Any?>,
        viewModel: AdvancePackViewModel,
    ) : this(0, selectionState, consumer, viewModel)

    constructor(
        onOfferSelected: (Offer?) -> Unit,
        selectionState: MutableState<Any?>,
        dialogVisibleState: MutableState<Boolean>,
    ) : this(1, selectionState, onOfferSelected, dialogVisibleState)

    override fun invoke(offer: Offer) {
        // Mode 0 only comes from the consumer and view-model constructor, and mode 1 from the
        // listener and dialog-state constructor, so each branch's casts match the arguments that
        // constructor stored.
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (consumer as AutoUserActionConsumer<Any?>).bindAction(
                    advancedPackOfferAction(
                        target as AdvancePackViewModel,
                        offer
                    )
                )
                selectionState.value = true
            }

            else -> {
                selectionState.value = offer
                @Suppress("UNCHECKED_CAST")
                (consumer as (Offer?) -> Unit).invoke(offer)
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
