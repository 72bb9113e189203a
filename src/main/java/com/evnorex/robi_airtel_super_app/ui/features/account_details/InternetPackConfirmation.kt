package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData

/**
 * Sealed type to represent pending confirmation for internet pack toggles
 */
internal sealed interface InternetPackConfirmation {

    /** No confirmation dialog is being shown */
    data object Hidden : InternetPackConfirmation

    /** Confirmation dialog for the use-pack toggle */
    data class UsePackDialog(val item: InternetPackItemUiData, private val enable: Boolean) :
        InternetPackConfirmation

    /** Confirmation dialog for the auto-renew toggle */
    data class AutoRenewDialog(val item: InternetPackItemUiData, private val enable: Boolean) :
        InternetPackConfirmation
}
