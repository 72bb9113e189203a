/*
 * Bill lookup reply wrapping BillDetails with success, error and status fields; Gson leaves any
 * absent key null.
 */
package net.solroza.airtelsc.model.robicash.billdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillDetailsNew(

    @Expose @SerializedName("success"      ) var success      : Boolean?    = null,
    @Expose @SerializedName("bill_details" ) var billDetails  : BillDetails? = null,
    @Expose @SerializedName("errorMessage" ) var errorMessage : String?     = null,
    @Expose @SerializedName("errorCode"    ) var errorCode    : String?     = null,
    @Expose @SerializedName("status"       ) var status       : String?     = null

) : Serializable
