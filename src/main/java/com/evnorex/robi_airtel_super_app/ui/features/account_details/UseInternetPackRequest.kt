package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.InternetPackToggleResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData

/**
 * Calls [AccountDetailsViewModel.useInternetPack] and returns its result.
 */
suspend fun useInternetPackRequest(
    viewModel: AccountDetailsViewModel,
    pack: InternetPackItemUiData,
    isEnabled: Boolean
): InternetPackToggleResponse? = viewModel.useThisPack(pack, isEnabled)
