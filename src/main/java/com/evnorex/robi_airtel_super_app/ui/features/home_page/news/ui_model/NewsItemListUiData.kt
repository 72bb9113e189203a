/*
 * Bundles the home news items with an optional section link, declared immutable to Compose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model

import androidx.compose.runtime.Immutable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

@Immutable
data class NewsItemListUiData(
    val items: List<NewsItemUiData>,
    val sectionLink: Link?
)
