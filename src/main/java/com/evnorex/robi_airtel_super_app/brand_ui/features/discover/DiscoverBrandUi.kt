/*
 * Empty namespace object for discover brand UI values, with no members.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.discover

object DiscoverBrandUi {
}
