/*
 * Renders a picker of background headers as one rounded card holding a horizontally scrolling row
 * of fixed-size thumbnails. Tapping a thumbnail only hands its header to onSelect. The caller
 * keeps the selection and passes it back as selected, which sets the border colours on the next
 * composition.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The header images to pick from (the ones with an image; noBgHeader has none). The selected one,
 * matched by name like the other theming sections, gets a primary-coloured border.
 */
@Composable
fun SelectStyleSection(
    headers: List<BackgroundHeader>,
    selected: BackgroundHeader,
    onSelect: (BackgroundHeader) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(outlineColor(), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // rememberScrollState keeps the scroll offset across recompositions, so picking a header
        // does not jump the row back to its start. Three thumbnails need 3 × 102 + 2 × 12 = 330dp
        // before the row can scroll.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // return@forEach skips only the current header, so headers without a resId leave no
            // empty box or extra gap in the row.
            headers.forEach { header ->
                val resId = header.resId ?: return@forEach
                // Comparing names rather than whole objects keeps the highlight when selected is a
                // different instance with the same name; two headers sharing a name would both be
                // highlighted.
                val isSelected = header.name == selected.name
                // Clipping before the border and click modifiers rounds the drawn content and the
                // tap area to the same 12dp corners as the border.
                Box(
                    modifier = Modifier
                        .size(width = 102.dp, height = 60.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(
                            width = 2.dp,
                            color = if (isSelected) MaterialTheme.colorScheme.primary else dividerColor(),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .debouncedClickable(onClick = { onSelect(header) })
                ) {
                    // Crop scales the image uniformly until it fills the box and cuts off the
                    // overflow; the header name serves as the description for accessibility.
                    Image(
                        painter = painterResource(resId),
                        contentDescription = header.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(60.dp)
                    )
                }
            }
        }
        // Adds a 4dp gap under the row inside the card; the transparent background draws nothing.
        Spacer(modifier = Modifier.height(4.dp).background(Color.Transparent))
    }
}
