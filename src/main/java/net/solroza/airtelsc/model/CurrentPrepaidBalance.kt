/*
 * Gson-mapped model of a prepaid balance response, with top-level extension functions that reach
 * into the nested balance object through null-safe chains. Amounts arrive as strings, and the
 * numeric accessors parse them to Double. They return 0.0 when any link in the chain is null or
 * when parsing throws. The validity accessors hand back the raw string, or null.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Elvis covers a missing embedded, balanceInfo or balanceAmt, so "12.50" gives 12.5 but an absent
 * amount also gives 0.0; callers cannot tell a missing value from a real zero.
 */
fun CurrentPrepaidBalance.currentBalance(): Double =
    try {
        embedded?.balanceInfo?.balanceAmt?.toDouble() ?: 0.0
    } catch (e: Exception) {
        // Parse failures such as "abc" throw NumberFormatException; it is printed, not rethrown,
        // and the accessor falls back to 0.0.
        e.printStackTrace()
        0.0
    }

fun CurrentPrepaidBalance.mainBalance(): Double =
    try {
        embedded?.balanceInfo?.mainBalance?.toDouble() ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }

fun CurrentPrepaidBalance.employeeBalance(): Double =
    try {
        embedded?.balanceInfo?.employeeBalance?.toDouble() ?: 0.0
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }

/**
 * Reads the key spelled "vaildity" exactly as the serialized name declares it, unparsed.
 */
fun CurrentPrepaidBalance.validity(): String? = embedded?.balanceInfo?.vaildity

fun CurrentPrepaidBalance.mainValidity(): String? = embedded?.balanceInfo?.mainBalanceValidity

fun CurrentPrepaidBalance.employeeValidity(): String? = embedded?.balanceInfo?.employeeBalanceValidity

data class CurrentPrepaidBalance(
    @SerializedName("_embedded")
    @Expose
    var embedded: Embedded? = null,
    @SerializedName("_links")
    @Expose
    val links: Links? = null
) {
    // True when the response carries a non-empty employee balance.
    fun isEmp(): Boolean = !embedded?.balanceInfo?.employeeBalance.isNullOrEmpty()

    data class AccountInfo(
        @SerializedName("acct_type")
        @Expose
        val acctType: String? = null,
        @SerializedName("acct_name")
        @Expose
        val acctName: String? = null
    )

    /**
     * Every amount is kept as a String; only the extension functions above convert balance_amt,
     * main_balance and employee_balance to numbers.
     */
    data class BalanceInfo(
        @SerializedName("balance_amt")
        @Expose
        var balanceAmt: String? = null,
        @SerializedName("measure_unit")
        @Expose
        val measureUnit: String? = null,
        @SerializedName("vaildity")
        @Expose
        val vaildity: String? = null,
        @SerializedName("main_balance")
        @Expose
        val mainBalance: String? = null,
        @SerializedName("main_balance_validity")
        @Expose
        val mainBalanceValidity: String? = null,
        @SerializedName("employee_balance")
        @Expose
        val employeeBalance: String? = null,
        @SerializedName("employee_balance_validity")
        @Expose
        val employeeBalanceValidity: String? = null
    )

    /**
     * Mirrors the "_embedded" JSON object; each member stays null when its key is absent.
     */
    data class Embedded(
        @SerializedName("balance_info")
        @Expose
        var balanceInfo: BalanceInfo? = null,
        @SerializedName("last_recharge")
        @Expose
        var lastRecharge: Int? = null,
        @SerializedName("account_info")
        @Expose
        var accountInfo: AccountInfo? = null,
        @SerializedName("roaming_info")
        @Expose
        var roamingInfo: RoamingInfo? = null
    )

    data class RoamingInfo(
        @SerializedName("balance_amt")
        @Expose
        var balanceAmt: String? = null,
        @SerializedName("measure_unit")
        @Expose
        val measureUnit: String? = null,
        @SerializedName("vaildity")
        @Expose
        val vaildity: String? = null
    )
}
