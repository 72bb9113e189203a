/*
 * Renders one global-search result row with an icon that tells recent entries from trending ones,
 * followed by the entry's title. The title is highlighted against the query unless the app locale
 * is Bangla. Tapping the row first records the entry in the view model's recent searches, then
 * passes its link to handleLinkClick with the root nav controller, URI handler and context read
 * here. The view model defaults to a Hilt-provided one, so callers can pass their own instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components

import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun SearchNavigationItemRow(
    data: SearchNavItemData,
    model: SearchViewModel = hiltViewModel()
) {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // Keyed on every value the lambda captures, so the same lambda survives recompositions and is
    // rebuilt only when one of those values changes.
    val onClick: () -> Unit = remember(data, navController, uriHandler, context, model) {
        {
            // The destination is kept as a recent search, then opened.
            val item = data.searchNavigationItem
            // A null searchable is stored as an empty string, while the title is passed on as it
            // is, even when it is null.
            model.addToRecentSearch(item.title, item.searchable ?: "", false)
            // When the link is null, no navigation happens, but the recent-search entry added
            // above is kept.
            item.link?.handleLinkClick(navController, uriHandler, context, false)
        }
    }

    // Padding comes after debouncedClickable, so the 28dp bottom gap is part of the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = onClick)
            .padding(bottom = 28.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val lightTint = colorResource(R.color.shimmer_light)
        // The comparison with true makes a null isRecentSearch show the trending icon. The light
        // tint is used whenever isDarkTheme() is false.
        Icon(
            painter = painterResource(if (data.isRecentSearch == true) R.drawable.history_clock else R.drawable.trending),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (isDarkTheme()) colorResource(R.color.surface_dark_icon) else lightTint
        )
        // The locale is read on every composition, so a language change shows up on the next
        // recomposition.
        val appLocale = LocaleHelper.getAppLocale(LocalContext.current)
        val isBangla = appLocale == SupportedLocals.Bangla.local
        val searchNavigationItem = data.searchNavigationItem

        // Only the Bangla branch sets an explicit themed colour. The other branch relies on
        // whatever styling highlightSubstring returns, with a null title shown as an empty string.
        if (isBangla) {
            // For Bangla, show full title without highlighting
            Text(
                text = searchNavigationItem.title ?: "",
                style = MaterialTheme.secondaryTextStyle().copy(
                    color = pickByTheme(
                        light = colorResource(R.color.search_item_secondary_text),
                        dark = colorResource(R.color.disabledCtaContentColor)
                    )
                ),
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // For English, use highlighting
            Text(
                text = highlightSubstring(
                    searchNavigationItem.title ?: "",
                    data.query
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
