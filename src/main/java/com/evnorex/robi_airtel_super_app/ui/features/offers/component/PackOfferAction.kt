/*
 * Implements a PackData click handler whose behaviour is picked by mode. The sink and source
 * fields are typed Any? and are cast back inside invoke. Modes 0 and 1 hand a listener the offer
 * of the PackData fixed at construction. Any other mode writes the clicked item's offer into two
 * MutableStates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData

class PackOfferAction(
    private val mode: Int,
    private val sink: Any?,
    private val source: Any?,
): (PackData) -> Unit{
    /**
     * Creates mode 1, so the listener fires only when the offer of source is non-null.
     */
    constructor(source: PackData, sink: (Offer?) -> Unit) : this(1, sink, source)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: PackData) {
        // Modes 0 and 1 ignore the data argument. For example, invoking with a different pack
        // still reports the offer of source.
        when (mode) {
            // Mode 0 calls sink even when the offer is null.
            0 -> {
                (sink as (Offer?) -> Unit)((source as PackData).offer)
            }
            1 -> {
                val offer = (source as PackData).offer
                if (offer != null) {
                    (sink as (Offer?) -> Unit)(offer)
                }
            }
            else -> {
                // Stores the clicked pack's offer and sets the second state to true
                val offer = data.offer
                if (offer != null) {
                    (sink as MutableState<Offer?>).value = offer
                    (source as MutableState<Boolean>).value = true
                }
            }
        }
    }
}
