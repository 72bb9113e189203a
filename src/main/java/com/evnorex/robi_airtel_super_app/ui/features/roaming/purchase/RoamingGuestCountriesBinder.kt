/*
 * Builds a coroutine block that registers the roaming data load as the action of an auto user
 * action consumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Each run binds a newly built loader for the given view model.
 */
internal fun RoamingGuestCountriesBinder(
    countryListAutoConsumer: AutoUserActionConsumer<Unit>,
    roamingViewModel: RoamingViewModel
): suspend CoroutineScope.() -> Unit = {
    countryListAutoConsumer.bindAction(RoamingGuestCountriesLoader(roamingViewModel))
}
