/*
 * Describes a VAS category with a required display name, id and name.
 */
package net.solroza.airtelsc.model.vas

data class VasCategory(
    val display_name: String,
    val id: Int,
    val name: String
)
