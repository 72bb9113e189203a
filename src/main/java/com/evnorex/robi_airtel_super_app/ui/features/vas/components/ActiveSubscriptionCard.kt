/*
 * Renders a rounded card summarizing one active VasItem subscription: a header with its name,
 * banner headline and icon, a block of label/value detail rows, and a right-aligned action row.
 * Each detail row is emitted only when its field on vasItem is non-null, so an item with no
 * details shrinks to the header and buttons. The unsubscribe action is handed back to the caller
 * through onUnsubscribe. The optional second button resolves its click through ClickAction, using
 * the navigation controller, URI handler and context that are read from composition at the top.
 * PlanAndChannelRow is the shared two-column row that most details use.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.headlineStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitchV2
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import actions2.ClickAction
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun ActiveSubscriptionCard(
    vasItem: VasItem,
    onUnsubscribe: () -> Unit,
) {
    val navHostController = currentNavHostController()
    // LocalUriHandler and LocalContext are read here, during composition, because .current cannot
    // be called from inside the non-composable onClick lambda that later uses them.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The card is filled with outlineColor and given a 20dp corner radius. Its single Column
    // spaces the header, detail block and button row 24dp apart.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = outlineColor(),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this text column all the width left over after the fixed 48dp
                // icon. A long name then ellipsizes after two lines instead of pushing the icon
                // off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name becomes an empty string, so the Text still takes its place and
                    // the headline stays in the second slot.
                    Text(
                        modifier = Modifier,
                        text = vasItem.name ?: "",
                        color = hintColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.headlineStyle()
                    )

                    Text(
                        modifier = Modifier,
                        text = vasItem.bannerHeadline ?: "",
                        color = rowColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.textSm
                    )
                }

                // The icon sits in a fixed 48dp square clipped to 12dp corners. FillBounds
                // stretches the image to that square whatever its aspect ratio.
                vasItem.icon.ToComposable(
                    Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    R.drawable.card_3,
                    contentScale = ContentScale.FillBounds,
                    painter = painterResource(R.drawable.card_3),
                    crossfade = true
                )
            }

            // The extra 12dp horizontal padding insets the details from the header. The 13dp
            // spacing applies only between rows that are actually emitted, since every row is
            // gated on a non-null field.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(13.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ?.also runs its block only when the value is non-null, so a missing field adds
                // no row and no spacing.
                vasItem.currentPlan?.also { currentPlan ->
                    PlanAndChannelRow(
                        currentPlan = stringResource(R.string.welcome_package),
                        activationChannel = currentPlan
                    )
                }

                vasItem.activationChannel?.also { activationChannel ->
                    PlanAndChannelRow(
                        currentPlan = stringResource(R.string.voice),
                        activationChannel = activationChannel
                    )
                }

                vasItem.activationDate?.also { activationDate ->
                    PlanAndChannelRow(
                        currentPlan = stringResource(R.string.activation_date),
                        activationChannel = activationDate
                    )
                }


                // This row is built inline with two weight(1f) Texts, so label and value each get
                // exactly half the width and clip at one line. In PlanAndChannelRow, by contrast,
                // widths follow the content. The auto-renewal row is nested inside this block, so
                // it shows only when renewOn is present.
                vasItem.renewOn?.also { renewOn ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.renew_on),
                            color = rowColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.textSm
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = renewOn,
                            color = rowColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.textSm
                        )
                    }

                    vasItem.renewOn?.also {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.auto_renewal),
                                color = rowColor(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.textSm
                            )

                            CustomSwitchV2(
                                checked = true,
                                onCheckedChange = {

                                }
                            )
                        }
                    }
                }
            }

            // align(Alignment.End) moves this row to the right edge, although the parent column
            // aligns its children to Start by default.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The unsubscribe button is always shown at a fixed 150 by 44dp, and it only
                // forwards the click to onUnsubscribe.
                SecondaryTextCta(
                    modifier = Modifier
                        .width(150.dp)
                        .height(44.dp),
                    onClick = onUnsubscribe,
                    text = stringResource(R.string.unsubscribe),
                    textStyle = MaterialTheme.typography.textMdLight
                )

                // The second button appears only when vasItem.button is non-null, and its label
                // falls back to an empty string. Its click lambda is remembered with vasItem and
                // the three locals as keys, so it is rebuilt only when one of them changes. Each
                // click constructs a ClickAction from those values and invokes it.
                vasItem.button?.also { button ->
                    SecondaryOutlinedColoredCta(
                        modifier = Modifier
                            .width(135.dp)
                            .height(44.dp),
                        onClick = remember(vasItem, navHostController, uriHandler, context) {
                            { ClickAction(27, vasItem.button, navHostController, uriHandler, context).invoke() }
                        },
                        text = vasItem.button?.label ?: "",
                        textStyle = MaterialTheme.typography.textMdLight,
                        color = colorResource(R.color.txt_primary)
                    )
                }
            }
        }
    }
}

/**
 * Lays out one detail row: the first argument is shown as a one-line label at the start, and the
 * second as a value of up to two lines at the end.
 */
@Composable
fun PlanAndChannelRow(currentPlan: String, activationChannel: String) {
    // SpaceBetween pins the label to the left edge and the value to the right edge. Top alignment
    // keeps the label level with the first line of a two-line value.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Neither Text has a weight, so each measures to its content. A long label can therefore
        // take width from the value, which then wraps or ellipsizes.
        Text(
            modifier = Modifier,
            text = currentPlan,
            color = rowColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.secondaryTextStyle()
        )

        // The spacer keeps a gap of at least 20dp between label and value, even when the two texts
        // together nearly fill the row.
        Spacer(modifier = Modifier.width(20.dp))

        // TextAlign.End keeps a wrapped second line flush right, under the value's first line.
        Text(
            modifier = Modifier,
            text = activationChannel,
            color = rowColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.textSm
        )
    }
}
