/*
 * Lays out the body of the e-bill list screen: a column with the bill card when bills exist, then
 * a full-width add-bills button. Row clicks and the button click go straight to the caller's
 * callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
fun EBillListContent(
    modifier: Modifier,
    uiModels: List<EBillUiModel>,
    isRoaming: Boolean,
    onItemClick: (EBillUiModel) -> Unit,
    onCtaClick: () -> Unit
) {
       Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When there are no bills, both the card and its spacer are skipped, so the button moves
        // to the top of the column.
        if (uiModels.isNotEmpty()) {
            EBillListCardComponent(
                uiModels = uiModels,
                onItemClick = onItemClick,
                isRoaming=isRoaming
            )
            Spacer(modifier = Modifier.height(26.dp))
        }
           // The button sits outside the check, so it shows in both cases. Its contentPadding
           // gives 12 dp above and below the label with no side inset, while fillMaxWidth
           // stretches it across the column.
           PrimaryCta(
            text = stringResource(R.string.add_bills),
            modifier = Modifier.fillMaxWidth(),
            onClick = onCtaClick,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        )

    }
}
