package com.evnorex.robi_airtel_super_app.data.api.dto.response.loan

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class LoanResponse(
    @SerializedName("balance") val balance: LoanSection? = null,
    @SerializedName("internet") val internet: LoanSection? = null,
    @SerializedName("minute") val minute: LoanSection? = null,
    @SerializedName("loanProfile") val loanProfile: LoanProfile? = null,
    @SerializedName("loanCredit") val loanCredit: LoanCredit? = null,
) : Parcelable {
    /** The loan offered for the asked amount; its service charge is shown on the pack invoice. */
    @Serializable
    @Parcelize
    data class LoanCredit(
        @SerializedName("serviceCharge") val serviceCharge: Float? = null,
    ) : Parcelable

    /** One kind of loan on offer (balance, internet or minutes) with its choices. */
    @Serializable
    @Parcelize
    data class LoanSection(
        @SerializedName("items") val items: List<LoanDataItem>? = null,
    ) : Parcelable
}
