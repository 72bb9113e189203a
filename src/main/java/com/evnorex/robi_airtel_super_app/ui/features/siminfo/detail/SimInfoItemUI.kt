/*
 * Draws one SIM information card with a title line from the model's type, a small gap, then a row
 * holding the model's info text and an optional coloured status dot. SimInfoItemUI builds the card
 * and passes the model's fields down to SimInfoTitle and SimInfoStatusRow. None of them keeps
 * state, so each recomposition redraws only from the model it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.google.common.base.detailCaptionStyle
import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimItemInfoCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel

/**
 * Places the text at the start of the row and any status dot at its far end.
 */
@Composable
fun SimInfoStatusRow(packageName: String, status: Boolean?) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = packageName,
            color = rowColor(),
            style = MaterialTheme.detailCaptionStyle(),
        )
        // The weighted spacer takes all leftover width, which pushes the dot to the trailing edge.
        // Without it the dot would sit right after the text.
        Spacer(modifier = Modifier.weight(1f))
        // A null status draws no dot at all, leaving only the text in the row.
        if (status != null) {
            // Status dot: one colour when the status is true, another when false
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(
                        color = if (status) colorResource(R.color.green) else colorResource(R.color.orange),
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * Shows the heading line of a card in the hint colour.
 */
@Composable
fun SimInfoTitle(title: String) {
    Text(
        text = title,
        color = hintColor(),
        style = MaterialTheme.largeBodyStyle(),
    )
}

/**
 * Maps type to the title, and info and status to the row below it. A model whose status is null
 * therefore shows a card without a dot.
 */
@Composable
fun SimInfoItemUI(
    simInfoUiModel: SimInfoUiModel
) {
    SimItemInfoCard(
        modifier = Modifier,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                SimInfoTitle(
                    title = simInfoUiModel.type
                )
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                )
                // The status is passed through unchanged, so its null, true or false value alone
                // picks between no dot and the two colours.
                SimInfoStatusRow(
                    packageName = simInfoUiModel.info,
                    status = simInfoUiModel.status
                )
            }
        }
    )
}
