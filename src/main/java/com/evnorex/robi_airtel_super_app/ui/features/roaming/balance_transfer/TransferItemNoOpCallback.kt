/*
 * A transfer item callback that does nothing, for callers that must pass a handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel

val transferItemNoOpCallback: (TransferItemUiModel) -> Unit = {}
