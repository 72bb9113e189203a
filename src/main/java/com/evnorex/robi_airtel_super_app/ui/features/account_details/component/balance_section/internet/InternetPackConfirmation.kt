/*
 * Models which confirmation dialog, if any, an internet pack toggle is showing. Each dialog case
 * carries the pack and the toggle value to apply on confirm.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData

internal sealed interface InternetPackConfirmation {
    /**
     * Resting state; confirming or dismissing a dialog sets the state back to this.
     */
    data object Hidden : InternetPackConfirmation
    data class UsePackDialog(
        val pack: InternetPackItemUiData,
        val isEnabled: Boolean
    ) : InternetPackConfirmation
    data class AutoRenewDialog(
        val pack: InternetPackItemUiData,
        val isEnabled: Boolean
    ) : InternetPackConfirmation
}
