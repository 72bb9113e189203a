/*
 * Holds the request section of a roaming status reply, with Gson's SerializedName mapping
 * snake_case JSON keys to these properties. Every field is nullable, so callers must handle null
 * for any of them.
 */
package net.solroza.airtelsc.model.roaming_status

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any property added
 * here must also be of a parcelable type.
 */
@Parcelize
data class Request(
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("deposit_amt")
    val depositAmt: Double?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("limit")
    val limit: Double?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("msisdn_brand")
    val msisdnBrand: String?,
    @SerializedName("msisdn_type")
    val msisdnType: String?,
    @SerializedName("transaction_status")
    val transactionStatus: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("passport_expiry_date")
    val passportExpiryDate: String?,
    @SerializedName("passport_number")
    val passportNumber: String?,
    @SerializedName("request_status")
    val requestStatus: String?,
    @SerializedName("roaming_pack_id")
    val roamingPackId: String?,
    @SerializedName("status_details")
    val statusDetails: String?
) : Parcelable
