/*
 * Holds the single self link of a charging summary.
 */
package net.solroza.airtelsc.model.charging_summary

data class Links (

        val self: Self
)
