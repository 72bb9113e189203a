/*
 * Draws a horizontal row of four bundle-type labels where exactly one is highlighted at a time.
 * RechargeBundleTypeTabs is a plain function that returns a composable lambda; the caller must
 * invoke that lambda inside a composition. The lambda owns the selected label as state, and
 * TypeTab only draws one label and reports taps. A tap stores that tab's label, which recomposes
 * the row with the new highlight.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Row of bundle type tabs; the selected tab is kept across configuration changes.
fun RechargeBundleTypeTabs(): @Composable () -> Unit = {
    val tabs = listOf("Hot Bundle", "Data Bundle", "SMS Bundle", "Minute Bundle")
    var selected by rememberSaveable { mutableStateOf(tabs.first()) }
    Row(
        modifier = Modifier.wrapContentHeight(Alignment.Top),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The label string itself identifies a tab, so two equal labels would both appear
        // selected.
        tabs.forEach { type ->
            TypeTab(
                type = type,
                selected = selected == type,
                onSelect = { selected = type },
            )
        }
    }
}

/**
 * Holds no state; the caller decides whether it is selected and what a tap does.
 */
@Composable
fun TypeTab(type: String, selected: Boolean, onSelect: () -> Unit) {
    // Modifier order matters: clipping before background rounds the highlight, and clickable
    // before padding makes the padded area tappable.
    Text(
        text = type,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        color = if (selected) RsRed else RsTextLight,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) RsGrayLight else androidx.compose.ui.graphics.Color.Transparent)
            .clickable(onClick = onSelect)
            .padding(horizontal = 10.dp, vertical = 5.dp),
    )
}
