/*
 * Renders an invoice summary in Jetpack Compose from an InvoiceData value. InvoiceCard shows a
 * shimmer placeholder while the data is loading. Otherwise it shows an optional points title, then
 * a bordered card holding the InvoiceDetails rows and, when a loan amount is present, a
 * LoanAmountSection. InvoiceCardWithCardTitle puts the same details and loan section under an
 * order-summary heading instead. InvoiceDetails walks the item pairs, adds the coin deduction to
 * the used-coin row, nests add-on sub-items under the add-ons row, and ends with the final payable
 * pair below a divider. LoanAmountSection builds highlighted sentences and lays them out through
 * two IconTextRow strips.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textTiny
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * Main invoice card; containerColor fills the card, while the border always uses outlineColor().
 */
@Composable
fun InvoiceCard(
    modifier: Modifier = Modifier,
    invoiceData: InvoiceData,
    paymentOption: PaymentOption? = null,
    containerColor: Color = outlineColor()
) {
    // isLoading takes precedence over everything else, so no other field of invoiceData is read
    // while loading. The caller's modifier goes to the shimmer so the placeholder sits in the same
    // slot.
    if (invoiceData.isLoading) {
        InvoiceCardShimmer(modifier)
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            (paymentOption as? PaymentOption.Point
                ?: paymentOption as? PaymentOption.BalancePoint
                ?: paymentOption as? PaymentOption.RechargePoints)?.let {
                // Reached only when paymentOption is a Point, BalancePoint or RechargePoints. A
                // null option or any other subtype makes the safe-cast chain null and skips both
                // the title and its 16dp spacer.
                val defaultTitleColor = colorResource(R.color.dark)
                // In the dark theme the title switches to the success color; in the light theme it
                // keeps the dark color.
                Text(
                    text = stringResource(R.string.topUpRobiPointFromPoints),
                    color = if (isDarkTheme()) colorResource(R.color.success_color) else defaultTitleColor,
                    style = MaterialTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // With the default containerColor, fill and border share outlineColor(), so the border
            // only stands out when a caller passes another color.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(size = 16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = containerColor,
                ),
                border = BorderStroke(1.dp, outlineColor())

            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding is applied only to the details, so the loan strips below run edge to
                    // edge inside the card.
                    InvoiceDetails(
                        invoiceData = invoiceData,
                        modifier = Modifier.padding(24.dp)
                    )

                    // The loan section is added only when loanAmount is non-null.
                    invoiceData.loanAmount?.let { loan ->
                        LoanAmountSection(
                            loanAmount = loan,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Variant with an order-summary heading and default Card colors. It has no loading check and no
 * points title, so callers must pass ready data.
 */
@Composable
fun InvoiceCardWithCardTitle(invoiceData: InvoiceData) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth lets the heading start at the left even though the parent column
            // centers its children.
            Text(
                text = stringResource(R.string.order_summary),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleLarge.copy(color = hintColor())
            )
            // Top padding 16dp separates the rows from the heading; bottom 24dp sits above any
            // loan section.
            InvoiceDetails(
                invoiceData = invoiceData,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 24.dp)
            )
            invoiceData.loanAmount?.let { loan ->
                LoanAmountSection(loanAmount = loan)
            }
        }
    }
}


/**
 * Rows are spaced 16dp apart. Labels are UiText and resolved here, while values are shown exactly
 * as given.
 */
@Composable
fun InvoiceDetails(invoiceData: InvoiceData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each item destructures into a UiText label and an already formatted value string.
        invoiceData.items.forEach { (label, value) ->
            // The used-coin row also shows how many coins were deducted
            val deductText = if ((label as? UiText.StringResource)?.resId == R.string.usedCoin ) {
                // A null coinDeducted leaves deductText null, so the row shows only its value. For
                // a formatted, localized count X, the suffix becomes " (X <coin word>)", with a
                // leading space that separates it from the value.
                val formatedValue = invoiceData.coinDeducted?.formatNumber()?.localizeComposable()
                formatedValue?.let { " (${it + " " + stringResource(R.string.coin)})" }
            } else null
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    label.resolve(),
                    color = rowColor(),
                    style = MaterialTheme.typography.bodyLarge
                )
                Row(
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        value,
                        color = hintColor(),
                        style = MaterialTheme.typography.textSmMedium
                    )
                    deductText?.let {
                        Text(
                            text = it,
                            color = rowColor(),
                            style = MaterialTheme.typography.textSmMedium
                        )
                    }
                }
            }

            // Only a StringResource label can match here, and an empty or null sub-item list adds
            // nothing. Being another child of the spacedBy column, the block sits 16dp below the
            // add-ons row.
            if ((label as? UiText.StringResource)?.resId == R.string.addons && !invoiceData.addonSubItems.isNullOrEmpty()) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Sub-rows are indented 12dp and spaced 8dp apart, tighter than the main rows.
                    invoiceData.addonSubItems.forEach { (subLabel, subValue) ->
                        Row(
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = subLabel,
                                color = rowColor(),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Only the exact strings "null" and "0" are shown as free; any other
                            // text is localized and displayed.
                            val value = if (subValue != "null" && subValue != "0") {
                                subValue.localizeComposable()
                            } else {
                                stringResource(R.string.free)
                            }
                            Text(
                                text = value,
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmMedium
                            )
                        }
                    }
                }
            }
        }

        // Final payable amount, separated by a divider
        invoiceData.finalPair?.let { (label, value) ->
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(pickByTheme(colorResource(R.color.divider), dividerColor()))
            )
            // The 1dp Spacer above acts as the divider. As a child of the spacedBy(16.dp) column,
            // it gets 16dp of space on each side, and its color comes from pickByTheme choosing
            // between the divider resource and dividerColor().
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    label.resolve(),
                    color = hintColor(),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    value,
                    color = hintColor(),
                    style = MaterialTheme.typography.textSmBold
                )
            }
        }
    }
}

