/*
 * Lays out the modify screen for one existing auto-pay entry and holds no state of its own. A
 * scaffold with a title and a back action wraps a column with a hint text, a card built from the
 * given AutoPayItem, and a row with Delete and Update buttons. Every user action goes straight out
 * through the three callbacks, so the caller decides what back, delete and update do.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCard
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel

@Composable
fun AutoPayModifyExistingComposable(
    modifier: Modifier,
    autoPayItem: AutoPayItem,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onBack: () -> Unit
) {
    // The content lambda's modifier shadows the outer parameter, so the column uses the modifier
    // the scaffold supplies, while the outer one styles the scaffold itself.
    CommonScaffold(
        title = stringResource(R.string.auto_recharge_modify_title),
        modifier = modifier,
        onBack = onBack,
    ) { modifier ->
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.auto_recharge_create_for_desc),
                color = hintColor(),
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(Modifier.height(16.dp))

            // The item is mapped to the card's UI model on every recomposition, and the card sees
            // only that model, not the raw item.
            AutoPayItemCard(
                uiModel = AutoPayItemCardUIModel.fromAutoPayItem(autoPayItem = autoPayItem)
            )

            Spacer(Modifier.height(24.dp))

            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons have weight 1f in a row spaced by 12dp, so they split the width
                // evenly. Delete only calls onSecondaryClick and deletes nothing here.
                TextCta(
                    text = stringResource(R.string.delete),
                    onClick = onSecondaryClick,
                    modifier = Modifier.weight(1f)
                )
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = onPrimaryClick,
                    text = stringResource(R.string.update),
                )
            }
        }
    }
}
