/*
 * Suspend callback that turns a section key into a scroll request on the home lazy list:
 * "packs_you_may_like" goes to the first Packs section, "recharge" goes to the top, and any other
 * key does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse

class HomePageScreenSectionScrollCoroutine(
    private val state: LazyListState,
    private val sectionsState: State<List<SectionResponse<DashboardItemResponse,DashboardTypeResponse>>>,
) : suspend (String) -> Unit {
    override suspend operator fun invoke(sectionKey: String) {
        if (sectionKey == "packs_you_may_like") {
            val packsIndex = sectionsState.value.indexOfFirst {
                it.displayType == DashboardTypeResponse.Packs
            }

            // For example, Packs at section 2 scrolls to item 3 with a 1 pixel offset; with no
            // Packs section, indexOfFirst gives -1, so the target is item 0.
            val targetIndex = packsIndex + 1 // section index -> item index
            state.requestScrollToItem(targetIndex, 1)
        }
        if (sectionKey == "recharge") {
            // scroll to top
            state.requestScrollToItem(0, 0)
        }
    }
}
