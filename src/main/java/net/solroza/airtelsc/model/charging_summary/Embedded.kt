/*
 * Maps each summary key to its Details entry, one entry per key.
 */
package net.solroza.airtelsc.model.charging_summary

data class Embedded (

        val summary: Map<String,Details>
)
