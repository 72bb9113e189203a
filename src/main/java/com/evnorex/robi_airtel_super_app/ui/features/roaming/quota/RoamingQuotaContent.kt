/*
 * Lays out the body of the roaming quota sheet as one centered column: a heading chosen by the
 * remaining BDT quota, then each quota row, then optional bullet descriptions, then a button that
 * calls gotIt. All content comes from the passed RoamingQuotaUIState, and the column keeps no
 * state of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.BulletTextComponent
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
fun RoamingQuotaContent(
    modifier: Modifier = Modifier,
    quotaUIState: RoamingQuotaUIState,
    gotIt: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A bdtRemainingQuota above zero picks the info text; zero or a negative value picks
        // out_of_quota.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                if (quotaUIState.bdtRemainingQuota > 0) R.string.info else R.string.out_of_quota
            ),
            color = hintColor(),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Only the row at index 1 is highlighted, so with fewer than two quotas no row is
        // highlighted; an empty list draws no rows.
        quotaUIState.quotas.forEachIndexed { index, item ->
            RoamingQuotaItem(
                modifier = Modifier.padding(horizontal = 10.dp),
                highlight = index == 1,
                quota = item
            )
            // Spacers go only between rows: for three quotas, indices 0 and 1 get one and index 2
            // does not.
            if (index < quotaUIState.quotas.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // A null descriptions list skips the bullets entirely, leaving only the fixed 16 dp and 24
        // dp spacers around it.
        quotaUIState.descriptions?.forEachIndexed { index, bulletText ->
            BulletTextComponent(
                modifier = Modifier.padding(horizontal = 10.dp),
                item = bulletText,
                textStyle = MaterialTheme.typography.bodySmall,
                color = rowColor()
            )
            // As with the quota rows, no spacer follows the last bullet, so the gap above the
            // button stays 24 dp.
            if (index < quotaUIState.descriptions.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The button's only action is gotIt, which the popup wires to its dismiss callback.
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            onClick = gotIt,
            text = stringResource(R.string.got_it)
        )
    }
}
