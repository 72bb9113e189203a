/*
 * Hides a bottom sheet and then hands a screen-level action to a shared AutoUserActionConsumer,
 * packaged as a (VasItem) -> Unit so it can be passed wherever an item callback is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

class VasActivateDismissHandler(
    private val consumer: AutoUserActionConsumer<Any?>,
    private val isSheetVisible: MutableState<Boolean>,
    private val isProcessing: MutableState<Boolean>,
    private val viewModel: VasActivateViewModel,
    private val navController: NavHostController,
    private val uriHandler: UriHandler,
    private val context: Context
) : (VasItem) -> Unit {
    override fun invoke(item: VasItem) {
        // Visibility is cleared before binding, so the sheet state is already false when the
        // consumer receives the action.
        isSheetVisible.value = false
        consumer.bindAction(
            vasActivateScreenAction(
                isProcessing = isProcessing, viewModel = viewModel,
                navController = navController, uriHandler = uriHandler, context = context
            )
        )
    }
}
