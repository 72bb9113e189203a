/*
 * Claims a card's reward according to its type. Birthday cards go through one consumer to claim
 * coins, campaign cards go through the other to claim the location campaign offer, and any other
 * type is ignored. Each claim runs as the block handed to that consumer's consume.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData

// Routes a card action to the consumer matching the card type.
class CsoUserActionHandler(
    private val birthdayConsumer: AutoUserActionConsumer<Any?>,
    private val campaignConsumer: AutoUserActionConsumer<Any?>,
    private val viewModel: CsoViewModel,
) : (ProductCardUiData) -> Unit {
    override fun invoke(cso: ProductCardUiData) {
        val type = cso.type
        if (type == "birthday") {
            birthdayConsumer.consume { viewModel.claimCsoCoin(cso) }
        } else if (type == "campaign") {
            campaignConsumer.consume { viewModel.claimLocationCampaignOffer(cso) }
        }
    }
}
