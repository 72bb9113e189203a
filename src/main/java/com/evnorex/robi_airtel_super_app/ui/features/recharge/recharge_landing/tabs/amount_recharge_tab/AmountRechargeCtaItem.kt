/*
 * Draws the "recharge for another number" button that sits below the amount rows. The class keeps
 * the click callback and two State handles. Its LazyItemScope invoke reads both states through
 * canAddRechargeNumber while composing, so the button's handler follows the current breakdowns and
 * recharge info on each recomposition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse

class AmountRechargeCtaItem(
    private var onContinueClick: () -> Unit,
    private var breakdowns: State<Map<Int, Breakdown>>,
    private var rechargeDataState: State<RechargeInfoResponse?>
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The handler becomes null whenever canAddRechargeNumber returns false. For example,
            // with maxAllowedRechargeNumber 3 and three breakdowns, null is passed. It is also
            // null while the recharge info is still null, or while any breakdown is flagged with
            // an error.
            SecondaryOutlinedColoredCta(
                onClick = if (canAddRechargeNumber(breakdowns, rechargeDataState)) onContinueClick else null,
                text = stringResource(id = R.string.recharge_for_another_number),
                leadingIcon = R.drawable.ic_add_recharge_number,
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                )
            )
        }
    }
}
