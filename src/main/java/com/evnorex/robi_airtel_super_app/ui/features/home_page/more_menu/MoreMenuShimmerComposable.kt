/*
 * Shows a list that holds only the language row. It uses the same 32dp spacing and caller-owned
 * scroll state as MoreMenuComposable, so the language switch stays usable without menu data.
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
import androidx.compose.ui.unit.dp

/**
 * Takes no HomeMoreMenuResponse. The caller can pass the same lazyListState that it gives
 * MoreMenuComposable.
 */
@Composable
fun MoreMenuComposableShimmer(
    modifier: Modifier,
    lazyListState: LazyListState,
    onLanguageSwitch: () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        content = {
            item {
                MenuLanguageSection(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(48.dp),
                    onLanguageSwitch = onLanguageSwitch
                )
            }
        }
    )
}
