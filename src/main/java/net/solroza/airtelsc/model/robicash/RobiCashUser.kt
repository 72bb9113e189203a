/*
 * User lookup reply; its JSON keys match the property names as written.
 */
package net.solroza.airtelsc.model.robicash

data class RobiCashUser(
    val success: Boolean,
    val customerType: String,
    val registrationStatus: Boolean
)
