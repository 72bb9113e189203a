/*
 * Packs two unrelated callbacks into one function object, and a mode set by the constructor picks
 * which one runs. Mode 0 fills a LazyListScope with bill rows separated by dividers, the same way
 * BillsCardComponent does. Mode 1 sets up a NavOptionsBuilder so navigation pops back to a given
 * destination, keeps a single top copy and may restore state. The untyped first, second and flag
 * fields are cast back on each call, so each mode depends on its constructor having stored the
 * matching types.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda

/**
 * Shared function object: mode 0 fills the bills list of a LazyColumn,
 * mode 1 sets the navigation options (pop up to, single top, restore state).
 */
class BillsListNavLambda private constructor(
    private val mode: Int,
    private val first: Any,
    private val second: Any?,
    private val flag: Boolean
) : (Any?) -> Unit {

    /**
     * Selects mode 1: first holds the controller, second the optional pop up id and flag the
     * restore state choice.
     */
    constructor(navController: NavController, popUpToId: Int?, restoreState: Boolean) :
        this(1, navController, popUpToId, restoreState)

    constructor(bills: List<Bill>, onItemClick: (Bill) -> Unit, isRoaming: Boolean) :
        this(0, bills, onItemClick, isRoaming)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Any mode other than 0 takes the navigation branch.
        when (mode) {
            0 -> {
                val bills = first as List<Bill>
                val onItemClick = second as (Bill) -> Unit
                (arg as LazyListScope).itemsIndexed(bills) { index, item ->
                    BillItem(bill = item, isRoaming = flag, clickable = onItemClick)
                    if (index < bills.size - 1) {
                        Divider(color = dividerColor())
                    }
                }
            }
            else -> {
                val builder = arg as NavOptionsBuilder
                val navController = first as NavController
                navController.graph.findStartDestination().toString()
                val popUpToId = second as Int?
                // Falls back to the graph's start destination when no target id is given
                builder.popUpTo(
                    popUpToId ?: navController.graph.findStartDestination().id,
                    RoamingSuccessNavLambda(26) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                builder.restoreState = flag
            }
        }
    }
}
