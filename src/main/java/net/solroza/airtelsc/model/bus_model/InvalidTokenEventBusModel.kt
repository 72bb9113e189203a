/*
 * Carries one mutable handled flag, false by default and included in equality.
 */
package net.solroza.airtelsc.model.bus_model

data class InvalidTokenEventBusModel(
        var handled: Boolean = false
)
