/*
 * Renders a vertically scrolling screen of registered SIMs: a bordered card showing the
 * registered-SIM total, a centered title, every SIM entry stacked with 16dp gaps, and an optional
 * add-SIM footer button. All data and callbacks come from the caller, and nothing here holds
 * state. A tap on an entry passes that entry's SimUiModel back through onSimClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list


import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.displayXsBold

/**
 * The total shown in the card is the caller's string exactly as given and is not worked out from
 * registeredSimList.size, so the two can differ.
 */
@Composable
fun RegisteredSimListContent(
    modifier: Modifier,
    totalRegisteredSim: String,
    registeredSimList: List<SimUiModel>,
    onSimClick: (SimUiModel) -> Unit,
    showFooter: Boolean,
    onFooterClick: () -> Unit,
) {
    // The whole SIM list sits inside a single lazy item, so all entries are composed together
    // rather than one by one as they scroll into view.
    LazyColumn(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            RegisteredSimAmountCard(totalRegisteredSim)
            Spacer(modifier = Modifier.height(16.dp))
            CenteredLabel()
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            SimItemsColumn(registeredSimList, onSimClick)
            Spacer(modifier = Modifier.height(32.dp))
        }
        // The footer item exists only when showFooter is true. Even then, takeIf gives the button
        // the callback only when the size is 15 or less. For example, 15 SIMs passes
        // onFooterClick, while 16 SIMs passes null.
        if (showFooter) {
            item {
                // Adding a new SIM is only offered while at most 15 SIMs are registered
                AddSimButton(onFooterClick.takeIf { registeredSimList.size <= 15 })
            }
        }
    }
}

@Composable
private fun SimItemsColumn(
    simList: List<SimUiModel>,
    onSimClick: (SimUiModel) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A spacer follows every entry except the last. With 3 SIMs, indices 0 and 1 get a spacer
        // and index 2 does not. An empty list draws nothing, but the 32dp spacer after this column
        // still appears.
        simList.forEachIndexed { index, sim ->
            SimItemUi(sim, onSimClick)
            if (index < simList.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Forwards the nullable callback unchanged, so whatever the call site decided about the limit
 * reaches SecondaryOutlinedColoredCta as is.
 */
@Composable
private fun AddSimButton(onClick: (() -> Unit)?) {
    SecondaryOutlinedColoredCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        text = stringResource(R.string.sim_list_add_sim_new_button_text)
    )
}

@Composable
private fun CenteredLabel() {
    // Held to one line, so a long localized title is cut off with an ellipsis instead of wrapping.
    Text(
        text = stringResource(R.string.sim_list_registered_sim_title),
        color = hintColor(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun AmountText(text: String) {
    Text(
        text = text,
        color = hintColor(),
        style = MaterialTheme.typography.displayXsBold
    )
}

/**
 * Public, so it can be reused outside this list. It stacks the label above the amount with a 16dp
 * gap, inside 16dp of padding.
 */
@Composable
fun RegisteredSimAmountCard(amount: String) {
    // Zero elevation keeps the card flat, and its edge comes only from the 1dp divider-colored
    // border.
    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = outlineColor(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, dividerColor())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AmountLabel()
            Spacer(modifier = Modifier.height(16.dp))
            AmountText(amount)
        }
    }
}

@Composable
private fun AmountLabel() {
    Text(
        text = stringResource(R.string.sim_list_balance_label),
        color = rowColor(),
        style = MaterialTheme.secondaryTextStyle()
    )
}
