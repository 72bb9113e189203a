/*
 * Draws a row of tabs from a list of VAS tabs and tells the caller which tab is chosen. The
 * selected index is kept in saveable state. A tab click writes that index, which recomposes the
 * row and restarts the effect that passes the tab at that index to onSelection. The indicator is a
 * rounded bar placed at the selected tab's position.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.common.base.itemTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasTab

@Composable
fun VasActivateTopBar(
    modifier: Modifier = Modifier,
    tabData: List<VasTab>,
    onSelection: (VasTab?) -> Unit
) {
    // An empty list returns before any state or effect is created, so nothing is drawn and
    // onSelection is never called.
    if (tabData.isEmpty()) return
    // Starts at 0 and survives recreation, but it is not reset when tabData changes.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }

    // Report the current tab whenever the data or the selection changes
    LaunchedEffect(key1 = tabData, key2 = selectedTabIndex.intValue) {
        // getOrNull gives null when the kept index is past the end; for example, index 3 with a
        // two-tab list reports null.
        onSelection.invoke(tabData.getOrNull(selectedTabIndex.intValue))
    }

    // The indicator clamps the index with coerceIn, so a stale index draws under the last tab
    // instead of throwing; the divider is left empty.
    TabRow(
        selectedTabIndex = selectedTabIndex.intValue,
        modifier = modifier,
        containerColor = Color.Transparent,
        indicator = {
            val position = it[selectedTabIndex.intValue.coerceIn(0, it.lastIndex)]
            Box(
                Modifier
                    .tabIndicatorOffset(position)
                    .padding(horizontal = 20.dp)
                    .height(4.dp)
                    .background(
                        color = colorResource(id = R.color.tab_start_color),
                        shape = RoundedCornerShape(topStart = 50.dp, topEnd = 50.dp)
                    )
            )
        },
        divider = {},
        tabs = {
            tabData.forEachIndexed { index, vasTab ->
                Tab(
                    selected = selectedTabIndex.intValue == index,
                    onClick = { selectedTabIndex.intValue = index },
                    text = {
                        Text(
                            text = vasTab.name ?: "",
                            maxLines = 1,
                            style = MaterialTheme.itemTitleStyle()
                        )
                    },
                    selectedContentColor = colorResource(id = R.color.vas_nav_selected),
                    unselectedContentColor = rowColor()
                )
            }
        }
    )
}
