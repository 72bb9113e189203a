package net.solroza.airtelsc.model.secondary_account

import com.google.gson.annotations.SerializedName

/** The signed-in number (primary) and the secondary numbers linked to it. */
data class SecondaryAccount(
    @SerializedName("info")
    val info: Info? = null
) {
    data class Info(
        @SerializedName("primary")
        val primary: Account? = null,
        @SerializedName("accounts")
        val accounts: List<Account>? = null
    )

    data class Account(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("alternate_name")
        val alternateName: String? = null,
        @SerializedName("msisdn")
        val msisdn: String? = null,
        @SerializedName("avatar_path")
        val avatarPath: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        /** prepaid / postpaid: what GlobalVariable.token holds for the account once it is switched to. */
        @SerializedName("msisdn_type")
        val msisdnType: String? = null
    )
}
