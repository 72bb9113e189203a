package com.evnorex.robi_airtel_super_app.ui.features.discover

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse

/**
 * Matches the onFilterCheckChanged signature, so an instance can be passed directly as that
 * handler.
 */
class FilterUpdater(private val viewModel: DiscoverViewModel) :
    (SectionFilterResponse, Boolean) -> Unit {
    override fun invoke(item: SectionFilterResponse, isChecked: Boolean) {
        // updateFilters launches its own coroutine in the view model scope
        viewModel.updateFilters(item, isChecked)
    }

}
