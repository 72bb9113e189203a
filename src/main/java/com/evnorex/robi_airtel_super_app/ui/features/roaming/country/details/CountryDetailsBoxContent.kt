/*
 * Unpacks three observed states into the country's details, its pack list and its roaming status,
 * then hands them to CountryDetails with a remembered action handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

private class CountryDetailsBoxContent (
    private val consumer: AutoUserActionConsumer<Unit>,
    private val countryDetailsViewModel: CountryDetailsViewModel,
    private val countryDetailState: State<Any>,
    private val packsState: State<Any>,
    private val statusState: State<Any>,
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        intPrivate: Boolean
    ) {
        // Each cast with as throws ClassCastException if its state holds another type, so this
        // must only run once all three states hold loaded results. Reading value recomposes this
        // on any change.
        val countryDetails = countryDetailState.value as RoamingCountryResponse.ItemResponse
        // Only List is checked at run time, not the element types.
        val packs = packsState.value as List<BaseProductList?>
        val status = statusState.value as RoamingStatusResponse

        CountryDetails(
            countryDetails = countryDetails,
            countryPacks = packs,
            status = status,
            action = remember(consumer, countryDetailsViewModel) {
                // Keyed on consumer and view model, remember keeps one handler across
                // recompositions caused by state changes.
                CountryDetailsActionHandler(
                    consumer,
                    countryDetailsViewModel
                )
            }
        )
    }
}
