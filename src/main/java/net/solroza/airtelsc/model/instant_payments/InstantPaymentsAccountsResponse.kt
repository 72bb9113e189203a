/*
 * Gson model wrapping the payment_accounts list from the accounts response; the list is null when
 * absent.
 */
package net.solroza.airtelsc.model.instant_payments

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InstantPaymentsAccountsResponse(
    @Expose
    @SerializedName("payment_accounts")
    val paymentAccounts: ArrayList<PaymentAccount>? = null,
)
