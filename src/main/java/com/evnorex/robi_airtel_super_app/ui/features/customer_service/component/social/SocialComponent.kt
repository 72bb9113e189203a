/*
 * Renders a centred hint text, a 20dp gap, and then a grid of social tiles. The list and the
 * selection callback pass unchanged from SocialItemsColumn down to each SocialItem. Tiles are laid
 * out five to a row, each row centred, with 24dp between tiles and between rows. An empty list
 * leaves only the text and the gap.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

@Composable
fun SocialTitle() {
    Text(
        text = stringResource(R.string.social_media_link_desc),
        modifier = Modifier.fillMaxWidth(),
        color = hintColor(),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}

/**
 * Public entry point: stacks the title above the grid, so callers supply only the models and the
 * click handler.
 */
@Composable
fun SocialItemsColumn(
    socialUiModels: List<SocialUiModel>,
    onSelect: (SocialUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SocialTitle()
        Spacer(modifier = Modifier.height(20.dp))
        SocialItemsGrid(socialUiModels, onSelect)
    }

}

/**
 * Splits the flat list into rows by index rather than by chunking. For example, 7 models give
 * starts i = 0 and 5, so the second row holds indices 5 and 6.
 */
@Composable
private fun SocialItemsGrid(
    socialUiModels: List<SocialUiModel>,
    onSelect: (SocialUiModel) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Five items per row
            for (i in socialUiModels.indices step 5) {
                // Because each Row centres its own children, a short last row sits centred under
                // the full rows instead of being left-aligned.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (j in 0 until 5) {
                        val index = i + j
                        // Skips the positions past the end of a partial last row; with 7 models,
                        // indices 7, 8 and 9 are not drawn.
                        if (index < socialUiModels.size) {
                            SocialItem(socialUiModels[index], onSelect)
                        }
                    }
                }
            }
        }
    }
}
