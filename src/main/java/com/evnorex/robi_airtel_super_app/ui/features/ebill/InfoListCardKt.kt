/*
 * Shows a titled list of key/value pairs inside a bordered card, with an edit action beside the
 * title. InfoListCard builds a header row and the card, then emits one InfoRow per item in list
 * order. The edit callback is passed in by the caller and only invoked from the header action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The caller owns both the items list and what happens on edit; this composable only reads items
 * and forwards taps to edit.
 */
@Composable
fun InfoListCard(
    modifier: Modifier = Modifier,
    titledText: String,
    items: ArrayList<InfoItem>,
    edit: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween pushes the title to the left edge and the edit control to the right edge of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = titledText,
                color = hintColor(),
                style = MaterialTheme.typography.textMdSemiBold,
            )


            // The edit lambda is handed both to the debounced click modifier and to IconText's own
            // onClick parameter, with the pencil icon placed before the text at a 20dp gap.
            IconText(
                modifier = Modifier.wrapContentSize().debouncedClickable(onClick = { edit() }),
                text = stringResource(R.string.edit),
                textColor = colorResource(id = R.color.primary_500),
                textStyle = MaterialTheme.typography.textMdLight,
                maxLines = 1,
                iconRes = R.drawable.edit_info,
                iconTint = colorResource(id = R.color.primary_500),
                iconSpacing = 20.dp,
                position = ImagePosition.PREFIX,
                verticalAlignment = Alignment.CenterVertically,
                onClick = edit,
            )
        }

        // Fixed 20dp gap separates the header row from the card below.
        Spacer(modifier = Modifier.height(20.dp))

        // Elevation is 0dp, so the card stands apart from the background only through its
        // container colour and its 1dp border, whose colour comes from pickByTheme with black_100
        // for light and Color.Unspecified for dark.
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = outlineColor(),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(
                width = 1.dp,
                color = pickByTheme(
                    light = colorResource(id = R.color.black_100),
                    dark = Color.Unspecified
                )
            )
        ) {
            // With an empty items list this column emits no rows, but the card still renders with
            // its 20dp top and bottom padding, about 40dp tall.
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                items.forEach { item ->
                    InfoRow(
                        key = item.key,
                        value = item.value,
                    )
                }
            }
        }
    }
}

/**
 * Lays out one label on the left and its value on the right across the full width.
 */
@Composable
fun InfoRow(modifier: Modifier = Modifier, key: String, value: String) {
    // Each row adds 8dp above and below, so the first row's text sits 28dp below the card's top
    // edge (20dp card padding plus 8dp).
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = key,
            color = rowColor(),
            style = MaterialTheme.typography.textSmRegular,
        )
        // Because the spacer is a child of the SpaceBetween row, the key and value are always kept
        // at least 20dp apart even when both texts are long.
        Spacer(modifier = Modifier.width(20.dp))
        // TextAlign.End keeps a value that wraps onto several lines aligned to the right edge.
        Text(
            text = value,
            color = hintColor(),
            style = MaterialTheme.typography.textSmMedium,
            textAlign = TextAlign.End
        )
    }
}
