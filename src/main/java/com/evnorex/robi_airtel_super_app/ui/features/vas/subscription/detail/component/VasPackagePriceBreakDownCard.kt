/*
 * Renders a titled card with the price breakdown of a VAS package purchase, built from a
 * VasPackageInvoiceUIModel. VasPackagePriceBreakDownCard reads three label/value pairs from the
 * model (current balance, pack price and remaining balance), resolves each label's string resource
 * and passes every pair to PriceBreakDownRow. PriceBreakDownRow draws the label at the start and
 * the value at the end. A divider separates the first two rows from the remaining balance row,
 * which uses a larger style. No state is kept, so the card is drawn entirely from the model passed
 * in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PriceBreakDownRow(
    modifier: Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color = rowColor(),
    valueColor: Color = hintColor(),
    pair: Pair<String, String?>
) {
    // SpaceBetween pushes the label to the start and the value to the end, whatever the length of
    // either text.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = pair.first,
            color = color,
            style = style

        )
        // A null value renders as empty text, so the row still shows its label.
        Text(
            text = pair.second ?: "",
            color = valueColor,
            style = style
        )
    }
}

@Composable
fun VasPackagePriceBreakDownCard(
    modifier: Modifier = Modifier,
    vasPackageInvoiceUIModel: VasPackageInvoiceUIModel
) {

    // Applied twice, once on the Column and again on each row, so row text sits 24.dp in from the
    // card edge (12 + 12), while the divider is inset only 12.dp.
    val horizontalPadding = 12.dp
    TitledContainer(
        modifier = modifier,
        16.dp,
        title = { Text(text = stringResource(R.string.price_breakdown)) },
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    blurRadius = 20.dp,
                    color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent)
                )
            ,
            colors = CardDefaults.cardColors(
                containerColor = outlineColor(),
            ),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {


                // Each label must be a UiText.StringResource. Any other UiText subtype makes this
                // cast throw a ClassCastException during composition, and the same holds for the
                // two rows below.
                PriceBreakDownRow(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    pair = (vasPackageInvoiceUIModel.currentBalance.first as UiText.StringResource).resolve() to
                        vasPackageInvoiceUIModel.currentBalance.second
                )
                PriceBreakDownRow(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    pair = (vasPackageInvoiceUIModel.packPrice.first as UiText.StringResource).resolve() to
                        vasPackageInvoiceUIModel.packPrice.second
                )
                HorizontalDivider(
                    color = dividerColor()
                )


                // Both texts use titleMedium and hintColor here: the label through the explicit
                // color and the value through the default valueColor. This sets the resulting
                // balance apart from the rows above.
                PriceBreakDownRow(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    style = MaterialTheme.typography.titleMedium,
                    color = hintColor(),
                    pair = (vasPackageInvoiceUIModel.remainingBalance.first as UiText.StringResource).resolve() to
                        vasPackageInvoiceUIModel.remainingBalance.second
                )


            }


        }


    }
}
