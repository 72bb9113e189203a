/*
 * Carries only a nullable url, which defaults to null.
 */
package net.solroza.airtelsc.model.bus_model

data class WinClickBusModel(
        val url: String? = null
)
