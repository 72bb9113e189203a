/*
 * Renders the stacked information rows of the recharge landing screen from a list of
 * RechargeExtraInfoUIModel values. ToComposable picks one layout per model, in list order, and
 * wires the matching callback. RechargeExtraInfoCard draws each row: its showIcon flag switches
 * between a warning style with a trailing action and a plain arrow style. RechargeExtraInfoText
 * supplies that tappable trailing action. RechargeExtraInfoList stacks several plain cards on one
 * shared background, and loading shows a shimmer placeholder.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * Each string becomes a plain arrow card with horizontal padding only, so the rows get their
 * vertical spacing from this column's 16dp padding and 12dp gaps, all on one background. An empty
 * list still draws a 32dp-high empty band (16 top plus 16 bottom).
 */
@Composable
fun RechargeExtraInfoList(list: List<String>){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.bottom_nav_bg), shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The empty content lambda is never drawn, because the card only renders content when
            // showIcon is true.
            list.forEach { text ->
                RechargeExtraInfoCard(
                    text = text,
                    showIcon = false,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    content = {}
                )
            }
        }
    }
}


/**
 * A debounced tappable label drawn as HTML. When showIcon is true, an info icon and a 6dp gap come
 * before the text.
 */
@Composable
fun RechargeExtraInfoText(
    text: String,
    onClick: () -> Unit,
    showIcon: Boolean
) {
    Row(
        modifier = Modifier.debouncedClickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            Icon(
                painter = painterResource(R.drawable.info_red_i),
                contentDescription = "",
                tint = colorResource(R.color.preview_bg)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        HtmlText(
            text = text,
            style = MaterialTheme.typography.textSmLight,
            color = colorResource(R.color.preview_bg)
        )
    }
}

/**
 * Every visual choice follows showIcon: the background colour, the leading icon (yellow warning or
 * arrow), and whether the trailing content slot is drawn. The default padding adds 16dp
 * vertically, which RechargeExtraInfoList overrides to stack rows tightly.
 */
@Composable
fun RechargeExtraInfoCard(
    text: String,
    showIcon: Boolean,
    modifier: Modifier = Modifier.fillMaxWidth(),
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
    content: @Composable RowScope.() -> Unit
) {
    // The background is set on the caller's modifier, so a modifier passed in by the caller keeps
    // this colour fill.
    val containerColor = if (showIcon) {
        colorResource(R.color.temp_ber_bg)
    } else {
        colorResource(R.color.bottom_nav_bg)
    }

    Box(
        modifier = modifier.background(containerColor, shape = RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (showIcon) {
                Icon(
                    painter = painterResource(R.drawable.warning_yellow_triangle),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.temp_ber_text_color)
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.arrow_right_r),
                    contentDescription = "",
                    tint = colorResource(R.color.filter_bg)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) lets the text take all space left after the icon and spacers, wrapping as
            // needed and pushing any trailing content to the end edge.
            HtmlText(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.secondaryTextStyle(),
                color = colorResource(R.color.landing_items_bg)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Content given with showIcon false is ignored; the 8dp spacer above is still added
            // either way.
            if(showIcon)
                content()

        }
    }
}

/**
 * onClick is used only by the full-repay action. onRepay receives the partial-repay model together
 * with its hasAvailedUpsaleOffer flag, and onUpsale receives the upsale model.
 */
@Composable
fun List<RechargeExtraInfoUIModel>.ToComposable(
    onClick: () -> Unit,
    onRepay: (RechargeExtraInfoUIModel.RepayRemainPartialLoan, Boolean?) -> Unit,
    onUpsale: (RechargeExtraInfoUIModel.UpsaleAvailable) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        forEachIndexed { index, extraInfo ->
            when (extraInfo) {
                is RechargeExtraInfoUIModel.RepayFullLoan -> {
                    RechargeExtraInfoCard(
                        text = stringResource(R.string.loan_payable, formatNumber(extraInfo.amount)),
                        showIcon = true,
                        content = {
                            RechargeExtraInfoText(stringResource(R.string.pay_now), onClick = onClick, false)
                        },
                    )
                }

                is RechargeExtraInfoUIModel.RepayRemainPartialLoan -> {
                    // Only a true flag selects the upsale wording; both null and false fall back
                    // to the remaining-amount wording.
                    RechargeExtraInfoCard(
                        text = stringResource(
                            if (extraInfo.hasAvailedUpsaleOffer == true)
                                R.string.upsale_loan_payable
                            else
                                R.string.remain_loan_payable
                            , formatNumber(extraInfo.remainingAmount)),
                        showIcon = true,
                        content = {
                            RechargeExtraInfoText(
                                stringResource(R.string.repay_with, extraInfo.addAmount),
                                onClick = { onRepay(extraInfo, extraInfo.hasAvailedUpsaleOffer) },
                                true
                            )
                        }
                    )
                }

                is RechargeExtraInfoUIModel.SuccessOnly -> {
                    // A single-message SuccessOnly in the last position renders as one standalone
                    // card with the default 24dp by 16dp padding; anywhere else, or with several
                    // messages, it uses the list layout. For example, in a three-item list it
                    // takes the standalone form at index 2 but the list form at index 1.
                    if (index == size - 1 && extraInfo.texts.size == 1) {
                        // The size check already guarantees one element here, so the empty-string
                        // fallback is not reached.
                        val text = extraInfo.texts.firstOrNull() ?: ""
                        RechargeExtraInfoCard(text = text, showIcon = false, content = {})
                    } else {
                        RechargeExtraInfoList(extraInfo.texts)
                    }
                }

                is RechargeExtraInfoUIModel.UpsaleAvailable -> {
                    // A missing title or validity becomes an empty string inside the formatted
                    // message rather than blocking the row. The action label shows
                    // remainingAmount.
                    RechargeExtraInfoCard(
                        stringResource(
                            R.string.loan_upsale_offer_not_availed,
                            extraInfo.upsaleOfferInfo.title ?: "",
                            extraInfo.upsaleOfferInfo.validity?.displayString ?: ""
                        ),
                        showIcon = true,
                        content = {
                            RechargeExtraInfoText(
                                stringResource(R.string.availe, extraInfo.remainingAmount),
                                onClick = { onUpsale(extraInfo) },
                                true
                            )
                        }
                    )
                }

                // IsLoading is matched by equality, not by type, and shows a full-width shimmer
                // with 8dp of bottom spacing.
                RechargeExtraInfoUIModel.IsLoading -> {
                    ShimmerPlaceholder(
                        Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}
