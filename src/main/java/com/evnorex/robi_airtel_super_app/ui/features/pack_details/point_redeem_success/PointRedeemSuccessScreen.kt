/*
 * Shows the confirmation after points are redeemed for a pack: a top bar, confetti, the response's
 * title and success text, a card summing up the redeemed offer, and a button to carry on.
 * Everything is driven by the nullable response, and each piece appears only when its field is
 * non-null. When an offer is present, a "view" analytics event describing it is sent once for that
 * offer. The button's action is built from the root navigation controller and passed to
 * PrimaryCtaButton.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.point_redeem_success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf

import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Accepts a null response: the screen then shows only the top bar, confetti and the browse button,
 * and sends no analytics event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointRedeemSuccessScreen(response: PackagePurchaseSuccessResponse?) {
    // Fetched during composition so the effect block below, which runs as a coroutine outside
    // composition, can use this same instance.
    val analytics = currentAnalyticsManager()

    // Scaffold's innerPadding is applied to the scrolling column so content is not drawn under the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "${stringResource(R.string.redeemed)}!",
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Centres its children horizontally with 8dp between them, overriding the outer
            // column's start alignment for this whole block.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Comes first so the animation sits above the title and the success text.
                confettiLottie()
                // Title and success text are independent: either can be shown without the other.
                response?.title?.let {
                    Text(
                        text = it,
                        color = hintColor(),
                        style = MaterialTheme.typography.textXlBold,
                    )
                }
                response?.successText?.let {
                    Text(
                        text = it,
                        color = rowColor(),
                        style = MaterialTheme.primaryTextStyle(),
                    )
                }
                // Both the analytics event and the summary card hang off this value, so a response
                // without an offer produces neither.
                val offer = response?.offer
                offer?.let {
                    // Keyed on the offer, so recomposition does not resend the event; it fires
                    // again only when a different (non-equal) offer arrives.
                    androidx.compose.runtime.LaunchedEffect(it) {
                        // "redeem_point" takes totalPrice, while the card below shows offerPrice
                        // or regularPrice, so the logged and displayed figures can differ.
                        val bundle =
                            bundleOf(
                                "item_clicks" to "redeem_pack",
                                "redeem_point" to it.price?.totalPrice,
                                "redeem_title" to it.titleForEvent,
                                "validity" to it.validityForEvent,
                                ThemeTextRoles.timestampPair("start_date"),
                            )
                        // One call sends the same bundle, named "view", to all four listed
                        // analytics targets.
                        analytics.trackEvent(
                            "view",
                            listOf(
                                AnalyticsType.CleverTap,
                                AnalyticsType.MoEngage,
                                AnalyticsType.Facebook,
                                AnalyticsType.TikTok,
                            ),
                            bundle,
                        )
                    }
                    // The shadow colour comes from pickByTheme, and one of its options is fully
                    // transparent, so in that theme the card shows no shadow and stands out only
                    // by its outlineColor fill.
                    Card(
                        modifier =
                            Modifier
                                .padding(16.dp)
                                .shadow(color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent))
                                .fillMaxWidth(),
                        shape = RoundedCornerShape(15.dp),
                        colors =
                            CardDefaults.cardColors().copy(
                                containerColor = outlineColor(),
                            ),
                    ) {
                        // Stacks the offer title above the validity/price row, inside 16dp
                        // horizontal and 12dp vertical padding.
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        ) {
                            Text(
                                text = "${offer.title}",
                                color = hintColor(),
                                style = ThemeTextRoles.itemTitleStyle(MaterialTheme, currentComposer),
                            )
                            // SpaceBetween pushes the validity group to the start edge and the
                            // price group to the end edge.
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The icon has an empty contentDescription, so accessibility
                                    // services can treat it as decorative and the text beside it
                                    // carries the meaning.
                                    Image(
                                        painter = painterResource(id = R.drawable.time),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp).size(12.dp),
                                    )
                                    // Joins the number and its unit with a space, e.g. validity 7
                                    // and unit "Days" give "7 Days" after localizeComposable; if
                                    // both are null the text is a single space.
                                    Text(
                                        text = "${offer.validity?.validity?.toString()?.localizeComposable() ?: ""} ${offer.validity?.validityUnit ?: ""}",
                                        color = rowColor(),
                                        style = MaterialTheme.typography.textSm,
                                    )
                                }
                                // The 16dp start padding keeps the price group apart from the
                                // validity group when the row is too narrow for SpaceBetween to
                                // leave a gap.
                                Row(
                                    modifier = Modifier.padding(start = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.money),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp).size(12.dp),
                                    )
                                    // Uses offerPrice unless it is null or 0, then regularPrice
                                    // under the same test. For example, offerPrice 0 and
                                    // regularPrice 50 give 50 passed through formatNumber, while
                                    // both being 0 or null pass "" into the R.string.tk format.
                                    Text(
                                        text =
                                            stringResource(
                                                id = R.string.tk,
                                                "${(offer.price?.offerPrice?.takeIf { it.toFloat() != 0.0f } ?: offer.price?.regularPrice?.takeIf { it.toFloat() != 0.0f })?.formatNumber() ?: ""}",
                                            ),
                                        color = rowColor(),
                                        style = MaterialTheme.typography.textSm,
                                    )
                                }
                            }
                        }
                    }
                }

                // Read during composition, because the button's action is built here and not
                // inside a click handler.
                val navController = rootNavHostController()
                // The action object, not a lambda, is passed as the button's second argument, and
                // the trailing block supplies only the label.
                PrimaryCtaButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp)
                            .padding(horizontal = 41.dp),
                    HomeNavigationAction(navController, 21),
                ) {
                    // The label is held to one line so a long translation cannot make the button
                    // taller.
                    Text(
                        text = stringResource(R.string.start_browsing),
                        style = MaterialTheme.typography.bodyLarge,
                        maxLines = 1, // Ensure only one line
                        overflow = TextOverflow.Ellipsis, // Handle overflowing text
                        modifier = Modifier.wrapContentHeight(), // Adjust the height dynamically if hidden
                    )
                }
            }
        }
    }
}
