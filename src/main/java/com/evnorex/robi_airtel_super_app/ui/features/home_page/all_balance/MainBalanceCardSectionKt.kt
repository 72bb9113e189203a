/*
 * Draws the home page's main balance card for prepaid and postpaid accounts. MainBalanceSection
 * collects the balance from HomeBalanceViewModel and picks a card by the value's runtime type:
 * prepaid data or null gets the prepaid card, postpaid data gets the postpaid card plus a pay-bill
 * bottom sheet, and any other value draws nothing. Both cards and the no-data placeholder go
 * through BalanceCardContainer, which puts the balance row above the caller's loan section in one
 * rounded column. Every call-to-action button uses AutoScalingTextCta, which shrinks its label
 * until it fits.
 */
@file:JvmName("MainBalanceCardSectionKt")

package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.all_balance.MainBalanceCard
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColor
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.PreviewBox
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.attachHomeScreenAppGuide
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.balanceAmount
import com.evnorex.robi_airtel_super_app.ui.theme.billLabel
import com.evnorex.robi_airtel_super_app.ui.theme.billValue
import com.evnorex.robi_airtel_super_app.ui.theme.cta
import com.evnorex.robi_airtel_super_app.ui.theme.ctaLarge
import com.evnorex.robi_airtel_super_app.ui.theme.displaySm
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Static preview that fills the container with a hard-coded amount and two no-op buttons, so the
 * layout can be checked without a view model.
 */
