/*
 * Builds callbacks for the pack details screen: each returned lambda captures a view model or
 * navigation controller and forwards the event to it, so nothing runs until the lambda is invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

internal fun selectPack(viewModel: PackDetailsViewModel): (Offer) -> Unit = { offer ->
    viewModel.selectPack(offer)
}

internal fun setPaymentOptions(viewModel: PackDetailsViewModel): (PaymentOption) -> Unit = { option ->
    viewModel.setPaymentOptions(option)
}

// The slider value is ignored; the loan adjustment is always switched off.
internal fun updateLoanAdjustment(viewModel: PackDetailsViewModel): (Float) -> Unit = { _ ->
    viewModel.updateLoanAdjustment(false)
}

/**
 * Navigates with a typed route that carries only the country's enum, so the destination receives
 * that enum rather than the whole country model.
 */
internal fun navigateToRoamingCountryDetail(navController: NavHostController): (CountryUiModel) -> Unit = {
    navController.navigate(RoamingRoute.RoamingCountryDetailsRoute(it.countryEnum))
}
