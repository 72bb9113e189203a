/*
 * Carries one BottomNavItems value as an immutable, value-compared data object.
 */
package net.solroza.airtelsc.model.bus_model

import net.solroza.airtelsc.utils.BottomNavItems

data class BottomNavItemBusModel(
        val bottomNavItem: BottomNavItems
)
