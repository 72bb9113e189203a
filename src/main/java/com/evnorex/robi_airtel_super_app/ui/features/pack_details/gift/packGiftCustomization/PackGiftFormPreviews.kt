/*
 * Renders a dark-themed preview of the pack gift form. The preview container holds one lazy column
 * that shows the form twice with the same title, message and sender, so the default look and the
 * enabled look can be compared side by side.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@DarkPreviews
@Composable
fun ReusablePackGiftFormPreview() {
    RobiPreviewContainer {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This first form leaves isEnabled at whatever default PackageGiftUiState gives it.
            packGiftForm(
                state = PackageGiftUiState(
                    title = "Hello Alex",
                    message = "I am sending you this as a gift. Hope you like it.",
                    sender = "Sam"
                ),
            )

            // This form has the same text with isEnabled set to true, for contrast with the one
            // above.
            packGiftForm(
                state = PackageGiftUiState(
                    title = "Hello Alex",
                    message = "I am sending you this as a gift. Hope you like it.",
                    sender = "Sam",
                    isEnabled = true
                ),
            )
        }
    }
}
