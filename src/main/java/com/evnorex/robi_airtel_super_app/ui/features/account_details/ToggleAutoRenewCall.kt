/*
 * Wraps toggleAutoRenew in a suspend lambda that captures the pack and the requested flag. The
 * call runs only when the lambda is invoked and returns its nullable InternetPackToggleResponse.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

internal fun toggleAutoRenewCall(
    viewModel: AccountDetailsViewModel,
    pack: PackItemUiData,
    isAutoRenew: Boolean
): suspend () -> InternetPackToggleResponse? = {
    viewModel.toggleAutoRenew(pack, isAutoRenew)
}
