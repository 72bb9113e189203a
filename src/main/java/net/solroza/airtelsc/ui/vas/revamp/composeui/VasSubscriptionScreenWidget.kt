/*
 * Renders a plan picker for a value-added subscription: a header with image and titles, a
 * scrolling list of plans, and a footer with a proceed button. VasSubscriptionScreenWidget owns
 * the selection as a remembered pack id and hands each plan to SubscriptionItem, which only draws
 * the row and reports taps through its onClick lambda. A tap writes the id into state,
 * recomposition works out which row is selected, and the proceed button looks the id up in the
 * list again before calling onProceedClicked. The preview renders the screen with two sample
 * plans.
 */
package net.solroza.airtelsc.ui.vas.revamp.composeui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import net.solroza.airtelsc.R
import net.solroza.airtelsc.utils.AppFonts

import vaspacks.VasSubscriptionItem

/**
 * Stacks three sections in a Column. The header sizes to its content, the middle section takes
 * weight 1f to fill the remaining height, and the footer card is fixed at 103dp, so only the list
 * scrolls and the button stays at the bottom.
 */
@Composable
fun VasSubscriptionScreenWidget(
    uiModel: VasSubscriptionScreenParams,
    subscriptions: List<VasSubscriptionItem> = emptyList(),
    onProceedClicked: (VasSubscriptionItem, Boolean) -> Unit,
) {
    // Passed as the Boolean argument of onProceedClicked; it starts true and no control in this
    // function sets it.
    var checked by remember { mutableStateOf(true) }
    // Selection is tracked by id, so every row whose id equals this value draws as selected. A
    // null value means nothing is selected and the proceed button does nothing. remember has no
    // key, so this initial value is computed only once.
    var selectedPackId by remember { mutableStateOf(subscriptions.firstOrNull()?.id) }
    // sync when list changes
    LaunchedEffect(subscriptions) {
        // Because the remember above has no key, this effect resets the choice when a new list
        // arrives; it restarts only when the list is unequal to the previous one. Example: with
        // plans A and B the user taps B, then the list becomes C and D, and the selection moves to
        // C. An empty list sets it to null.
        selectedPackId = subscriptions.firstOrNull()?.id
    }

    Column(
        modifier = Modifier.background(Color(0xFFEFF1FE))
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads uiModel.imageUrl with a crossfade and shows the same placeholder drawable
            // while loading and when the load fails.
            AsyncImage(
                modifier = Modifier.size(59.dp),
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data(uiModel.imageUrl).crossfade(true)
                    .placeholder(R.drawable.ic_vas_placeholder)
                    .error(R.drawable.ic_vas_placeholder)
                    .build(),
                contentDescription = null
            )
            // A null title, subtitle, section title or CTA falls back to empty text, so the layout
            // keeps its spacing.
            Text(
                text = uiModel.title ?: "",
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    color = Color(0xFF30374F),
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = uiModel.subTitle ?: "",
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    color = Color(0xFF697586),
                    textAlign = TextAlign.Center
                )
            )
        }

        // scrollable portion
        Column(
            Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = uiModel.planSelectionTitle ?: "",
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    color = Color(0xFF30374F),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))

            // wrapContentHeight lets the list shrink to its rows while the weighted parent caps
            // its height, so it scrolls only when the rows overflow the space between header and
            // footer.
            LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                items(subscriptions) { plan ->
                    val selected = plan.id == selectedPackId
                    // Each row's lambda captures its own plan, so the plan that SubscriptionItem
                    // passes back is not needed to tell which row was tapped.
                    SubscriptionItem(
                        plan = plan,
                        isSelected = selected,
                        onClick = { selectedPackId = plan.id })
                }
            }
        }

        // footer pinned at bottom
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(103.dp)
                .clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                .wrapContentHeight(),
            colors = CardColors(
                containerColor = Color.White,
                contentColor = Color.White,
                disabledContainerColor = Color.Gray,
                disabledContentColor = Color.Gray
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
            ) {

                // The gradient is painted on this Box in a pill shape, and the 2dp padding insets
                // the button inside it; the button's transparent container lets the gradient show
                // through as its fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(width = 200.dp, height = 60.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(Color(0xFFE93939), Color(0xFF8036E7))
                            ), RoundedCornerShape(50.dp)
                        )
                        .padding(2.dp)
                ) {

                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent
                        ),
                        shape = RoundedCornerShape(12.dp),
                        onClick = {
                            if (selectedPackId != null) {
                                // first returns the earliest item with a matching id, so when ids
                                // repeat the top one is sent.
                                val selectedItemForPurchase =
                                    subscriptions.first { it.id == selectedPackId }
                                onProceedClicked(selectedItemForPurchase, checked)
                            }
                        },
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = uiModel.proceedCta ?: "",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = AppFonts.fontFamily,
                                    color = Color.White
                                )
                            )

                            Image(
                                modifier = Modifier
                                    .size(23.dp),
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = "Proceed icon"
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws one plan as a clickable card: the name on the left, and the price and arrow in a
 * fixed-width block on the right.
 */
@Composable
fun SubscriptionItem(
    plan: VasSubscriptionItem,
    isSelected: Boolean,
    onClick: (VasSubscriptionItem) -> Unit
) {

    val gradientColors = listOf(
        Color(0xFFE93939), Color(0xFF8036E7)
    )

    val selectedColors = listOf(Color.White, Color.White)


    // An end offset of positive infinity makes Compose stretch the gradient to the size of the
    // drawing area, so it runs diagonally from the card's top-left to its bottom-right corner at
    // any size.
    val listGradient = Brush.linearGradient(
        colors = listOf(
            gradientColors[0],
            gradientColors[1]
        ),
        start = Offset(0.0f, 0.0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    // Both stops are white, so this brush paints solid white but is built the same way as the
    // gradient.
    val selectedGradient = Brush.linearGradient(
        colors = listOf(
            selectedColors[0],
            selectedColors[1]
        ),
        start = Offset(0.0f, 0.0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )


    // A selected row gets a 1dp border with the red-to-purple gradient; an unselected row gets the
    // white brush at 0dp width. Padding comes first in the chain, so the 8dp gap lies outside both
    // the border and the clickable area.
    ElevatedCard(
        modifier = Modifier
            .padding(8.dp)
            .wrapContentHeight()
            .border(
                width = if (isSelected) 1.dp else 0.dp,
                brush = if (isSelected.not()) selectedGradient else listGradient,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable { onClick(plan) },
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.White,
            disabledContainerColor = Color.Gray,
            disabledContentColor = Color.Gray
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight 1f gives the name all the width the 95dp price block leaves free.
            Text(
                text = plan.name ?: "",
                modifier = Modifier
                    .weight(1.0f)
                    .padding(end = 16.dp)
                , // left side
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    color = Color(0xFF30374F)
                )
            )

            // price and arrow
            Row(
                modifier = Modifier
                    .width(95.dp)
            ) {

                // Builds the label from a leading space, the currency sign resource, a space and
                // the price. The price is inserted through the string template with no formatting,
                // so 50.0 shows as "50.0".
                val text = " ${LocalContext.current.getString(R.string.taka_sign)} ${plan.price}"

                Text(
                    text = text, style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily,
                        color = Color(0xFF30374F)
                    )
                )

                Spacer(modifier = Modifier.width(5.dp))

                // The arrow centers itself vertically because the surrounding Row sets no vertical
                // alignment for its children.
                Image(
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_arrow_right_3),
                    contentDescription = "Proceed icon"
                )

            }
        }
    }
}


/**
 * Supplies two sample plans, the second without an id argument, and a no-op proceed callback. On
 * first render the selection is the first plan's id "1".
 */
@Preview(showBackground = true)
@Composable
fun VasSubscriptionScreenWidgetPreview() {
    VasSubscriptionScreenWidget(
        uiModel = VasSubscriptionScreenParams(
            title = "Chorki",
            subTitle = "Which plan would you like ?",
            planSelectionTitle = "Which plan would you like ?",
            proceedCta = "Proceed",
            autoRenewText = "Auto renew this plan"
        ),
        subscriptions = listOf(
            VasSubscriptionItem(
                id = "1",
                name = "5 GB + Binge",
                price = 50.0,
                amountDescription = "30 days"
            ),
            VasSubscriptionItem(
                name = "5 GB + Binge",
                price = 50.0,
                amountDescription = "30 days"
            )
        ),
        onProceedClicked = { _, _ ->
        },
    )
}
