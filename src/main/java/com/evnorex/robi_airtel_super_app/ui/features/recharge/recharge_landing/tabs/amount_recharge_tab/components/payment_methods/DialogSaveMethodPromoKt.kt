/*
 * Draws one benefit row of the save-method promo card: a fixed icon slot on the left, then a
 * column with a title above a description. The caller passes an already resolved Painter and
 * strings, so this function looks up no resources itself. bottomShadowLambda calls it once for
 * each benefit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

// One benefit row: an icon followed by a title and a description.
@Composable
fun SaveMethodPromoItem(painter: Painter, title: String, description: String) {
    Row {
        // A 24 dp icon centered in a 32 dp box leaves 4 dp on every side.
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // texts are read.
            Icon(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = rowColor())
        }
        // The text column starts 8 dp after the 32 dp box, 40 dp from the start of the row.
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = title, color = hintColor(), style = MaterialTheme.typography.titleSmall)
            // heightIn only sets a minimum; nothing else constrains this spacer's height, so it
            // resolves to 8 dp.
            Spacer(modifier = Modifier.heightIn(min = 8.dp))
            Text(text = description, color = rowColor(), style = MaterialTheme.typography.textSmMedium)
        }
    }
}
