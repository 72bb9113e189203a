/*
 * Builds the body of a SIM detail screen: the SIM row from SimItemUi, a hint naming the brand, a
 * lazy list of advantages and a row of two buttons, stacked top to bottom with 24 dp gaps between
 * them. SimDetailContent takes all the data and both click callbacks and hands them down. None of
 * these composables keeps state of its own, so the screen is redrawn only from the model and list
 * it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.common.base.hintTextStyle
import com.google.common.base.infoTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimAdvantageUiModel
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.SimItemUi
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel

@Composable
fun SimDetailContent(
    modifier: Modifier,
    simUiModel: SimUiModel,
    advantageUiModels: List<SimAdvantageUiModel>,
    onPrimaryClick: () -> Unit,
    onTextClick: () -> Unit,
) {
    // Only this outer Column gets the caller's modifier; the children use their own defaults.
    Column(modifier = modifier) {
        SimItemUi(simUiModel)

        Spacer(modifier = Modifier.size(24.dp))

        PrimaryHint()

        Spacer(modifier = Modifier.size(24.dp))

        SimAdvantageList(advantageUiModels)

        Spacer(modifier = Modifier.size(24.dp))

        ActionButtons(onPrimaryClick, onTextClick)
    }
}

@Composable
fun PrimaryHint() {
    // The brand name string is resolved first and placed into the hint's format argument.
    Text(
        text = stringResource(R.string.label_advantage_hint, stringResource(R.string.brand_name)),
        color = hintColor(),
        style = MaterialTheme.hintTextStyle
    )
}

@Composable
fun SimAdvantageList(advantageUiModels: List<SimAdvantageUiModel>) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Rows are built by index; an empty list draws no rows, and the index stays below the list
        // size.
        items(advantageUiModels.size) { index ->
            SimAdvantageItem(advantageUiModels[index])
        }
    }
}

@Composable
fun InfoText(color: Color) {
    // The notice is centered, and the caller chooses its color.
    Text(
        text = stringResource(R.string.label_moved_data_notice),
        color = color,
        textAlign = TextAlign.Center,
        style = MaterialTheme.infoTextStyle
    )
}

@Composable
fun ActionButtons(onPrimaryClick: () -> Unit, onTextClick: () -> Unit) {
    // Both buttons take weight 1f, so they split the row width equally, with the text button
    // placed first.
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        TextCta(modifier = Modifier.weight(1f), onClick = onTextClick) {
            Text(text = stringResource(R.string.label_move_to_another_operator))
        }
        PrimaryCta(
            modifier = Modifier.weight(1f),
            onClick = onPrimaryClick,
            text = stringResource(R.string.label_register, stringResource(R.string.brand_name))
        )
    }
}
