/*
 * Draws a pill-shaped, clickable chip with a label and a right arrow, plus a shimmer placeholder
 * of the same shape for use while data loads. Both use identical surface styling: a 50 percent
 * corner radius, the outline colour, no tonal elevation, a one-dp shadow and a one-dp border taken
 * from the border colour resource. A null modifier falls back to an empty Modifier in both, so
 * callers may pass null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * The whole surface, including the inner padding, receives the tap and calls onClick.
 */
@Composable
fun BalanceLoanChip(
    modifier: Modifier?,
    text: String,
    onClick: () -> Unit
) {
    // region Full Version
    Surface(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = RoundedCornerShape(50),
        color = outlineColor(),
        tonalElevation = 0.dp,
        shadowElevation = 1.dp,
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(R.color.border)
        )
    ) {
        // ---------- Inner Content Begins ----------

        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label uses the hint colour and the item label style, which is resolved from
            // MaterialTheme through the current composer.
            Text(
                text = text,
                color = hintColor(),
                style = ThemeTextRoles.itemLabelStyle(MaterialTheme, currentComposer)
            )
            // contentDescription is null, so accessibility services treat the arrow as decoration
            // and the label text alone describes the chip.
            Icon(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                tint = rowColor()
            )
        }

        // ---------- Inner Content Ends ----------
    }
    // endregion
}

/**
 * Has no onClick and empty content, so the placeholder cannot be tapped and takes its size only
 * from the modifier passed in. rasaShimmer is applied after the null fallback, so it wraps
 * whatever modifier the caller gave.
 */
@Composable
fun BalanceLoanChipPreview(modifier: Modifier?) {

// region Skeleton
// ---------- Skeleton Version Begins ----------

val skeletonModifier = (modifier ?: Modifier).rasaShimmer()
// ---------- Skeleton Version Ends ----------
// endregion
    Surface(
        modifier = skeletonModifier,
        shape = RoundedCornerShape(50),
        color = outlineColor(),
        tonalElevation = 0.dp,
        shadowElevation = 1.dp,
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(R.color.border)
        )
    ) {
    }
}
