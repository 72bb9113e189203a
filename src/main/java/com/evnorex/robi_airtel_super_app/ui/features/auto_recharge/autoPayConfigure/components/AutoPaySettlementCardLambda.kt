/*
 * Composes the settlement card for a dropdown-type monthly settlement with two day options, a zero
 * bill amount and the debit condition set as settled, with no-op toggle and selection callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.SettlementOptionType

internal class AutoPaySettlementCardLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // selectedDateItem is a separate object built with the first option's id "1" and its
        // title. Because the callbacks are empty, toggling or picking never changes any of these
        // values.
        AutoPaySettlementCard(
            settlement = Settlement(
            type = SettlementOptionType.DROPDOWN,
            key = "monthly",
            label = "Monthly Settlement",
            items = listOf(DropdownItem(
                id = "1",
                title = "1st of month",
            ), DropdownItem(
                id = "15",
                title = "15th of month",
            ))
            ),
            mobileBillAmount = 0,
            isDebitSettled = true,
            selectedDateItem = DropdownItem(
            id = "1",
            title = "1st of month",
            ),
            onDebitConditionToggle = {
            },
            onDateSelected = {
            },
        )
    }
}
