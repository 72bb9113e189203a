/*
 * Gson model of a creation reply: success flag, numeric status, and text for additional status,
 * reason and detail.
 */
package net.solroza.airtelsc.model.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Type is Any?, so Gson fills it with whatever JSON shape arrives, such as a string, number, map
 * or list.
 */
data class CreateRoamingEmployeeResponse(

    @field:Expose

    @field:SerializedName("success")

    private var success: Boolean? = null,

    @field:Expose

    @field:SerializedName("status")

    private val status: Int? = null,

    @field:Expose

    @field:SerializedName("additional_status")

    private val additionalStatus: String? = null,

    @field:Expose

    @field:SerializedName("type")

    private val type: Any? = null,

    @field:Expose

    @field:SerializedName("reason")

    private val reason: String? = null,

    @field:Expose

    @field:SerializedName("detail")

    private val detail: String? = null
)
