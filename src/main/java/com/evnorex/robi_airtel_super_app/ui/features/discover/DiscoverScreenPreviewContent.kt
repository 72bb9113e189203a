/*
 * Renders DiscoverScreenContent with fixed sample data for a preview: one news section, no
 * navigators, a new EventListener and the default scroll target. The lambda lives in a
 * file-private object, so it is reachable only from this file.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverTypeResponse
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

private object DiscoverScreenPreviewContent {
    val content: @Composable () -> Unit = @Composable {
        // remember keeps the same list instance across recompositions, so the screen gets an
        // identical sections argument each time.
        val sections = remember {
            listOf(
                SectionResponse(
                    type = "news",
                    title = "News",
                    subTitle = null,
                    discoverType = DiscoverTypeResponse.News
                )
            ).toImmutableList()
        }
        // isSuccess is passed as false, and the empty navigators list and listener are also
        // remembered.
        DiscoverScreenContent(
            isSuccess = false,
            scrollTo = DiscoverScreenScrollTo.Default,
            sections = sections,
            navigators = remember { ImmutableList(emptyList()) },
            eventListener = remember { EventListener() }
        )
    }
}
