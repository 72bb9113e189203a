/*
 * Holds one quick-link tile with value-based equality over its icon, title, event title and
 * deeplink.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

class UiQuickLink(
    val icon: Images,
    val title: String,
    val tileForEvent: String,
    val deeplink: Link
) {

    /**
     * Two links are equal only when all four properties are equal, which uses the equals methods
     * of Images and Link.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiQuickLink) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (deeplink != other.deeplink) return false
        if (tileForEvent != other.tileForEvent) return false
        return true
    }

    /**
     * The hash uses the same four properties as equals, combined with factor 31, so equal links
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + tileForEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiQuickLink(title=$title, icon=$icon, deeplink=$deeplink, tileForEvent=$tileForEvent)"
    }
}
