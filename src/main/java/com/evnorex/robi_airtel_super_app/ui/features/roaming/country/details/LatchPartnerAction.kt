/*
 * Sends a latch request for the partner through the view model's repository, with the id as its
 * decimal string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.LatchPartnerRequest

suspend fun latchPartner(countryDetailsViewModel: CountryDetailsViewModel, partnerId: Int) {
    countryDetailsViewModel.repository.latchPartner(LatchPartnerRequest(partnerId.toString()))
}
