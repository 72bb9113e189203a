/*
 * Previews CountryItemUI with one country that has only a name, and an empty lambda as its
 * trailing callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse

@Preview
@Composable
private fun CountryItemUIPreview() {
    CountryItemUI(
        RoamingCountryResponse.ItemResponse(
            Images(
                null,
                null,
                null,
                null
            ),
            name = "Afganistan"
        )
    ) {}
}
