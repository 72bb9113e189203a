/*
 * Gives the details view model a pack only while it has none. A passed offer is set directly, and
 * an id binds a fetch to the auto consumer; both steps are skipped once rawOffer is set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

internal fun setupActiveOffer(
    model: RoamingPackDetailsViewModel,
    offer: Offer?,
    id: String?,
    chosenPackAutoConsumer: AutoUserActionConsumer<Unit>
) {
    if (model.rawOffer.value == null) {
        if (offer != null) {
            model.setChosenPack(offer)
        }

        if (id != null) {
            chosenPackAutoConsumer.bindAction { model.fetchChosenPack(id) }
        }
    }
}
