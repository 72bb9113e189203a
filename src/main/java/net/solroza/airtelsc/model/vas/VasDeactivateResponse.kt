/*
 * Holds the msg and status returned after deactivating a VAS.
 */
package net.solroza.airtelsc.model.vas

data class VasDeactivateResponse(
    val msg: String,
    val status: String
)
