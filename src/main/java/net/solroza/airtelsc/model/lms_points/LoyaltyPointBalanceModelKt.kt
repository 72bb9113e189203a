/*
 * Returns the first bucket's balance, or 0 when the status is not "Success" or there is no
 * balance.
 */
@file:JvmName("LoyaltyPointBalanceModelKt")

package net.solroza.airtelsc.model.lms_points

fun LoyaltyPointBalanceModel.pointAmount(): Int {
    if (!this.didGetSuccessResponse()) {
        return 0
    }
    return this.loyaltyPoints?.firstOrNull()?.pointBalance ?: 0
}

fun LoyaltyPointBalanceModel.didGetSuccessResponse(): Boolean {
    // A null status counts as failure, and the match is case-sensitive.
    return this.statusMessage.orEmpty() == "Success"
}
