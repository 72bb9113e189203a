/*
 * Renders one search result for the locator map: a top row with the item's name and a right arrow,
 * and the item's address below it. The name and address are read from a nullable Item, so a null
 * item or a missing field drops that text while the arrow stays. A tap anywhere on the column is
 * passed through a 300 ms debounced click handler. That handler returns the same, possibly null,
 * item to the caller through onClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.borderColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce

/**
 * The caller's modifier comes first in the chain and the click handling is appended after it, so
 * outer sizing and padding apply to the tap target too.
 */
@Composable
fun MapSearchItem(
    modifier: Modifier = Modifier,
    item: Item?,
    onClick: ((Item?) -> Unit),
) {

    Column(
        modifier = modifier.clickableDebounce(debounceMillis = 300L) {
            // The item is handed back exactly as received, so onClick has to cope with null.
            onClick(item)
        },
        verticalArrangement = Arrangement.Top
    ) {

        Row {
            // The name has weight 1f, so it takes the row's leftover width and ellipsizes on one
            // line, which keeps the arrow at the end. With no name, the arrow sits at the start.
            item?.name?.let {
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    color = hintColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.primaryTextStyle(),
                )
            }

            Image(
                painter = painterResource(id = R.drawable.img_arrow_right),
                contentDescription = "Navigate",
                colorFilter = ColorFilter.tint(borderColor())
            )
        }

        // The address may wrap to two lines before it ellipsizes, with 8 dp above it. When there
        // is no address, the column holds only the row.
        item?.address?.let {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = it,
                color = rowColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.secondaryTextStyle(),
            )
        }


    }

}
