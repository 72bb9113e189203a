/*
 * Gson model for one bill, filled from the "bill_details" object of BillDetailsNew; every field is
 * a nullable string that stays null when its key is absent.
 */
package net.solroza.airtelsc.model.robicash.billdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillDetails(

    @Expose @SerializedName("name"            ) var name           : String?  = null,
    @Expose @SerializedName("bill_no"         ) var billNo         : String?  = null,
    @Expose @SerializedName("month"           ) var month          : String?  = null,
    @Expose @SerializedName("amount"          ) var amount         : String?  = null,
    @Expose @SerializedName("pay_due"         ) var payDue         : String?  = null,
    @Expose @SerializedName("service_charge"  ) var serviceCharge  : String?  = null,
    @Expose @SerializedName("total"           ) var total          : String?  = null,
    @Expose @SerializedName("mobile_no"       ) var mobileNo       : String?  = null

) : Serializable
