/*
 * Top-level Gson result: the "times" array of daily timings, which falls back to an empty list
 * when the key is absent.
 */
package net.solroza.robisc.model.lifestyle_namaz_timing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NamazTimingResponse(
    @SerializedName("times")
    @Expose
    val times: List<NamazTimingWithSingleAppDto> = emptyList()
)
