/*
 * Scrolls the home list to the section whose slug matches the requested string, and restarts
 * whenever that string changes. It does nothing for a blank string or while an app guide is
 * showing. Guide state is not a key, so a guide that ends later does not retry the scroll.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

@Composable
private fun scrollToSectionEffect(
    scrollToSection: String,
    appGuideState: State<AppGuideState>,
    sections: State<List<SectionResponse<DashboardItemResponse, DashboardTypeResponse>>>,
    state: LazyListState
) {
    LaunchedEffect(scrollToSection) {
        if (scrollToSection.isBlank()) return@LaunchedEffect
        if (appGuideState.value != AppGuideState.NoAppGuide) return@LaunchedEffect
        // The section list is read only after this 500 ms pause, so the search sees whatever the
        // list holds at that moment.
        delay(500)

        // Sections without a slug never match; -1 means no match, and then nothing
        // scrolls.
        val index = sections.value
            .indexOfFirst { it.sectionSlug == scrollToSection }

        // Failures are logged and swallowed; cancellation still propagates.
        try {
            if (index != -1) {
                // For example, a match on the third section gives index 2. The list jumps there
                // without animation at offset 0, which puts that item's top at the start of the
                // list.
                state.requestScrollToItem(index, 0)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }
}
