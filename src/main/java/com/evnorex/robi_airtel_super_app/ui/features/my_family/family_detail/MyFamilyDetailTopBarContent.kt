/*
 * Draws the family-detail top bar as a transparent TopAppBar with a 16 dp value, shown or hidden
 * according to visible.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
fun MyFamilyDetailTopBarContent(visible: Boolean) {

    TopAppBar(16.dp, visible, Color.Transparent)

}