@Composable
fun MainBalanceCardPreview(enabled: Boolean) {
    PreviewBox(enabled) {
        // enabled = false here means the container draws no border, and the empty loanSection
        // leaves only the content row.
        BalanceCardContainer(
            modifier = Modifier,
            enabled = false,
            loanSection = { },
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The amount is fixed sample text rather than formatted data.
                        Text(
                            text = "৳ 150.00",
                            style = MaterialTheme.typography.balanceAmount,
                            color = MainBalanceCard.getCardColor()

                        )

                    }
                    Column {
                        Row {
                            // The weights split the inner row as 1 : 0.1 : 2. Of a 310 dp row,
                            // History gets 100 dp, the gap 10 dp and Recharge 200 dp.
                            AutoScalingTextCta(
                                text = "History",
                                modifier = Modifier.weight(1f),
                                onClick = {
                                }
                            )
                            Spacer(modifier = Modifier.weight(0.1f))
                            AutoScalingTextCta(
                                text = "Recharge",
                                modifier = Modifier.weight(2f),
                                onClick = {
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Shared frame for every balance card. The border is added only when enabled is true, while the
 * background, the 16 dp corner clip and the 500 ms size animation always apply. A layout change,
 * such as the loan section appearing, therefore animates instead of jumping.
 */
@Composable
fun BalanceCardContainer(
    modifier: Modifier,
    enabled: Boolean,
    loanSection: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.then(if (enabled) Modifier.border(
            width = 1.dp,
            color = cardColor(),
            shape = RoundedCornerShape(16.dp)
        ) else Modifier)
            .background(cardColor(), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .animateContentSize(tween(durationMillis = 500)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Content is emitted before loanSection, so the balance row always sits above the loan
        // area in the column.
        content()

        loanSection()

    }

}

/**
 * The opt-in is required because FlowRow in the bill text below is marked as an experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainBalanceCardPostPaid(
    data: PostPaidMainBalanceData?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    appGuiderStateManager: AppGuideStateManager,
    loanSection: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    // A null value draws the placeholder card, and tapping it calls onRefresh instead of onClick.
    if (data == null) {
        NoDataComposable(modifier, enabled, loanSection, onRefresh)
    } else {
        BalanceCardContainer(
            modifier = modifier,
            enabled = enabled,
            loanSection = loanSection,
            content = {
                Row(
                    modifier = Modifier.padding(PaddingValues(16.dp)),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Only this amount and due-date column opens onClick. The pay button on the
                    // right has its own handler.
                    Column(
                        modifier = Modifier.debouncedClickable(onClick = { onClick() }),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = data.getLabel(),
                            style = MaterialTheme.typography.balanceAmount,
                            color = MainBalanceCard.getCardColor()

                        )

                        Text(
                            text = data.dueDate,
                            style = MaterialTheme.typography.displaySm,
                            color = pickByTheme(
                                androidx.compose.ui.graphics.Color(4285101446),
                                androidx.compose.ui.graphics.Color(4288324786)
                            )
                        )
                    }

                    // The weighted spacer takes all leftover width, which pushes the button column
                    // to the row's end.
                    Spacer(modifier = Modifier.weight(1f))

                    // Stacks the pay-bill button over the bill label and amount, both centred
                    // horizontally.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Lowering the Material 3 minimum interactive size to 1 dp keeps the
                        // default 48 dp touch target from growing the button. Its size then comes
                        // only from the 50 dp height cap and the 130 dp width cap.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 1.dp) {
                            AutoScalingTextCta(
                                text = stringResource(R.string.pay_bill),
                                modifier = Modifier
                                    .heightIn(max = 50.dp)
                                    .widthIn(max = 130.dp)
                                    .fillMaxWidth()
                                    .attachHomeScreenAppGuide(appGuiderStateManager, "recharge", 50.dp, onTryNow = onAction),
                                onClick = onAction
                            )
                        }
                        // FlowRow lets the amount wrap under the label when both do not fit on one
                        // line.
                        FlowRow(horizontalArrangement = Arrangement.Center) {
                            Text(
                                text = stringResource(R.string.bill_label),
                                style = MaterialTheme.typography.billLabel,
                                color = pickByTheme(colorResource(R.color.bill_label_text), colorResource(R.color.text_headline_dark))
                            )
                            // A null totalBill still shows the leading space with no number after
                            // it.
                            Text(
                                text = " " + (data.totalBill?.formatNumberCompose(includeDecimal = true) ?: ""),
                                style = MaterialTheme.typography.billValue,
                                color = pickByTheme(colorResource(R.color.bill_value_text), colorResource(R.color.text_headline_dark))
                            )
                        }
                    }

                }
            }
        )
    }

}

/**
 * Prepaid card. It is laid out like the postpaid one but shows the expiry date and one Recharge
 * button, and it passes the guide view model through to the app-guide modifier.
 */
@Composable
fun MainBalanceCardPrepaid(
    data: PrepaidMainBalanceData?,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    loanSection: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onAction: () -> Unit = {},
    appGuiderStateManager: AppGuideStateManager,
    model: HomeAppGuiderViewModel
) {
    if (data == null) {
        NoDataComposable(modifier, enabled, loanSection, onRefresh)
    } else {
        BalanceCardContainer(
            modifier = modifier,
            enabled = enabled,
            loanSection = loanSection,
            content = {
                Row(
                    modifier = Modifier.padding(PaddingValues(16.dp)),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Tapping the amount and expiry column calls onClick.
                    Column(
                        modifier = Modifier.debouncedClickable(onClick = { onClick() })
                    ) {
                        Text(
                            text = data.getLabel(),
                            style = MaterialTheme.typography.balanceAmount,
                            color = MainBalanceCard.getCardColor()

                        )

                        Text(
                            text = data.expDate,
                            style = MaterialTheme.typography.displaySm,
                            color = pickByTheme(
                                androidx.compose.ui.graphics.Color(4285101446),
                                androidx.compose.ui.graphics.Color(4288324786)
                            )
                        )
                    }

                    // Pushes the Recharge button to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Same touch-target override as the postpaid button, so the 50 dp by 130 dp
                    // caps decide the button size.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 1.dp) {
                        AutoScalingTextCta(
                            text = stringResource(R.string.recharge),
                            modifier = Modifier
                                .attachHomeScreenAppGuide(appGuiderStateManager, "recharge", 50.dp, model = model, onTryNow = { onAction() })
                                .heightIn(max = 50.dp)
                                .widthIn(max = 130.dp)
                                .fillMaxWidth(),
                            onClick = onAction
                        )
                    }
                }
            }
        )
    }

}

/**
 * Chooses the card from the latest balance value and wires its callbacks to navigation, analytics
 * and refresh. balanceCard is passed through as each card's loan section.
 */
@Composable
fun MainBalanceSection(
    modifier: Modifier,
    model: HomeBalanceViewModel,
    appGuiderStateManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    enabled: Boolean,
    balanceCard: @Composable ColumnScope.() -> Unit
) {
    // The root nav controller and the analytics manager are the keys of the remembered handlers
    // below, so a handler is rebuilt only when one of them changes.
    val navController = rootNavHostController()
    val am = currentAnalyticsManager()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // card stops following updates while the screen is in the background.
    val mainBalanceData by model.mainBalance.collectAsStateWithLifecycle()
    // Plain remember keeps the sheet's visibility across recompositions but not across a
    // configuration change.
    val showBill = remember { mutableStateOf(false) }

    // Each branch's handlers are built inside that branch, so a switch between prepaid and
    // postpaid data drops the other branch's remembered handlers.
    when (mainBalanceData) {
        is PrepaidMainBalanceData, null -> {
            // Refreshing calls model.refresh(true). The Recharge action and the tap each use a
            // handler remembered on its keys.
            MainBalanceCardPrepaid(
                modifier = modifier,
                data = mainBalanceData as PrepaidMainBalanceData?,
                enabled = enabled,
                loanSection = balanceCard,
                onClick = remember(navController) { HomeNavigationAction(navController, 3) },
                onRefresh = {
                    model.refresh(true)
                },
                onAction = remember(am, navController) { HomeBalanceNavAction(am, navController, 0) },
                appGuiderStateManager = appGuiderStateManager,
                model = appGuiderViewModel
            )
        }
        is PostPaidMainBalanceData -> {
            // Kotlin cannot smart-cast a delegated property such as mainBalanceData, so the value
            // is cast explicitly even inside the matching branch.
            val data = mainBalanceData as PostPaidMainBalanceData?
            MainBalanceCardPostPaid(
                modifier = modifier,
                data = data,
                enabled = enabled,
                loanSection = balanceCard,
                onClick = remember(navController) { HomeNavigationAction(navController, 4) },

                appGuiderStateManager = appGuiderStateManager,

                onRefresh = {
                    model.refresh(true)
                },
                onAction = {
                    showBill.value = true
                }
            )

            // The sheet data below reads the same postpaid value the card shows.
            val bill = data

            // One handler is built per analytics manager, nav controller and showBill state. The
            // sheet's pay callback then reuses it instead of a new object on every recomposition.
            val payBill = remember(am, navController, showBill) { PayBillClickHandler(am, navController, showBill) }
            // The sheet is visible while showBill is true. The card's pay-bill button sets it to
            // true and dismissing sets it back to false.
            DialogPayBillBottomSheet(
                visible = showBill.value,
                onDismiss = { showBill.value = false },
                data = PayBillBottomSheetUiData(
                    currentMonthBill = bill?.totalBill,
                    lastMonthBill = bill?.lastMonthBill
                ),
                onClickPayNow = { index, amount ->
                    when (index) {
                        // Index 0 pays the current month's total and index 1 pays last month's
                        // bill, each with the amount the sheet passes back. Any other index goes
                        // to recharge with a null amount.
                        0 -> payBill(amount, Rechargetype.paybill_total)
                        1 -> payBill(amount, Rechargetype.paybill_last_month)
                        else -> payBill(null, Rechargetype.recharge)
                    }
                },
            )
        }
        else -> {}
    }
}

/**
 * Placeholder card shown while the balance is missing. The whole row is clickable and calls
 * onClick, which both cards wire to their refresh callback.
 */
@Composable
fun NoDataComposable(
    modifier: Modifier,
    enabled: Boolean,
    loanSection: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit
) {
    BalanceCardContainer(
        modifier = modifier,
        enabled = enabled,
        loanSection = loanSection,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .debouncedClickable(onClick = { onClick() })
                    .padding(PaddingValues(16.dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // The three dots take the place of the amount, in the same style, so the card
                    // keeps its height.
                    Text(
                        "...",
                        style = MaterialTheme.typography.balanceAmount,
                        color = MainBalanceCard.getCardColor()
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.refresh_balance),
                            style = MaterialTheme.typography.displaySm,
                            color = pickByTheme(colorResource(R.color.gray900), colorResource(R.color.text_headline_dark))

                        )

                        // contentDescription is null, so accessibility services skip this 10 dp
                        // icon and read only the text beside it.
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .then(Modifier.size(10.dp))
                                .graphicsLayer {},
                            tint = pickByTheme(colorResource(R.color.gray900), colorResource(R.color.text_headline_dark))
                        )
                    }
                }

                // Same 1 dp touch-target override and 50 dp by 130 dp caps as the cards' buttons,
                // so the placeholder matches their layout.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 1.dp) {
                    AutoScalingTextCta(
                        text = stringResource(R.string.recharge),
                        modifier = Modifier
                            .heightIn(max = 50.dp)
                            .widthIn(max = 130.dp)
                            .fillMaxWidth(),
                        onClick = {}
                    )
                }

            }
        }
    )

}

/**
 * Button whose label font shrinks step by step until the text fits on one line within the button's
 * width.
 */
@Composable
fun AutoScalingTextCta(text: String, modifier: Modifier, onClick: () -> Unit) {
    // The 13 sp starting value is replaced by the theme's ctaLarge size before the Text first
    // reads it.
    val fontSize = remember { mutableStateOf(13.sp) }
    // Start again from the theme size before the label is measured
    key(Unit) {
        fontSize.value = MaterialTheme.typography.ctaLarge.fontSize
    }
    PrimaryCtaButton(modifier, onClick) {
        // The explicit fontSize argument takes precedence over the font size in the cta style, so
        // only the style's other attributes apply.
        Text(
            text = text,
            fontSize = fontSize.value,
            onTextLayout = { result ->
                // Shrink the label until it fits the button width
                if (result.didOverflowWidth) {
                    // Each overflowing layout cuts the size by 10 percent. Writing the state lays
                    // the text out again, which repeats until didOverflowWidth is false. For
                    // example, starting from 16 sp, the label tries 14.4 sp and then 12.96 sp.
                    fontSize.value = fontSize.value * 0.9f
                }
            },
            style = MaterialTheme.typography.cta
        )
    }
}
