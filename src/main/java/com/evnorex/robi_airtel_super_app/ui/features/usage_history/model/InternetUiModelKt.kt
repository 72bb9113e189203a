/*
 * Maps the internet section of a usage history response into an InternetUiModel, with one row per
 * response item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse

fun UsageHistoryResponse.toInternetUiModel(): InternetUiModel {
    // A missing internet section or item list gives an empty model, while a null item still
    // becomes a row of empty strings.
    return InternetUiModel(
        items = this.internet?.items?.map { item ->
            InternetUiModel.Item(
                title = item?.title ?: "",
                date = item?.date ?: "",
                time = item?.time ?: "",
                amount = item?.data ?: "",
                cost = item?.cost?.displayString ?: ""
            )
        } ?: emptyList()
    )
}
