/*
 * Renders the "chosen pack" card of the purchase flow from a BuyPlanModel: a header row with a
 * gift-or-own label and the formatted amount, a divider, a two-column grid of pack and easy-score
 * items, and, only when not gifting, a row of subscription icons. SectionChosenPack splits the
 * model's items by their flags and hands each grid entry to EasyPlanSelectedItem, which draws one
 * icon-and-title line. Every read of the model goes through safe calls, so a null model gives an
 * empty grid, no subscription row and a price showing only the currency sign.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SectionTitleText
import net.solroza.airtelsc.utils.AppFonts

@Composable
fun EasyPlanSelectedItem(
    modifier: Modifier = Modifier,
    item: BuyPlanItem
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Easy-score items use the bundled drawable instead of their own icon; both branches share
        // the same 16dp size, 2dp inner padding and grey tint, so every cell lines up whichever
        // image source it uses.
        if (!item.isEasyScore) {
            AsyncImage(
                model = item.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(2.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color._697586))
            )
        } else {
            Image(
                painterResource(id = R.drawable.ic_easy_score_new),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(2.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color._697586))
            )
        }

        // Fixed 6dp gap between the 16dp icon and the title text.
        Spacer(modifier = Modifier.width(6.dp))

        // A null title falls back to an empty string, so the icon still renders with no label
        // beside it.
        Text(
            text = item.title ?: "",
            color = colorResource(id = R.color._697586),
            fontSize = 13.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFonts.fontFamily()
        )
    }
}

/**
 * sendAsGift switches the header label and suppresses the subscription block; planModel defaults
 * to null, so callers may leave it out.
 */
@Composable
fun SectionChosenPack(
    sendAsGift: Boolean,
    planModel: BuyPlanModel? = null
) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {

        SectionTitleText(
            title = stringResource(id = R.string.text_chosen_pack)
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8dp)))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color.White)
                .padding(horizontal = 18.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Pack type and price
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {

                    Text(
                        text = if (sendAsGift)
                            stringResource(R.string.gift) else
                            stringResource(R.string.my_pack),
                        color = colorResource(id = R.color._202939),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.fontFamily()
                    )

                    // The weighted spacer takes all leftover row width, pushing the price to the
                    // far end while the label stays at the start.
                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = "৳ ${planModel?.amount?.formatAmount() ?: ""}",
                        color = colorResource(id = R.color._202939),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = AppFonts.fontFamily()
                    )
                }


                // A 1dp spacer with a background acts as the divider; because padding comes before
                // height, the box occupies 16 + 1 + 16 = 33dp vertically, but only the inner 1dp
                // is filled with colour.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(id = R.dimen._16dp))
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            color = colorResource(id = R.color._eef2f6)
                        )
                )

                // An item enters the grid if it is either a pack item or an easy-score item; the
                // subscription filter below is independent, so the two lists are built separately
                // from the same source.
                val purchaseItems = planModel?.items
                    ?.filter { it.isPackItem || it.isEasyScore }
                    ?: listOf()

                // The height cap gives this lazy grid a bounded maximum inside the Column; cells
                // beyond 400dp scroll within the grid. With two fixed columns, five items fill
                // three rows, the last holding a single cell in the left column.
                LazyVerticalGrid(
                    modifier = Modifier.heightIn(max = 400.dp),
                    columns = GridCells.Fixed(2),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(purchaseItems) { purchaseItem ->
                        EasyPlanSelectedItem(
                            item = purchaseItem
                        )
                    }
                }

                val subscriptionItems = planModel?.items
                    ?.filter { it.isSubscription }
                    ?: listOf()

                // Subscriptions are listed only for the buyer's own pack; when gifting, or when
                // there are none, both the label and the icon row are skipped.
                if (!sendAsGift && subscriptionItems.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(id = R.string.subscription),
                        color = colorResource(id = R.color._697586),
                        fontSize = 12.sp,
                        fontFamily = AppFonts.fontFamily()
                    )

                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A plain Row composes every icon at once with no wrapping, and the 10dp
                        // spacer follows each icon, including the last.
                        subscriptionItems.forEach { subscriptionItem ->

                            AsyncImage(
                                model = subscriptionItem.icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }

            }
        }
    }
}
