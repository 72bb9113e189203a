/*
 * Adapts a three-argument selection callback to a two-argument one by dropping the offer and
 * forwarding the selected plans and addons unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class SelectionForwarder(val onSelection: (List<*>, List<*>) -> Unit) : Function3<Offer, List<*>, List<*>, Unit> {
    override fun invoke(offer: Offer, selectedPlans: List<*>, selectedAddons: List<*>) {
        onSelection(selectedPlans, selectedAddons)
    }
}
