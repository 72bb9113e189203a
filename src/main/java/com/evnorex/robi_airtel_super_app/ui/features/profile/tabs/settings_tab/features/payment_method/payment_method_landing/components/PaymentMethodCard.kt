/*
 * Renders one saved payment method as a rounded card with two rows split by a divider. The top row
 * shows the method's icon, its account number and a delete control. The bottom row shows a
 * send-money label with a radio button that reflects whether the method is primary. The card keeps
 * no state of its own: both clicks hand the same Item back through onDeleteClick or onRadioClick,
 * so the owner of the list decides what changes and re-renders the card.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * The modifier is required and gets fillMaxWidth added, so callers set only outer spacing and
 * placement, never the card's width.
 */
@Composable
fun PaymentMethodCard(
    modifier: Modifier,
    method: Item,
    onDeleteClick: (Item) -> Unit,
    onRadioClick: (Item) -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        shape = RoundedCornerShape(24.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 8.dp)
        ) {
            // When icon is null nothing is drawn, so the account text starts right at the row's
            // 24dp left padding instead of after a 40dp image.
            method.icon?.ToComposable(
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillBounds
            )

            // weight(1f) gives the text all width left after the icon and the delete box, which
            // pins the trash icon to the right edge. A null accountNumber shows an empty line, and
            // long numbers are cut to one line with an ellipsis.
            Text(
                text = method.accountNumber ?: "",
                style = MaterialTheme.typography.textMdMedium,
                color = hintColor(),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Because padding comes before clickable, only the inner 24dp icon area reacts to
            // taps; the 8dp ring around it just separates the icon from the text.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable { onDeleteClick(method) }
            ) {
                Icon(
                    painter = painterResource(R.drawable.trash_new),
                    contentDescription = "Delete",
                    tint = rowColor(),
                    modifier = Modifier.size(24.dp)
                )
            }

        }

        // Placed outside both padded rows, the divider runs the full inner width of the card.
        HorizontalDivider(color = dividerColor())

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp, bottom = 12.dp)
        ) {
            // weight(1f) lets the label fill the row so the radio button sits at the right end,
            // aligned under the trash icon's column.
            Text(
                text = stringResource(R.string.send_money),
                style = MaterialTheme.typography.textMdMedium,
                color = rowColor(),
                modifier = Modifier
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Box(
                modifier = Modifier
                    .padding(12.dp)
            ) {
                // A null isPrimary counts as unselected. onClick only reports the item, so the dot
                // moves only when the caller supplies an updated Item with a changed isPrimary.
                RadioButton(
                    selected = method.isPrimary ?: false,
                    onClick = { onRadioClick(method) },
                    colors = RadioButtonColors(
                        selectedColor = colorResource(R.color.core_primary),
                        unselectedColor = rowColor(),
                        disabledSelectedColor = colorResource(R.color.primaryColor),
                        disabledUnselectedColor = rowColor()
                    ),
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
