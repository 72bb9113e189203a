/*
 * Builds the More menu page content and picks its headline text color. MoreMenuComposable fills
 * one LazyColumn in a fixed order, with 32dp between entries. menuTextColor chooses a color
 * resource by theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuItems
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

/**
 * A lazy list: the language row, the menu's sections, the app info, the logout button and a spacer
 * that clears the navigation bar. The caller owns lazyListState, so it can keep the scroll position.
 */
@Composable
fun MoreMenuComposable(
    modifier: Modifier,
    data: HomeMoreMenuResponse,
    lazyListState: LazyListState,
    onLanguageSwitch: () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        content = {
            item {
                // Uses the same modifier chain as the row in MoreMenuComposableShimmer, so both
                // lists start with an identical first entry.
                MenuLanguageSection(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(48.dp),
                    onLanguageSwitch = onLanguageSwitch
                )
            }
            MenuItems(data)
            item(content = appInfoItemLambda)
            item(content = logoutItemLambda)
            item(content = spacerItemLambda)
        }
    )
}

/**
 * Returns text_headline_dark when isDarkTheme() is true and text_headline otherwise. The light
 * resource is read in both cases.
 */
@Composable
fun menuTextColor(): Color {
    val lightColor = colorResource(R.color.text_headline)
    return if (isDarkTheme()) colorResource(R.color.text_headline_dark) else lightColor
}
