/*
 * Converts a namaz timing response into mapped entries, keeps them in ApiManager and
 * PreferenceManager, then notifies ApiManager.namazTimingCallback with the same list.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingResponse
import retrofit2.Response

fun handleNamazTimingResponse(response: Response<NamazTimingResponse>) {
    if (response.isSuccessful) {
        val namazTiming = response.body()

        // Each entry of times goes through NamazTimingMapper, and a missing body or times list
        // yields an empty list rather than null.
        ApiManager.namazTimings = namazTiming?.times?.map { NamazTimingMapper.map(it) } ?: emptyList()

        PreferenceManager.namazTimingList = ApiManager.namazTimings

        ApiManager.namazTimingCallback?.invoke(LiveDataModel(isSuccess = true, data = ApiManager.namazTimings))
    } else {
        // Failure passes the HTTP status code, such as 404, as errorCode.
        ApiManager.namazTimingCallback?.invoke(
            LiveDataModel(
                isSuccess = false,
                errorCode = response.code()
            )
        )
    }
}
