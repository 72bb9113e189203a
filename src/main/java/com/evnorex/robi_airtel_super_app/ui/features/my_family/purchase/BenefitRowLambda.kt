/*
 * Draws one family pack benefit as a tick icon followed by its single-line title, both tinted with
 * rowColor(). Callers place it inside a Row, where it takes an equal weighted share of the width.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.detailValueStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.Benefit

@Composable
internal fun RowScope.benefitRowLambda(benefit: Benefit?) {
    // A null benefit emits nothing, so it takes no share of the parent row's width.
    benefit?.let {
        // weight(1f) comes from the receiver RowScope, so sibling benefit rows split the width
        // equally.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = rowColor(),
                modifier = Modifier.size(12.dp)
            )
            // A missing title shows as an empty string, and a long title is cut to one line ending
            // in an ellipsis.
            Text(
                text = it.title ?: "",
                style = detailValueStyle(MaterialTheme),
                color = rowColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
