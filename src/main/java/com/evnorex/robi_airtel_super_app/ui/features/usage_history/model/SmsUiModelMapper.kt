/*
 * Converts a usage-history response into an SmsUiModel by copying each non-null SMS entry into an
 * Item, with missing strings becoming empty strings and missing lists becoming empty lists.
 */
@file:JvmName("SmsUiModelKt")

package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import java.util.concurrent.CancellationException

fun UsageHistoryResponse.toSmsUiModel(): SmsUiModel {
    val smsData = this.sms

    return SmsUiModel(
        items = smsData?.items?.filterNotNull()?.map { item ->
            val msisdn = item.msisdn ?: ""

            // Unknown or malformed types are logged and mapped to null
            val type = try {
                // Gson turns the raw type string into the enum by matching it against the
                // SerializedName values.
                Gson().fromJson(
                    item.type,
                    SmsUiModel.Type::class.java
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine is not swallowed as a
                // parse failure.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }

            val date = item.date ?: ""
            val time = item.time ?: ""

            val costInfo = item.cost
            // Only the display form of the cost is kept, and an absent cost becomes an empty
            // string.
            val cost = costInfo?.displayString ?: ""

            val balanceType = item.balanceType ?: ""

            val filters = item.filter?.filterNotNull() ?: emptyList()

            // This mapper always leaves contact null.
            SmsUiModel.Item(
                msisdn = msisdn,
                type = type,
                date = date,
                time = time,
                cost = cost,
                balanceType = balanceType,
                contact = null,
                filters = filters
            )
        } ?: emptyList(),

        filters = smsData?.filters?.filterNotNull() ?: emptyList()
    )
}
