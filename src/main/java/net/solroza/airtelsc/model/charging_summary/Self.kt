/*
 * Wraps one link target as a plain href string.
 */
package net.solroza.airtelsc.model.charging_summary

data class Self (

        val href: String
)
