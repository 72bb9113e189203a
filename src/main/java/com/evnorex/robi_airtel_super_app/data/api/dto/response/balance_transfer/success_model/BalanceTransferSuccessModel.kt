/*
 * Describes a balance transfer result that Gson fills from the JSON keys named in each annotation,
 * that kotlinx serialization can also read, and that Android can pass between components as a
 * Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a response that omits any key still builds an
 * instance; transactionAmount is an Int, while both balances and the service fee are Doubles.
 */
@Serializable
@Parcelize
data class BalanceTransferSuccessModel(

	@field:SerializedName("currentBalance")
	val currentBalance: Double? = null,

	@field:SerializedName("items")
	val items: List<BalanceItem>? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("previousBalance")
	val previousBalance: Double? = null,

	@field:SerializedName("totalServiceFee")
	val totalServiceFee: Double? = null,

	@field:SerializedName("transactionAmount")
	val transactionAmount: Int? = null,

	@field:SerializedName("transferStatus")
	val transferStatus: String? = null
) : Parcelable
