/*
 * Holds the body of a failed API response as Gson parses it. Every field is nullable and mutable,
 * and extra stays a raw JsonElement, so it keeps any JSON shape.
 */
package net.solroza.airtelsc.model

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * type is declared Any?, so its runtime class depends on the JSON value Gson finds there.
 */
data class FailedResponseModel(
        @Expose
        @SerializedName("success")
        var success: Boolean? = null,

        @Expose
        @SerializedName("status")
        var status: Int? = null,

        @Expose
        @SerializedName("additional_status")
        var additionalStatus: String? = null,

        @Expose
        @SerializedName("type")
        var type: Any? = null,

        @Expose
        @SerializedName("reason")
        var reason: String? = null,

        @Expose
        @SerializedName("detail")
        var detail: String? = null,

        @Expose
        @SerializedName("extra")
        var extra: JsonElement? = null) : Serializable
