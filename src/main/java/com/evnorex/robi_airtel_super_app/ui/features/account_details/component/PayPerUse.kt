/*
 * Shows a pay-per-use card whose switch reflects PayPerUseUiModel.isEnabled, plus a bottom sheet
 * that confirms turning the service on. Control flows one way. Switching on only sets the local
 * modalVisibility flag. The sheet's confirm button then reports true through onStateChange and
 * hides itself. Going back or dismissing just hides the sheet, while switching off reports false
 * at once without a sheet. The caller owns the real state and must pass updated data for the
 * switch to move. The file also holds two previews: one with fixed text and a stock Switch, and
 * one that fills InnerCard with shimmer blocks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PayPerUseUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle

/**
 * Placeholder row for the InnerCard preview: two stacked blocks take the width left over, and a
 * small block sits at the end, separated by an 8dp gap.
 */
private val innerCardContent : @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column the width left after the spacer and the trailing block.
        Column(modifier = Modifier.weight(1f)) {
            ShimmerBlock(height = 20, width = 120)
            Spacer(modifier = Modifier.height(4.dp))
            ShimmerBlock(height = 16, width = 180)
        }
        Spacer(modifier = Modifier.width(8.dp))
        ShimmerBlock(height = 20, width = 40)
    }
}

/**
 * Renders InnerCard with the shimmer layout above, so the card's background and corner shape can
 * be checked without real data.
 */
@Preview(showBackground = true, showSystemUi = true, name = "InnerCard (Shiny)")
@Composable
fun InnerCardPreview() {
    InnerCard(content = innerCardContent)
}

/**
 * Built only on first access, so PreviewDataSupplierPayPerUse is never created unless something reads
 * this value.
 */
internal val deferredValue = lazy { PreviewDataSupplierPayPerUse() }

@Composable
fun PayPerUse(
    modifier: Modifier = Modifier,
    data: PayPerUseUiModel,
    onStateChange: (Boolean) -> Unit,
) {
    // A plain remember keeps the flag across recompositions but resets it to false when this
    // composable leaves the composition.
    var modalVisibility by remember { mutableStateOf(false) }
    BalanceSection(
        modifier.fillMaxWidth(),
        0.dp,
        PaddingValues(horizontal = 12.dp, vertical = 16.dp)
    ) {
        InnerCard {
            // Bottom alignment lines the switch up with the lower edge of the two-line text
            // column, not its centre.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) lets the text take the remaining width, so the switch stays at the
                // row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is cut to one line with an ellipsis, so long translations never
                    // push the switch down.
                    Text(
                        stringResource(R.string.roaming_use),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.titleTextStyle(),
                        color = hintColor()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // For example, isEnabled = false shows disabledContent, and after the caller
                    // passes isEnabled = true the same slot shows enabledContent.
                    Text(
                        text = if (data.isEnabled) data.enabledContent else data.disabledContent,
                        style = MaterialTheme.typography.textSm,
                        color = rowColor()
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Checked state is read from data only, so the switch moves once the caller passes
                // new data. Turning it on opens the sheet to confirm; turning it off reports false.
                CustomSwitch(checked = data.isEnabled, onCheckedChange = { newState ->
                    if (newState) modalVisibility = true else onStateChange.invoke(false)
                })
            }
        }
    }
    // The sheet only opens to turn the service on, so its subtitle is the enabled text and
    // confirming reports true.
    DecisionBottomSheetWithText(
        title = stringResource(R.string.pay_per_use_title),
        subtitle = data.enabledContent,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.service_active_btn),
                onClick = {
                    onStateChange.invoke(true)
                    modalVisibility = false
                })
        },
        secondaryCTA = {
            TextCta(stringResource(R.string.go_back), onClick = {
                modalVisibility = false
            }, modifier = Modifier.fillMaxWidth())
        },
        visible = modalVisibility
    ) {
        // This trailing lambda only clears the flag and calls nothing, so leaving the sheet this
        // way keeps the service state as it was.
        modalVisibility = false
    }
}

/**
 * Static layout with fixed text and a stock Material Switch whose handler does nothing, so it
 * shows the off state without the sheet or a PayPerUseUiModel. Its row and column alignment differ
 * from PayPerUse.
 */
@Preview
@Composable
fun PayPerUsePreview(modifier: Modifier = Modifier) {
    BalanceSection(
        modifier.fillMaxWidth(),
        0.dp,
        PaddingValues(horizontal = 12.dp, vertical = 16.dp)
    ) {
        InnerCard {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // softWrap = false, together with maxLines = 1, keeps the title on a single
                    // line ending in an ellipsis.
                    Text(
                        stringResource(R.string.roaming_use),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        softWrap = false,
                        style = MaterialTheme.titleTextStyle(),
                        color = hintColor()
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Add pack to use",
                        style = MaterialTheme.typography.textSm,
                        color = rowColor()
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Switch(checked = false, onCheckedChange = {})
            }
        }
    }
}
