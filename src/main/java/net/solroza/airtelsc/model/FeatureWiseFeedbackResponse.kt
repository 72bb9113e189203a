/*
 * Gson model of a feature's feedback prompt, read through the @Expose fields under the listed JSON
 * keys. The top-level strings and elitePoint default to empty and zero, so absent keys read as
 * blank values, while questions defaults to null.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeatureWiseFeedbackResponse(

    @Expose
    @SerializedName("feature_type")
    val featureType: String = "",

    @Expose
    @SerializedName("elite_point")
    val elitePoint: Int = 0,

    @Expose
    @SerializedName("title_en")
    val titleEn: String = "",

    @Expose
    @SerializedName("title_bn")
    val titleBn: String = "",

    @Expose
    @SerializedName("subtitle_en")
    val subtitleEn: String = "",

    @Expose
    @SerializedName("subtitle_bn")
    val subtitleBn: String = "",

    @Expose
    @SerializedName("questions")
    val questions: List<Question>? = null

) {
    /**
     * Unlike the outer fields, every question field defaults to null when its key is absent.
     */
    data class Question(

        @Expose
        @SerializedName("title_en")
        val titleEn: String? = null,

        @Expose
        @SerializedName("title_bn")
        val titleBn: String? = null,

        @Expose
        @SerializedName("id")
        val id: Int? = null
    )
}
