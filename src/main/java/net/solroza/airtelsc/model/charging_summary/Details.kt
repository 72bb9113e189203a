/*
 * One charging summary entry: a name paired with its cost as text.
 */
package net.solroza.airtelsc.model.charging_summary

data class Details (

        val cost: String,
        val name: String
)
