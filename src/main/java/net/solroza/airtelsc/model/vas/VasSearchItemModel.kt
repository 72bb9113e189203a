/*
 * Each field defaults to an empty string but is still nullable, so callers must handle null.
 */
package net.solroza.airtelsc.model.vas

data class VasSearchItemModel(
    val vasId: String? = "",
    val vasName: String? = "",
    val vasDescription: String? = "",
    val vasUrl: String? = "",
    val buttonType: String? = "",
    val packageName: String? = ""
)
