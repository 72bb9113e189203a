/*
 * Carries card, passport, contact and pack details for one roaming request as Gson-serialized
 * fields, all stored as nullable strings, including amount.
 */
package net.solroza.airtelsc.model.submit_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateRoamingModel(
    @field:Expose
    @field:SerializedName("card_number")
    val card_number: String? = null,
    @field:Expose
    @field:SerializedName("card_holder_name")
    val card_holder_name: String? = null,
    @field:Expose
    @field:SerializedName("card_expiry_date")
    val card_expiry_date: String? = null,
    @field:Expose
    @field:SerializedName("card_type")
    val card_type: String? = null,
    @field:Expose
    @field:SerializedName("bank_code")
    val bank_code: String? = null,
    @field:Expose
    @field:SerializedName("passport_number")
    val passport_number: String? = null,
    @field:Expose
    @field:SerializedName("passport_expiry_date")
    val passport_expiry_date: String? = null,
    @field:Expose
    @field:SerializedName("nationality")
    val nationality: String? = null,
    @field:Expose
    @field:SerializedName("email")
    val email: String? = null,
    @field:Expose
    @field:SerializedName("roaming_pack_id")
    val roaming_pack_id: String? = null,
    @field:Expose
    @field:SerializedName("amount")
    val amount: String? = null
)
