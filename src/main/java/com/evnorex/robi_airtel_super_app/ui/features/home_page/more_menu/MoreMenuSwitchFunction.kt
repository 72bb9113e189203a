/*
 * Draws the loaded more-menu as a scrolling column with a back button, the entries built from
 * menuData, then blank space at the end. It also builds a language-selection callback that first
 * reports the chosen language to four analytics services, as Bangla for code bn and English for
 * any other code, and then runs the caller's callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuItems

@Composable
fun MoreMenuComposable(menuData: HomeMoreMenuResponse, onBackClick: () -> Unit) {
    LazyColumn {
        item {
            // The back button only calls onBackClick, so the caller decides where it leads.
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        // Called inside the list builder, so it adds list items from menuData instead of drawing
        // in place.
        MenuItems(menuData)
        // Three 16dp spacers leave 48dp of empty space below the last menu entry.
        item { Spacer(Modifier.height(16.dp)) }
        item { Spacer(Modifier.height(16.dp)) }
        item { Spacer(Modifier.height(16.dp)) }
    }
}

// Logs the selected language to analytics, then runs onLanguageChanged.
fun languageSelectionHandler(
    analyticsManager: AnalyticsManager,
    onLanguageChanged: () -> Unit
): (String) -> Unit = { lang ->
    analyticsManager.trackEvent(
        event = "language_preference",
        data = bundleOf("item_clicks" to if (lang == "bn") "Bangla" else "English"),
        analytics = listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        )
    )
    onLanguageChanged()
}
