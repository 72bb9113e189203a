/*
 * Previews the tab bar with an empty list, which draws nothing because of its early return.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun VasActivateTopBarPreview() {
    VasActivateTopBar(tabData = listOf(), onSelection = {})
}
