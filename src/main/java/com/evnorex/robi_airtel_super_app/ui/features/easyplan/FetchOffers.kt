/*
 * Loads easy plan offers straight from the repository, without mapping.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

suspend fun EasyPlanViewModel.fetchOffers(): List<Offer> {
    return easyPlanRepository.getEasyPlanOffers()
}
