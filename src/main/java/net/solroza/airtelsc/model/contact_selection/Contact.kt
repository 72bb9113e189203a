/*
 * Parcelable contact holding one display name and its phone numbers.
 */
package net.solroza.airtelsc.model.contact_selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contact(val name: String, val numbers: List<String>) : Parcelable
