/*
 * Bundles three callbacks of the migration landing screen into one function object whose three
 * captured values mean different things for each kind. For kind 0, first is a user action
 * consumer, second the view model and third a dialog state. For kind 1, first is a callback,
 * second the nav controller and third the dialog data. For any other kind, first is the offer list
 * and second and third are click handlers. Every cast is unchecked, so a wrong pairing fails only
 * when the function is invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

// kind 0 handles a selected offer, kind 1 runs on an error and falls back to the terms screen,
// any other kind fills the landing list.
class MigrationLandingLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {
    /**
     * Only erased types are checked at runtime, so the generic casts of the state, the consumer
     * and the callbacks cannot catch a wrong type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val offer = input as MigrationOfferUiModel
                val viewModel = second as MigrationViewModel
                val dialogData = third as MutableState<DialogDataUiModel?>
                (first as AutoUserActionConsumer<Any?>).bindAction {
                    dialogData.value = viewModel.fetchDialogData(offer)
                }
                Unit
            }
            1 -> {
                (first as () -> Unit).invoke()
                // The first callback runs before navigation to the terms route built from the
                // dialog's tnc list.
                val route = MigrationRoute.MigrationTncRoute((third as DialogDataUiModel).tnc)
                (second as NavHostController).navigate(route)
                Unit
            }
            else -> {
                val scope = input as LazyListScope
                val offers = first as ImmutableList<MigrationOfferUiModel>?
                if (offers == null) {
                    scope.item {
                        MigrationOfferListLoading()
                    }
                } else {
                    val onSubscribeClick = second as (MigrationOfferUiModel) -> Unit
                    val onDetailsClick = third as (MigrationOfferUiModel) -> Unit
                    // Each offer gets one slider, and every slider shares the same two handlers.
                    // The handlers receive the offer, so the caller knows which one was tapped.
                    scope.items(offers.value) { offer ->
                        MigrationOfferSlider(offer = offer, onSubscribeClick = onSubscribeClick,
                            onDetailsClick = onDetailsClick)
                    }
                }
                // The footer is appended after either branch, so it is always the last item.
                scope.item {
                    MigrationLandingFooter()
                }
                Unit
            }
        }
    }
}
