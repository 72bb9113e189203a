/*
 * Provides scrollable content for the roaming guest screen that holds only a pack selection
 * section.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.packdetails.PackSelectionSection

/**
 * The incoming padding is applied before fillMaxSize and scrolling. The 29 dp bottom padding comes
 * after verticalScroll, so it lies inside the scrolled content and adds space after the last item.
 */
internal val RoamingGuestScreenContent: @Composable (PaddingValues) -> Unit = { values ->
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 29.dp)
    ) {
        // The section gets 16 dp padding on each side and two fixed flags, true then false.
        PackSelectionSection(Modifier.padding(horizontal = 16.dp), true, false)
    }
}
