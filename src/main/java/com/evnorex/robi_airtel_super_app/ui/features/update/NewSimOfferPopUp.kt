/*
 * Shows a full-height modal bottom sheet with a title from a PopUpUiModel, a fixed illustration
 * and a row of buttons built from the model's button list. NewSimOfferPopUp owns the sheet state
 * and passes the model down to PopUpContent, which lays out the content and hands the buttons to
 * ButtonRow. Each rendered button reports a tap by passing its own Button back through
 * onSecondaryClick or onPrimaryClick. Closing by swipe, scrim tap or back goes only to onDismiss.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displaySmKhand
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewSimOfferPopUp(
    popUpUiModel: PopUpUiModel,
    onSecondaryClick: (Button) -> Unit,
    onPrimaryClick: (Button) -> Unit,
    onDismiss: () -> Unit,
) {

    // Skipping the partial state makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The button callbacks never call onDismiss, so if a button tap should close the sheet, the
    // caller has to stop composing it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = secondaryColor(),
    ) {
        // This padding reaches the inner Column, not the outer Box, so it insets only the title,
        // image and buttons.
        PopUpContent(
            modifier = Modifier.padding(top = 12.dp, bottom = 40.dp),
            model = popUpUiModel,
            onSecondaryClick = onSecondaryClick,
            onPrimaryClick = onPrimaryClick,
        )
    }

}

@Composable
private fun PopUpContent(
    modifier: Modifier,
    model: PopUpUiModel,
    onSecondaryClick: (Button) -> Unit,
    onPrimaryClick: (Button) -> Unit,
) {
    // The Box gets a bare Modifier on purpose, so the caller's padding lands on the Column inside
    // it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title is shown as empty text, so the Text stays in the layout instead of
            // being dropped.
            Text(
                text = model.title.orEmpty(),
                color = hintColor(),
                style = MaterialTheme.typography.displaySmKhand.copy(
                    fontWeight = FontWeight.ExtraBold,
                )
            )

            // The negative offset draws the image 32dp higher without changing its layout size, so
            // the buttons keep their measured spot.
            Image(
                painter = painterResource(R.drawable.illus_puk_enter),
                contentDescription = null,
                modifier = Modifier
                    .width(396.dp)
                    .height(274.dp)
                    .offset(y = (-32).dp)
            )

            // The 30dp inset on each side narrows the space the weighted buttons split.
            ButtonRow(
                modifier = Modifier.padding(horizontal = 30.dp),
                buttons = model.buttons,
                onSecondaryClick = onSecondaryClick,
                onPrimaryClick = onPrimaryClick,
            )
        }
    }
}

@Composable
private fun ButtonRow(
    modifier: Modifier,
    buttons: List<Button>?,
    onSecondaryClick: (Button) -> Unit,
    onPrimaryClick: (Button) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null list leaves the row empty. Every rendered button takes weight 1f, so they share
        // the width evenly: two buttons each get half of the row inside the 30dp insets.
        buttons?.forEach {
            // Types other than Secondary and Primary draw nothing and take no weight, so only the
            // rendered buttons divide the row.
            when (it.type) {
                ButtonType.Secondary -> TextCta(
                    modifier = Modifier.weight(1f),
                    onClick = { onSecondaryClick(it) },
                ) {
                    // Capping the label at one ellipsized line keeps a long label from making this
                    // button taller than its neighbour.
                    Text(
                        text = it.label.orEmpty(),
                        color = rowColor(),
                        style = MaterialTheme.buttonTextStyle(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // A null label becomes an empty string, so the button still shows, just without
                // text.
                ButtonType.Primary ->
                    PrimaryCta(
                        modifier = Modifier.weight(1f),
                        onClick = { onPrimaryClick(it) },
                        text = it.label.orEmpty(),
                    )

                else -> {}
            }
        }
    }
}
