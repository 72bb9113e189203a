/*
 * Holds one subscription pack as the API returns it, with its price, validity and renewal
 * settings. Every parameter has a default, so Kotlin also gives the class a no-argument
 * constructor.
 */
package com.elvotec.bingemini.model

/** A pack the customer can buy or has bought. */
data class ActiveSubscription(
    val id: Int = 0,
    val title: String = "",
    val data_pack_name: String? = null,
    val display_amount: Double = 0.0,
    val charge_amount: Double = 0.0,
    val no_of_validity_days: Int = 0,
    val auto_renewal: Int = 0,
    val payment_mode: String? = null,
    val expiry_date: String? = null,
    val packageInfo: PackageInfo = PackageInfo()
) {
    /**
     * Nested pack details; both fields may be null.
     */
    data class PackageInfo(
        val title: String? = null,
        val payment_mode: String? = null
    )
}
