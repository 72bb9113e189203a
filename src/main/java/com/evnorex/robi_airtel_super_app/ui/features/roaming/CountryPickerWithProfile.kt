/*
 * Returns a copy of the picker data whose userName comes from the profile, or is null when no
 * profile is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerUIData

fun CountryPickerUIData.withProfile(response: ProfileResponse?): CountryPickerUIData {
    return this.copy(userName = response?.name)
}
