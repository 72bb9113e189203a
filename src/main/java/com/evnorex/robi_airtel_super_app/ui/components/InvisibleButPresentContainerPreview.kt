/*
 * Previews InvisibleButPresentContainer with visible set to true, wrapping a single Text that
 * shows "Hello".
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun InvisibleButPresentContainerPreview() {
    InvisibleButPresentContainer (
        visible = true
    ) {
        Text(text = "Hello")
    }
}
