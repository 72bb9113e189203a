/*
 * Wraps an item-specific action in a (VasItem) -> Unit so callers can pass it as a click callback;
 * each call builds a fresh action for the clicked item with vasActivateItemAction and binds it to
 * the shared AutoUserActionConsumer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class VasActivateItemHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val viewModel: VasActivateViewModel,
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val selectedItemState: MutableState<VasItem?>,
    private val showErrorState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) : (VasItem) -> Unit {
    override fun invoke(item: VasItem) {
        // The three MutableState holders are shared with the caller, so whatever the built action
        // writes to them is seen by the screen that owns them.
        consumer.bindAction(
            vasActivateItemAction(
                viewModel = viewModel, item = item, navController = navController, uriHandler = uriHandler,
                context = context, selectedItemState = selectedItemState, showErrorState = showErrorState,
                pendingState = pendingState
            )
        )
    }
}
