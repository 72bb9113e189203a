/*
 * Returns the first embedded airtime item, or null if the chain is null or the list is empty.
 */
@file:JvmName("LoanResponseKt")

package net.solroza.airtelsc.model

fun LoanResponse.getAirtimeDataIfAvailable() : LoanResponse.Item? {
    return this.embedded?.airtime?.let {
        if(it.isEmpty()) null
        else it.first()
    }
}
