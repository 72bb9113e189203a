package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.completed_screen.components

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceItem

/** Gson type token for [BalanceItem]. */
internal class TransferItemComponentPreviewInlinedFromJson1 : TypeToken<BalanceItem>()
