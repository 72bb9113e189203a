/*
 * Emits one TabItem per TabData, marks the one at selectedIndex, and reports a tap by its
 * position.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.runtime.Composable

internal class TabList(
    private val tabs: List<TabData>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A selectedIndex outside 0 until tabs.size marks no tab as selected.
        tabs.forEachIndexed { index, data ->
            TabItem(
                isSelected = index == selectedIndex,
                onClick = fun() {
                    onTabSelected(index)

                },
                iconRes = data.icon,
                label = data.title
            )
        }
    }
}
