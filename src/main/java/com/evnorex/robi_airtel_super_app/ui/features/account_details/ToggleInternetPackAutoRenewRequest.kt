package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData

/**
 * Calls [AccountDetailsViewModel.toggleInternetPackAutoRenew] and returns its result.
 */
suspend fun toggleInternetPackAutoRenewRequest(
    viewModel: AccountDetailsViewModel,
    pack: InternetPackItemUiData,
    isAutoRenew: Boolean,
): InternetPackToggleResponse? = viewModel.toggleAutoRenew(pack, isAutoRenew)
