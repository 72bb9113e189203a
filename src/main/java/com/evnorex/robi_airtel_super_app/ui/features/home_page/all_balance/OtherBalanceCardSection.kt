/*
 * Renders the home card that shows a row with two balance slots and a points slot, plus an
 * optional carry-forward card below. OtherBalanceCardScreen collects the view model's flows with
 * lifecycle awareness and passes plain values to the stateless OtherBalanceCards. That function
 * uses RetryBalanceItem for a null balance and BalanceItem otherwise. It hands the third slot to
 * PointsSection, substituting NoPointsData when points are null. The click handlers are remembered
 * per key set, so recomposition reuses them instead of rebuilding them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance.HomeBalanceCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardContextualCard
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rememberLinkInvoker
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

/**
 * Shows the formatted amount in body style, with the value text beside it in a smaller accent
 * style. Below them, the unit is rendered as HTML, limited to one line and ellipsized. The
 * caller's modifier carries the row weight and any padding.
 */
@Composable
fun BalanceItem(
    title: String,
    value: String,
    unit: String,
    onClick: () -> Unit,
    modifier: Modifier,
    alignment: Alignment
) {
    // contentAlignment places the column inside the whole weighted slot, and the click handler is
    // attached to that full slot.
    Box(
        modifier = modifier
            .debouncedClickable {
                onClick.invoke()
            },
        contentAlignment = alignment
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = textColor(),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = value,
                    color = iconColor(),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.textSm
                )
            }
            HtmlText(
                text = unit,
                color = iconColor(),
                style = MaterialTheme.typography.textXs,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Placeholder for a balance that has not arrived (null): "..." stands in for the amount, with a
 * retry label and a small refresh icon. The click is on the Column rather than the Box, so only
 * the content area responds, not the empty rest of the slot.
 */
@Composable
fun RetryBalanceItem(
    modifier: Modifier,
    alignment: Alignment,
    onClick: () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = alignment) {
        Column(
            modifier = Modifier.clickable {
                onClick.invoke()
            },
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "...",
                color = textColor(),
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.retry_balance),
                    color = iconColor(),
                    style = MaterialTheme.typography.textXs
                )
                // scaleX = -1 mirrors the icon only when drawn, leaving layout unchanged. A null
                // contentDescription keeps screen readers on the retry text alone.
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    tint = iconColor(),
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(10.dp)
                        .graphicsLayer { scaleX = -1f }
                )
            }
        }
    }
}

/**
 * A null mainBalance or homeBalance means that slot shows the retry placeholder, and a null points
 * value shows the earn-more prompt. cards defaults to NoCards, which gives the card equal top and
 * bottom padding.
 */
@Composable
fun OtherBalanceCards(
    mainBalance: HomeBalanceData?,
    homeBalance: HomeBalanceData?,
    points: HomePoints?,
    modifier: Modifier,
    onMain: () -> Unit = {},
    onHome: () -> Unit = {},
    onPoints: () -> Unit = {},
    cards: BalanceCards = BalanceCards.NoCards,
) {
    val cornerRadiusValue = 16.dp
    val shape = RoundedCornerShape(cornerRadiusValue)
    // with(HomeBalanceCard) brings the balanceCardBackground extension into scope. It is applied
    // to the caller's modifier before the 16dp clip, and the padding chosen below is appended
    // after both.
    val cardModifier = with(HomeBalanceCard) { modifier.balanceCardBackground() }
        .clip(shape)
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        // Without a contextual card below, the bottom gets the same padding as the top
        modifier = (if (cards is BalanceCards.NoCards) {
            cardModifier.padding(vertical = 20.dp)
        } else {
            cardModifier.padding(top = 20.dp)
        })
            .fillMaxWidth()
    ) {
        // The points slot is unweighted, so it is measured first, capped at 120dp. The two
        // weight(1f) balance slots then split what is left equally. Example: a 360dp card minus
        // 36dp of horizontal padding leaves 324dp. If the points text needs 100dp, each balance
        // slot gets 112dp.
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
        ) {
            if (mainBalance == null) {
                RetryBalanceItem(
                    modifier = Modifier.weight(1f),
                    alignment = Alignment.CenterStart,
                    onClick = onMain,
                )
            } else {
                BalanceItem(
                    title = mainBalance.balance.formatNumberCompose(),
                    value = mainBalance.balanceText,
                    unit = mainBalance.unit,
                    onClick = onMain,
                    modifier = Modifier.weight(1f),
                    alignment = Alignment.CenterStart
                )
            }

            // The extra 8dp horizontal padding sits inside this slot's weighted share, separating
            // the middle slot from its neighbours without changing the equal split.
            if (homeBalance == null) {
                RetryBalanceItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    alignment = Alignment.CenterStart,
                    onClick = onHome,
                )
            } else {
                BalanceItem(
                    title = homeBalance.balance.formatNumberCompose(),
                    value = homeBalance.balanceText,
                    unit = homeBalance.unit,
                    onClick = onHome,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    alignment = Alignment.CenterStart
                )
            }

            // The null-to-NoPointsData fallback lets PointsSection take a non-null HomePoints and
            // always show something tappable.
            PointsSection(
                points = points ?: NoPointsData,
                onClick = onPoints,
                modifier = Modifier.widthIn(max = 120.dp),
                alignment = Alignment.CenterEnd
            )
        }

        // Only CarryForward adds content below the row. Every other variant adds nothing here, and
        // the padding then follows the NoCards check above.
        when (cards) {
            is BalanceCards.CarryForward -> {
                val linkInvoker = rememberLinkInvoker()
                // A missing title or button label becomes an empty string. The button link is
                // handed to openLink as is, including when it is null.
                CarryForwardContextualCard(
                    modifier = Modifier.fillMaxWidth(),
                    message = cards.alert.title ?: "",
                    buttonText = cards.alert.button?.label ?: "",
                    onClick = { linkInvoker.openLink(cards.alert.button?.link) },
                )
            }

            else -> {}
        }
    }
}

