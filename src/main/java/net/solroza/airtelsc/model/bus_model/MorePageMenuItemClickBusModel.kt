/*
 * Wraps one MorePageMenuKey in a data class for value equality.
 */
package net.solroza.airtelsc.model.bus_model

import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey

data class MorePageMenuItemClickBusModel(
        val menuKey: MorePageMenuKey
)
