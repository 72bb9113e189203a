/*
 * Wraps useThisPack in a suspend lambda that captures the pack and the flag. Nothing runs until
 * the lambda is invoked, and each invocation calls useThisPack again and returns its nullable
 * InternetPackToggleResponse.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

internal fun packUseToggleCall(
    viewModel: AccountDetailsViewModel,
    pack: PackItemUiData,
    isEnabled: Boolean
): suspend () -> InternetPackToggleResponse? = {
    viewModel.useThisPack(pack, isEnabled)
}
