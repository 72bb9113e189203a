/*
 * The answer of sign-in and customer lookups: the customer, a message and, from sign-in, a token.
 */
package com.elvotec.bingemini.model.customer

data class CustomerInformationModel(
    var is_success: Boolean = false,
    var message: String? = null,
    var customer: Customer? = null,
    /** A sign-in's session token. */
    var token: String? = null
) {
    /**
     * Renamed for the JVM so it does not clash with the property getter.
     */
    @JvmName("isSuccessful")
    fun is_success(): Boolean = is_success
}
