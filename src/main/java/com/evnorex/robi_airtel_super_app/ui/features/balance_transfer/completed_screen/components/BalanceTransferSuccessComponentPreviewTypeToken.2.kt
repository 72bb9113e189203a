package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel

/**
 * Subclassing fixes the type argument so Gson can read it at runtime.
 */
internal class BalanceTransferSuccessComponentPreviewTypeToken :
    TypeToken<BalanceTransferSuccessModel>() {
}
