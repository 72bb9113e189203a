package com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The numbers linked to the account, how many may be linked, and the accounts it is linked under. */
@Serializable
@Parcelize
data class LinkedAccountResponse(
    @SerializedName("linked_accounts") val linkedAccounts: List<LinkedAccount>? = null,
    @SerializedName("max_linked_account") val maxLinkedAccount: Int? = null,
    @SerializedName("parent_accounts") val parentAccounts: List<ParentAccount>? = null,
) : Parcelable
