/*
 * Wires retry for one country's details screen: each consumer's bound action reloads one part
 * through the view model, and both use the same country value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.bindCountryDetailsActions(
    countryDetailsConsumer: AutoUserActionConsumer<Unit>,
    countryWiseRoamingPacksConsumer: AutoUserActionConsumer<Unit>,
    countryDetailsViewModel: CountryDetailsViewModel,
    country: String
) {
    countryDetailsConsumer.bindAction {
        countryDetailsViewModel.getCountryDetails(country)
    }
    countryWiseRoamingPacksConsumer.bindAction {
        countryDetailsViewModel.getCountryWiseRoamingPackList(country)
    }
}
