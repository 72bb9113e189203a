/*
 * Draws one social tile: a rounded, outline-coloured box around a fitted icon. A tap hands the
 * tile's own model back to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun SocialItem(
    socialUiModel: SocialUiModel,
    onSelect: (SocialUiModel) -> Unit
) {
    Box(
        modifier = Modifier
            .background(outlineColor(), RoundedCornerShape(8.dp))
            .clickable { onSelect(socialUiModel) },
        contentAlignment = Alignment.Center
    ) {
        // The padding is applied before the size, so a 24dp icon plus 10dp on each side makes a
        // 44dp tile.
        ToComposable(
            images = socialUiModel.images,
            modifier = Modifier
                .padding(10.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}
