/*
 * Renders one SIM row inside SimItemInfoCard, with the operator logo, the number and operator
 * text, and an optional right arrow. SimItemUi lays the smaller composables out left to right. It
 * also decides whether a tap reaches onClick and whether the arrow appears. Both decisions use the
 * same case-insensitive "robi"/"airtel" substring test on operator. The tap test combines it with
 * identifier, and the arrow test combines it with operatorImages.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.siminfo.simlist.SimItemInfoCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun SimItemTitle(text: String) {
    // Kept to a single line, so a long title is cut with an ellipsis instead of wrapping.
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        color = hintColor(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun SimItemSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        style = MaterialTheme.typography.bodySmall,
        color = rowColor()
    )
}

@Composable
fun SimItemLogo(item: SimUiModel) {
    // When operatorImages is null nothing is drawn and no 26dp slot is kept, so the text sits
    // further left than in rows that show a logo.
    item.operatorImages?.ToComposable(
        modifier = Modifier.size(26.dp),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun SimItemContent(item: SimUiModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The msisdn is the title and the operator name is the subtitle, with 4dp between them.
        SimItemTitle(item.msisdn)
        Spacer(modifier = Modifier.height(4.dp))
        SimItemSubtitle(item.operator)
    }
}

@Composable
fun SimItemIcon() {
    // contentDescription is null, so accessibility services treat the arrow as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_right_arrow),
        contentDescription = null,
        tint = hintColor(),
        modifier = Modifier
            .padding(end = 8.dp)
            .size(24.dp)
    )
}

@Composable
fun SimItemUi(
    uiModel: SimUiModel,
    onClick: ((SimUiModel) -> Unit)? = null
) {
    SimItemInfoCard {
        // clickable comes after padding(16.dp) in the chain, so the 16dp margin inside the card
        // does not react to taps; only the padded content does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable(
                    onClick = remember(onClick, uiModel) {
                        {
                            // robi/airtel SIMs without an identifier are not passed on (the
                            // carrier test is a case-insensitive substring test).
                            val carrier = uiModel.operator
                            // The lambda is remembered with onClick and uiModel as keys. For
                            // example, operator "Airtel BD" with a null identifier matches
                            // "airtel", so the tap is dropped. "Robi" with an identifier, or
                            // "Other" with none, is passed on.
                            if (!((carrier.contains("robi", ignoreCase = true) || carrier.contains("airtel", ignoreCase = true)) && uiModel.identifier == null)) {
                                // onClick may be null, and then the row is still clickable but a
                                // tap does nothing.
                                onClick?.invoke(uiModel)
                            }
                        }
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SimItemLogo(uiModel)

            Spacer(modifier = Modifier.width(16.dp))

            SimItemContent(uiModel)

            // The weighted spacer takes the remaining width, which pushes the arrow to the end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow is shown for clickable items of other brands, or when an icon is set
            if (
                onClick != null &&
                (
                        (
                                !uiModel.operator.contains("robi", ignoreCase = true) &&
                                        !uiModel.operator.contains("airtel", ignoreCase = true)
                                ) ||
                                uiModel.operatorImages != null
                        )
            ) {
                // With onClick set, operator "Other" shows the arrow, "Robi" with null
                // operatorImages hides it, and "Robi" with images shows it. When onClick is null
                // there is never an arrow.
                SimItemIcon()
            }
        }
    }
}
