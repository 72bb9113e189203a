/*
 * Names which minute-pack confirmation sheet is open: none, the use-pack sheet or the auto-renew
 * sheet, the last two carrying the chosen pack and an isEnabled flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

sealed interface MinutePackConfirmation {
    data object Hidden : MinutePackConfirmation

    data class UsePackDialog(val pack: PackItemUiData, val isEnabled: Boolean) :
        MinutePackConfirmation

    data class AutoRenewDialog(val pack: PackItemUiData, val isEnabled: Boolean) :
        MinutePackConfirmation
}
