/*
 * Lowercase names equal the serialized strings; renaming a constant breaks decoding links.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.common

import kotlinx.serialization.Serializable

/** How a Link is opened. */
@Serializable
enum class LinkType {
    in_app,
    in_app_browser,
    external_browser,
    internal_tab,
    in_page,
    email,
    dial,
}