/**
 * Full-width colored strip with a 16dp icon and text. The icon is decorative, so
 * contentDescription is null. The text color is fixed to grey_205, and only styles inside the
 * AnnotatedString vary it.
 */
@Composable
fun IconTextRow(
    text: AnnotatedString,
    backgroundColor: Color,
    painter: Painter,
    iconTint: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = iconTint
        )
        // weight(1f) gives the text all remaining width, so long text wraps rather than pushing
        // the icon out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.grey_205),
            style = textStyle
        )
    }
}


/**
 * Two stacked strips: the granted loan amount, then the service-fee sentence.
 */
@Composable
fun LoanAmountSection(
    loanAmount: InvoiceData.LoanAmount,
    modifier: Modifier = Modifier
) {
    val amount = loanAmount.amount
    val serviceFee = loanAmount.serviceCharge
    val serviceFeeText = loanAmount.serviceChargeWithUnit

    // amount is both the format argument and the substring to style, so it must appear verbatim in
    // the formatted string for the highlight to apply.
    val highlightedLoanText = stringResource(R.string.loan_amount_to_be_granted_s_bdt, amount).buildHighlightedText(
        amount to MaterialTheme.typography.titleMedium.toSpanStyle()
    )

    // The exact float comparison means only a fee of 0f takes the short string, formatted with
    // amount rather than the fee text. A fee such as 0.5f takes the longer sentence, with both
    // amount and serviceFeeText highlighted in bold.
    val highlightedServiceFeeText = if (serviceFee == 0f){
        stringResource(R.string.initial_service_fee_s_bdt, amount).buildHighlightedText(
            amount to MaterialTheme.typography.textSmBold.toSpanStyle()
        )
    } else {
        stringResource(R.string.a_s_amount_loan_has_been_given_at_the_initial_s_service_fee, amount, serviceFeeText).buildHighlightedText(
            amount to MaterialTheme.typography.textSmBold.toSpanStyle(),
            serviceFeeText to MaterialTheme.typography.textSmBold.toSpanStyle()
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The loan strip uses the light success background and the default bodyMedium style.
        IconTextRow(
            text = highlightedLoanText,
            backgroundColor = colorResource(R.color.Var_Success_Light_100),
            painter = painterResource(id = R.drawable.ic_loan_trust),
            iconTint = colorResource(R.color.loan_icon_tint)
        )
        // The fee strip uses a deeper background and the smaller textTiny style.
        IconTextRow(
            text = highlightedServiceFeeText,
            backgroundColor = colorResource(R.color.Var_Success_Light_500_New),
            painter = painterResource(id = R.drawable.point_bill),
            iconTint = colorResource(R.color.service_fee_icon_tint),
            textStyle = MaterialTheme.typography.textTiny
        )
    }

}

/**
 * Placeholder for InvoiceCard. rasaShimmer is applied to the outer Box, so the whole block
 * animates as one.
 */
@Composable
fun InvoiceCardShimmer(modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .fillMaxWidth()
            .rasaShimmer()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Three fake rows, each a label block and a 60-wide value block, both 14 high.
            repeat(3) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // it is the row index 0 to 2. Widths of 120, 80 and 100 vary the label lengths
                    // so the rows don't look uniform.
                    val labelWidth = when (it) {
                        0 -> 120
                        1 -> 80
                        else -> 100
                    }
                    ShimmerBlock(width = labelWidth, height = 14)
                    ShimmerBlock(width = 60, height = 14)
                }
                // Index 2 is the last row, so skipping its spacer leaves no trailing 12dp gap.
                if (it != 2) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