/**
 * With every input null, the preview shows two retry placeholders, the earn-more prompt and no
 * contextual card.
 */
@Composable
fun OtherBalanceCardSectionPreview(darkTheme: Boolean) {
    PreviewBox(darkTheme) {
        OtherBalanceCards(
            mainBalance = null,
            homeBalance = null,
            points = null,
            modifier = Modifier,
        )
    }
}

/**
 * Wires the view model into OtherBalanceCards. The State objects themselves, not their current
 * values, are passed into the click actions and used as remember keys. A changing balance
 * therefore does not recreate the callbacks.
 */
@Composable
fun OtherBalanceCardScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeBalanceViewModel,
) {
    val analyticsManager = LocalAnalyticsManager.current
    val mainBalance = viewModel.balanceSummary.collectAsStateWithLifecycle()
    val homeBalance = viewModel.homeBalance.collectAsStateWithLifecycle()
    val points = viewModel.points.collectAsStateWithLifecycle()
    val navController = rootNavHostController()
    // Only this flow is given an initial value, NoCards, which is what collectAsStateWithLifecycle
    // needs for a flow that has no current value of its own.
    val cards = viewModel.cards.collectAsStateWithLifecycle(BalanceCards.NoCards)

    OtherBalanceCards(
        mainBalance = mainBalance.value,
        homeBalance = homeBalance.value,
        points = points.value,
        modifier = modifier,
        onHome = remember(analyticsManager, viewModel, navController, homeBalance) {
            // Home and main share BalanceAnalyticsAction and differ in the State passed and the
            // trailing integer: 0 here, 1 for main.
            BalanceAnalyticsAction(analyticsManager, viewModel, navController, homeBalance, 0)
        },
        onMain = remember(analyticsManager, viewModel, navController, mainBalance) {
            BalanceAnalyticsAction(analyticsManager, viewModel, navController, mainBalance, 1)
        },
        onPoints = remember(points, viewModel, navController) { PayNowClick(0, points, viewModel, navController) },
        cards = cards.value,
    )
}

/**
 * Picks one of two layouts by the runtime type of points. Both wrap their content in a Box with
 * debouncedClickable and the caller's alignment, so the whole capped slot calls onClick.
 */
@Composable
fun PointsSection(
    points: HomePoints,
    onClick: () -> Unit,
    modifier: Modifier,
    alignment: Alignment,
) {
    when (points) {
        is NoPointsData -> {
            Box(
                modifier = modifier.debouncedClickable { onClick.invoke() },
                contentAlignment = alignment
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.earn_more_points),
                        color = textColor(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = stringResource(R.string.get_more_points),
                        color = iconColor(),
                        style = MaterialTheme.typography.textXs
                    )
                }
            }
        }

        is HomePointsData -> {
            // The local name holds the smart-cast HomePointsData, which gives access to point and
            // tier.
            val data = points
            Box(
                modifier = modifier.debouncedClickable { onClick.invoke() },
                contentAlignment = alignment
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The point count is turned into a string and then passed through
                        // localizeComposable before display.
                        Text(
                            text = localizeComposable(data.point.toString()),
                            color = textColor(),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The point label is limited to one line and ellipsized because the slot
                        // is at most 120dp wide and shares it with the count.
                        Text(
                            text = stringResource(R.string.point),
                            color = iconColor(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.padding(start = 4.dp),
                            style = MaterialTheme.typography.textSm
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The tier text is also limited to one ellipsized line, so a long tier
                        // name cannot grow the slot vertically.
                        Text(
                            text = data.tier,
                            color = iconColor(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.textXs
                        )
                    }
                }
            }
        }
    }
}
