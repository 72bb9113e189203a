/*
 * Wraps the section settings load from the view model's user details repository as a no-argument
 * suspend function object returning its ApiResponse.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.section_data.SectionsDataResponse

internal class SectionSettingsRequest(private val viewModel: HomeFragmentViewModel) :
    suspend () -> ApiResponse<SectionsDataResponse> {
    override suspend fun invoke(): ApiResponse<SectionsDataResponse> =
        viewModel.userDetailsRepository.loadSectionSettings()
}
