/*
 * Maps a usage-history response into a VoiceUiModel. It drops null entries from the item and
 * filter lists and turns missing strings into empty ones. Each item's type is parsed through Gson
 * into VoiceUiModel.Type. Contact is always left null here.
 */
@file:JvmName("VoiceUiModelKt")

package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import java.util.concurrent.CancellationException

fun UsageHistoryResponse.toVoiceUiModel(): VoiceUiModel {
    // A null voice or items list gives an empty list, and null elements are skipped, so [a, null,
    // b] yields two items.
    val items = this.voice?.items?.filterNotNull()?.map { item ->
        VoiceUiModel.Item(
            msisdn = item.msisdn.orEmpty(),
            date = item.date.orEmpty(),
            time = item.time.orEmpty(),
            duration = item.duration.orEmpty(),
            cost = item.cost?.displayString.orEmpty(),
            type = try {
                Gson().fromJson(item.type, VoiceUiModel.Type::class.java)
            } catch (e: Exception) {
                // Cancellation is rethrown so the broad catch does not swallow it; any other
                // failure is logged and leaves type null.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            },
            contact = null,
            filters = item.filter?.filterNotNull() ?: emptyList()
        )
    } ?: emptyList()
    val filters = this.voice?.filters?.filterNotNull() ?: emptyList()
    return VoiceUiModel(
        items = items,
        lastUpdateTitle = voice?.lastUpdateTitle.orEmpty(),
        lastUpdateSubTitle = voice?.lastUpdateSubTitle.orEmpty(),
        filters = filters
    )
}
