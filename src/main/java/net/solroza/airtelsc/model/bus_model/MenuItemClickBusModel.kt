/*
 * Wraps a single MenuItem, so two instances are equal when their items match.
 */
package net.solroza.airtelsc.model.bus_model

import net.solroza.airtelsc.utils.MenuItem

data class MenuItemClickBusModel(
        val menuItem: MenuItem
)
