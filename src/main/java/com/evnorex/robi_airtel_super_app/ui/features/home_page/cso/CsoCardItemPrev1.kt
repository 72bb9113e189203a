/*
 * Declares a private Compose preview that renders CsoCardItem full-size with no-op callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun CsoCardItemPrev() {
    CsoCardItem(TODO(), Modifier.fillMaxSize(), {}, {})
}
