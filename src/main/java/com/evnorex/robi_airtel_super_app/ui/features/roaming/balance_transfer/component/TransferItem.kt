/*
 * Draws a rounded, outlined card that shows a transfer item's title above its amount. A shimmer
 * placeholder card uses the same shape, background and padding, for display while the data loads.
 * TransferItem reads only title and price from TransferItemUiModel, so id and balance never appear
 * on screen. The price is turned into a string, passed through localizeComposable and prefixed
 * with a fixed sign character. previewItem is a lazily built sample that the preview at the end
 * uses.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * The lazy delegate builds the sample on first read and returns the same instance on every later
 * read. With price 500 the card shows the sign followed by the localized form of "500".
 */
val previewItem: TransferItemUiModel by lazy {
    TransferItemUiModel(
        id = 1,
        title = "You will spend",
        price = 500,
        balance = 0
    )
}

/**
 * modifier has no default value, so every caller must supply the card's size and placement, as the
 * preview does with 193 by 149 dp.
 */
@Composable
fun TransferItem(
    item: TransferItemUiModel,
    modifier: Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {

        // The two padding calls add up to 16 dp on each side, 32 dp above and 24 dp below. The
        // placeholder repeats these values so that its blocks sit at the same offsets as the real
        // texts.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = item.title,
                style = MaterialTheme.secondaryTextStyle(),
                color = hintColor()
            )
            Spacer(Modifier.height(8.dp))
            // toString runs before localizeComposable, so 500 is localized as the text "500". In
            // dark theme the colour changes from dark_gray_2 to rowColor.
            Text(
                text = "\u09f3 ${localizeComposable(item.price.toString())}",
                style = MaterialTheme.typography.textMdBold,
                color = colorResource(R.color.dark_gray_2).let { lightColor ->
                    if (isDarkTheme()) rowColor() else lightColor
                }
            )
        }
    }
}

// Loading placeholder laid out like TransferItem
@Composable
fun TransferItemPreview(modifier: Modifier = Modifier) {
    // Unlike TransferItem, this card passes no elevation, so Card falls back to its default.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor())
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            ShimmerBlock()
            Spacer(Modifier.height(8.dp))
            // The narrower second block stands in for the amount line below the title.
            ShimmerBlock(
                width = 60
            )
        }
    }
}

@Preview
@Composable
private fun TransferItemItemPreview() {
    MaterialTheme {
        TransferItem(
            item = previewItem,
            modifier = Modifier.size(193.dp, 149.dp)
        )
    }
}
