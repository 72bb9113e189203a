/*
 * Hands a package-details lookup for one id to the view model's package repository and returns its
 * result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageDetailsResponse

/**
 * Fetches the chosen pack details via PackageRepository.
 */
private class ChosenPackFetchTask(private val viewModel: PackDetailsViewModel, private val id: String?) {
    suspend operator fun invoke(): PackageDetailsResponse? {
        // The id is forwarded as given, null included, with no checks here.
        return viewModel.packageRepository.getPackageDetails(id)
    }
}
