/*
 * Turns a VAS manage response into rows of a lazy list, as a function object that can be passed
 * wherever a LazyListScope block is expected. Each call to invoke adds either the active items or
 * an empty state, and then an optional block of past subscriptions. Active rows and the footer get
 * the NavHostController, but past rows do not.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasManageResponse

class VasManageListContent(
    private val response: VasManageResponse?,
    private val onAction: () -> Unit,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Dropping nulls and then keeping only a non-empty list turns a null response, a null list
        // or a list of only nulls into null, so a single check covers them all.
        val activeBlock = response?.items
            ?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }

        if (activeBlock == null) {
            // Nothing subscribed: show the empty state, but only once a response has arrived.
            if (response != null) {
                scope.item {
                    VasManageEmptyState(onClick = onAction)
                }
            }
        } else {
            // The header and the footer appear only when there is at least one active item, so
            // they never frame an empty list.
            scope.item {
                VasManageSectionHeader()
            }
            // With a null key, each row is identified by its position, so state held by a row
            // follows its index and not its item.
            scope.items(
                count = activeBlock.size,
                key = null,
            ) { index ->
                VasManageItem(item = activeBlock[index], navController = navController)
            }
            scope.item {
                VasManageFooter(navController = navController)
            }
        }

        val pastBlock = response?.pastSubscriptions
            ?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }

        // The past block does not depend on the active block: with no active items and two past
        // ones, the list shows the empty state, the past header and then two rows.
        if (pastBlock != null) {
            scope.item {
                VasManagePastHeader()
            }
            scope.items(
                count = pastBlock.size,
                key = null,
            ) { index ->
                VasManageItem(item = pastBlock[index])
            }
        }
    }
}
