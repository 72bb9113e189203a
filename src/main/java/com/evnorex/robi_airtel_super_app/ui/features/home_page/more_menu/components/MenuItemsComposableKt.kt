/*
 * Adds the more-menu content to a caller's lazy list, one item per section title and one per row
 * of up to four tiles. Sections are laid out in response order, with the items of each section cut
 * into rows of four. A short last row is padded so each tile keeps a quarter of the width. Tapping
 * a tile calls logMenuItemClick, which sends the platforms' menu event first and then the Adjust
 * event.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components

import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import androidx.core.os.bundleOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * This is an extension on LazyListScope, so it must be called inside lazy list content. A null
 * items list adds nothing.
 */
fun LazyListScope.MenuItems(
    data: HomeMoreMenuResponse
) {

    // A null section still adds a title item but no rows. Ten items, for example, become rows of
    // 4, 4 and 2.
    data.items.orEmpty().forEach { sectionData ->

        val chunkedList = sectionData?.items?.chunked(4)

        item {
            Text(
                modifier = Modifier,
                text = sectionData?.sectionName.orEmpty(),
                style = MaterialTheme.typography.titleMedium
            )
        }
        chunkedList?.let { listData ->
            listData.forEach { chunkedListData ->
                item {
                    Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,) {

                        // The analytics manager is looked up per tile in composable scope, so the
                        // onClick lambda captures it.
                        chunkedListData.forEach { sectionItemData ->
                            val analytics = currentAnalyticsManager(); val dark = isDarkTheme()

                            // A null entry still counts toward the chunk size, so it gets no
                            // padding box. Weights are relative, so with [a, null, b, c] the three
                            // tiles each take a third of the row.
                            sectionItemData?.let { sectionItem ->
                                MenuSectionItem(modifier = Modifier.weight(.25f),
                                    item = sectionItem, onClick = {
                                        analytics.logMenuItemClick(sectionItem, sectionData)
                                    })

                            }
                        }

                        // pad a short last row so every item keeps a quarter of the width
                        if (chunkedListData.size < 4)
                            // For a last chunk of 2, two empty boxes are added, making four
                            // weights of 0.25 in total.
                            repeat(4 - chunkedListData.size) {
                                Box(modifier = Modifier.weight(.25f))
                            }

                    }
                }
            }
        }

    }

}

/** Records a menu entry tap: the platforms' "menu" event, then the Adjust item-click event. */
private fun AnalyticsManager.logMenuItemClick(item: HomeMoreMenuResponse.Item.Item, section: HomeMoreMenuResponse.Item?) {
    // The tile title goes into the bundle under item_clicks and is sent to each of the four listed
    // platforms.
    trackEvent(
        "menu",
        listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
        bundleOf("item_clicks" to item.title)
    )
    // A null section name or title is replaced with a blank string, so the Adjust bundle is always
    // built.
    trackAdjustEvent("44ogz3", createItemClickBundle("menu", section?.sectionName ?: "", item.title ?: ""))
}
