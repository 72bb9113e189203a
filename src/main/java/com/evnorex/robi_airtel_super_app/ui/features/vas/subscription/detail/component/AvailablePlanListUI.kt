/*
 * Shows a titled list of VAS packs as selectable cards and reports taps back to the caller, who
 * owns the selection. AvailablePlanListUI walks the packs in order and marks a card selected when
 * it equals the passed-in pack. AvailablePlanItem draws one card, picking border and fill colours
 * from that flag through pickByTheme, and shows the title, optional trial terms, the price and an
 * optional validity. Both the card and its radio button hand the same pack to the callback, so the
 * caller must pass an updated pack for the highlight to move.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.radio_button.ImageRadioButton
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

/**
 * No selection is stored here; which card is highlighted comes only from the pack argument the
 * caller passes on each composition.
 */
@Composable
fun AvailablePlanListUI(
    modifier: Modifier,
    vasPacks: List<VasPack>,
    pack: VasPack?,
    onVasPackSelect: (VasPack) -> Unit
) {
    TitledContainer(
        modifier = modifier,
        spacing = 16.dp,
        title = {
            Text(text = stringResource(R.string.available_plan_list_title))
        }
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The check uses VasPack equality, so a null pack selects nothing, and if two entries
            // equal pack both are highlighted.
            vasPacks.forEach { vasPack ->
                AvailablePlanItem(
                    pack = vasPack,
                    isSelected = pack?.let { it == vasPack } ?: false,
                    onPackClick = onVasPackSelect
                )
            }
        }
    }
}

@Composable
fun AvailablePlanItem(
    pack: VasPack,
    isSelected: Boolean,
    onPackClick: (VasPack) -> Unit
) {
    // Each pickByTheme call gets two variants. In the first, selection switches between
    // primaryColor and borderColor; in the second, it switches between primaryColor and the plain
    // background.
    val borderColor = pickByTheme(
        colorResource(if (isSelected) R.color.primaryColor else R.color.borderColor),
        if (isSelected) colorResource(R.color.primaryColor) else backgroundColor()
    )

    // Only the first variant tints a selected card with primaryColor_11; the second keeps the
    // plain background whatever the selection.
    val containerColor = pickByTheme(
        if (isSelected) colorResource(R.color.primaryColor_11) else backgroundColor(),
        backgroundColor()
    )

    // Modifier order matters here. Background and border come before padding, so the 12dp inset
    // falls inside the rounded outline, and the click area covers the whole card including its
    // padding.
    Row(
        Modifier
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(16.dp))
            .border(1.dp, borderColor, RoundedCornerShape(16.dp))
            .padding(12.dp)
            .debouncedClickable { onPackClick(pack) },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The radio button reports the same pack as the card, so tapping either one selects it.
        ImageRadioButton(
            selected = isSelected,
            colorValue = R.drawable.ic_radio_checked,
            onClick = { onPackClick(pack) }
        )

        // The weight makes this text column take the width left over after the radio button and
        // the price row, which keep their natural width.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A missing title shows as empty text rather than hiding the line; long titles are cut
            // to two lines with an ellipsis.
            Text(
                text = pack.title ?: "",
                color = hintColor(),
                style = MaterialTheme.typography.textMdSemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The trial line appears only when trialValidity is set. A missing price or trial end
            // date fills its slot in trial_description with an empty string instead of dropping
            // the line.
            pack.trialValidity?.let { trialValidity ->
                Text(
                    text = stringResource(
                        R.string.trial_description,
                        trialValidity.getDisplayValidity(),
                        pack.price?.totalPrice?.formatNumber() ?: "",
                        pack.trialEndAt() ?: ""
                    ),
                    color = rowColor(),
                    style = MaterialTheme.typography.textSm
                )
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
            // With no price, the taka icon still shows next to empty text.
            IconText(
                modifier = Modifier,
                text = pack.price?.totalPrice?.formatNumber() ?: "",
                textColor = hintColor(),
                textStyle = MaterialTheme.typography.textMdLight,
                maxLines = 1,
                iconRes = R.drawable.taka,
                iconTint = hintColor(),
                iconSize = 10.dp,
                position = ImagePosition.PREFIX,
                iconSpacing = 4.dp
            )

            // When there is no validity, the calendar icon and its text are left out entirely.
            pack.validity?.let { validity ->
                IconText(
                    modifier = Modifier,
                    text = validity.getDisplayValidity(),
                    textColor = rowColor(),
                    textStyle = MaterialTheme.typography.textMdMedium,
                    maxLines = 1,
                    iconRes = R.drawable.ic_calendar,
                    iconTint = rowColor(),
                    iconSize = 16.dp,
                    position = ImagePosition.PREFIX,
                    iconSpacing = 10.dp
                )
            }
        }

    }
}

@Preview
@Composable
private fun PreviewAvailablePlanListUI() {
    // An empty list previews just the titled container with no cards.
    AvailablePlanListUI(
        modifier = Modifier,
        vasPacks = emptyList(),
        pack = null,
        onVasPackSelect = {}
    )
}
