/*
 * Parcelable pairing of a contact name with a recharged number and amount, all non-null.
 */
package net.solroza.airtelsc.model.contact_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentRechargeContact(
    val name: String,
    val number: String,
    val amount: String
) : Parcelable
