/*
 * Gson model of one loan history entry, with its fee and principal figures, ids, channel,
 * timestamp and type, exposed as a list item keyed by its loan id.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

import net.solroza.airtelsc.model.ListItem

data class History(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("_embedded")
    val embedded: EmbeddedX?,
    @SerializedName("fee_adjustment")
    val feeAdjustment: Double?,
    @SerializedName("fee_amount")
    val feeAmount: Double?,
    @SerializedName("fee_left")
    val feeLeft: Double?,
    @SerializedName("loan_id")
    val loanId: String?,
    @SerializedName("operation_id")
    val operationId: String?,
    @SerializedName("principal_adjustment")
    val principalAdjustment: Double?,
    @SerializedName("principal_amount")
    val principalAmount: Double?,
    @SerializedName("principal_left")
    val principalLeft: Double?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("type")
    val type: String?
) : ListItem {
    /**
     * Transient, so Gson neither reads nor writes it; a direct constructor call seeds it from
     * type, and callers may overwrite it later.
     */
    @Transient
    var loanType: String? = type

    /**
     * A null loanId hashes to 0, and entries that share a loanId get the same itemId.
     */
    override val itemId: Int get() {
        return loanId.hashCode()
    }
}
