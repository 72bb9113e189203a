/*
 * Holds one country row for the roaming picker, keeping the API item it was built from next to its
 * display fields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

/**
 * Both flags and apiData are nullable, so a row can exist without images or API data.
 */
data class CountryUiModel(
    val flag: Images?,
    val roundedFlag: Images?,
    val countryName: String,
    val enum: String,
    val isPopular: Boolean,
    val apiData: RoamingCountryResponse.ItemResponse?
)
