/*
 * Pairs a menu item with its type in one immutable value.
 */
package net.solroza.airtelsc.model.adapter_custom_model

import net.solroza.airtelsc.utils.MenuItem
import net.solroza.airtelsc.utils.MenuItemType

data class MenuAdapterModel(
    val menuItemType: MenuItemType,
    val menuItem: MenuItem
)
