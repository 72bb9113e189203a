/*
 * Pairs a message with a status, both non-null strings.
 */
package net.solroza.airtelsc.model.vasactivation

data class VasActiveOrDeactivateResponse(
        val msg: String,
        val status: String
)
