/*
 * Top-level charging summary: embedded entries, a self link, and count and total.
 */
package net.solroza.airtelsc.model.charging_summary

data class ChargingSummary (

        val _embedded: Embedded,
        val _links: Links,
        val count: Int,
        val total: Int
)
