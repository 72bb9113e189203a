/*
 * Gson model of a reply holding category, error message, operator id, result code and a nullable
 * list of TransferRecord entries.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RobiElitePointResponse(
    @SerializedName("Category")
    @Expose
    val category: String,
    @SerializedName("ErrorMessage")
    @Expose
    val errorMessage: String,
    @SerializedName("OperatorId")
    @Expose
    val operatorId: Int,
    @SerializedName("ResultCode")
    @Expose
    val resultCode: String,
    @SerializedName("TransferRecords")
    @Expose
    val transferRecords: List<TransferRecord>?
)
