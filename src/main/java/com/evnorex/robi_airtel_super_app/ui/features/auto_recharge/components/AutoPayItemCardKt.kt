/*
 * Renders one auto-pay entry as a rounded card that shows the recharge number, the recharge amount
 * and settlement fields, and optionally the payment method. All displayed text comes from an
 * AutoPayItemCardUIModel and string resources, and the settlementFirst flag only changes the
 * left-to-right order of the amount and settlement fields. A second composable draws an empty card
 * shell with the same shape and container color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.transform.CircleCropTransformation

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.tintColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeWithContext

import unnamed.GradientBox

/**
 * Stateless composable: it reads uiModel fields and renders them, holding no state of its own;
 * settlementFirst defaults to false, which puts the amount column on the left and the settlement
 * column on the right.
 */
@Composable
fun AutoPayItemCard(
    modifier: Modifier = Modifier,
    uiModel: AutoPayItemCardUIModel,
    settlementFirst: Boolean = false,
) {
    // The container color comes from pickByTheme, given a fixed color literal and iconColor(),
    // with a 0.3dp default elevation; the preview card below shares the shape and color but uses
    // 0.1dp elevation.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = pickByTheme(Color(0xFFF9FAFB), iconColor())),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.3.dp,
        ),
    ) {
        // The padded column below is the content of GradientBox, not a direct child of the card.
        GradientBox {
            // spacedBy(16dp) puts a 16dp gap between each child this column emits: the number
            // block, the first divider, the two-column row and, when present, the second divider
            // and the payment block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Every field on the card uses the same pair: a label in rowColor with
                // textXsMedium, then a value in hintColor with textSmBold, separated by 4dp.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.msisdn),
                        color = rowColor(),
                        style = MaterialTheme.typography.textXsMedium
                    )

                    // The number and the amount go through localizeWithContext before display, but
                    // the two settlement strings are shown exactly as the model holds them.
                    Text(
                        text = uiModel.rechargeMsisdn.localizeWithContext(),
                        color = hintColor(),
                        style = MaterialTheme.typography.textSmBold
                    )
                }

                HorizontalDivider(thickness = 1.dp, color = tintColor())

                // Both columns in this row take weight 1f with fill = true, so they split the
                // width left after the 16dp gap equally. For example, a 328dp row gives (328 - 16)
                // / 2 = 156dp per column, whatever the text lengths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // When settlementFirst is true, the settlement label and value sit in the left
                    // column and the amount sits in the right column.
                    if (settlementFirst) {
                        Column(
                            modifier = Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = uiModel.settlementDisplayString,
                                color = rowColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )

                            Text(
                                text = uiModel.settlementDropdownDisplayString,
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmBold
                            )
                        }

                        Column(
                            modifier = Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.amount_title),
                                color = rowColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )

                            Text(
                                text = uiModel.rechargeAmount.localizeWithContext(),
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmBold
                            )
                        }
                    } else {
                        // This branch repeats the same two columns in swapped order, so any change
                        // to a column's content or style must be made in both branches to keep
                        // them matching.
                        Column(
                            modifier = Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.amount_title),
                                color = rowColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )

                            Text(
                                text = uiModel.rechargeAmount.localizeWithContext(),
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmBold
                            )
                        }

                        Column(
                            modifier = Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            Text(
                                text = uiModel.settlementDisplayString,
                                color = rowColor(),
                                style = MaterialTheme.typography.textXsMedium
                            )

                            Text(
                                text = uiModel.settlementDropdownDisplayString,
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmBold
                            )
                        }
                    }
                }

                // The divider and the payment block are emitted only when
                // paymentMethodAccountNumber is non-null. With null, the card ends at the
                // amount/settlement row and has no trailing divider.
                uiModel.paymentMethodAccountNumber?.let { accountNumber ->
                    HorizontalDivider(thickness = 1.dp, color = tintColor())

                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.payment_method),
                            color = rowColor(),
                            style = MaterialTheme.typography.textXsMedium
                        )

                        // Centers the optional icon and the account number vertically on one line,
                        // with 8dp between them.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is optional on its own. If paymentMethodIcon is null, only
                            // the account number is drawn, and no 8dp gap appears because spacedBy
                            // only spaces children that exist.
                            uiModel.paymentMethodIcon?.ToComposable(
                                Modifier.size(24.dp),
                                contentScale = ContentScale.FillBounds,
                                transformation = CircleCropTransformation(),
                            )

                            Text(
                                text = accountNumber,
                                color = hintColor(),
                                style = MaterialTheme.typography.textSmBold
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Takes a required modifier and renders no content at all, only the card's shape, color and
 * elevation.
 */
@Composable
fun AutoPayItemCardPreview(modifier: Modifier) {
    // The content lambda is empty, so this card's size comes only from the modifier and
    // fillMaxWidth.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = pickByTheme(Color(0xFFF9FAFB), iconColor())),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.1.dp,
        ),
    ) {

    }
}
