/*
 * Holds one day's prayer timings as Gson reads them: date strings, integer timing values and the
 * nested next and previous dates under "_embedded". Every field is nullable and defaults to null,
 * so a missing key leaves null.
 */
package net.solroza.robisc.model.lifestyle_namaz_timing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NamazTimingWithSingleAppDto(

    @SerializedName("date")
    @Expose
    val date: String? = null,

    @SerializedName("hijri_date")
    @Expose
    val hijriDate: String? = null,

    @SerializedName("asr")
    @Expose
    val asr: Int? = null,

    @SerializedName("dhuhr")
    @Expose
    val dhuhr: Int? = null,

    @SerializedName("_embedded")
    @Expose
    val embedded: Embedded? = null,

    @SerializedName("fajr")
    @Expose
    val fajr: Int? = null,

    @SerializedName("imsak")
    @Expose
    val imsak: Int? = null,

    @SerializedName("isha")
    @Expose
    val isha: Int? = null,

    @SerializedName("maghrib")
    @Expose
    val maghrib: Int? = null,

    @SerializedName("sunrise")
    @Expose
    val sunrise: Int? = null,

    @SerializedName("sunset")
    @Expose
    val sunset: Int? = null
)
