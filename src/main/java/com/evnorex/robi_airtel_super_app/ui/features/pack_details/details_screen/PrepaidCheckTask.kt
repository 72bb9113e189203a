package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

/**
 * Fetches the profile via ProfileRepository for prepaid detection.
 */
internal class PrepaidCheckTask(private val viewModel: PackDetailsViewModel) {
    /**
     * Asks for the profile without forcing a fetch.
     */
    suspend operator fun invoke() = viewModel.profileRepository.getProfile(force = false)
}
