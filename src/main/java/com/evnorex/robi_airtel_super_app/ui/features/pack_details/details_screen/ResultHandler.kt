/*
 * Handles a two-argument callback by kind: kind 0 ignores p1 and sets the error state to false
 * with p2's message, which is null when p2 is null; any other kind casts both arguments to lists
 * and hands them to the view model's selectedPlans and selectedAddons.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError

class ResultHandler(val target: Any?, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val m = target as MutableState<Pair<Boolean, String?>>
                m.value = Pair(false, (p2 as CommonError.Error?)?.message)
            }
            else -> {
                val viewModel = target as PackDetailsViewModel
                viewModel.selectedPlans.update(p1 as List<*>)
                viewModel.selectedAddons.update(p2 as List<*>)
            }
        }
    }
}
