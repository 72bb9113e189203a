/*
 * A function object whose integer arity, fixed at construction, selects one of four behaviours,
 * each casting the input and the captured target to that branch's types. Arity 0 maps a slider
 * item to the view model's state flow, 1 adds one purchase row per list entry, 2 validates
 * mobile-number text and anything else forwards a Float to a captured callback; a mismatched
 * target throws on the cast.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSliderItem
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import kotlinx.coroutines.flow.flow

// Shared lambda body over a captured [target]; [arity] selects which one runs
internal class EasyPlanDispatchLambda(
    private val target: Any?,
    private val arity: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (arity) {
            0 -> {
                val sliderItemData = input as EasyPlanSliderItem
                val viewModel = target as EasyPlanViewModel?
                return if (viewModel != null) {
                    viewModel.getEasyPlanState(sliderItemData)
                } else {
                    // Without a view model the caller still receives a flow, one that completes
                    // without emitting.
                    flow { }
                }
            }
            1 -> {
                val scope = input as LazyListScope
                val list = target as List<*>
                
                // Each row's key is its index, so a list of 3 gets the unique keys 0, 1 and 2.
                scope.items(
                    count = list.size,
                    key = { it },
                ) { index ->
                    EasyPlanPurchaseItem(list[index])
                }
                return Unit
            }
            2 -> {
                val text = input as String
                val context = target as Context
                return validateField(
                    context = context,
                    mobileNumberLenRes = R.string.mobile_number_length_not_empty,
                    mobileNo = text
                )
            }
            else -> {
                // Every arity other than 0, 1 and 2 lands here, such as 3 or -1.
                val value = input as Float
                val callback = target as (Float) -> Unit
                callback(value)
                return Unit
            }
        }
    }
}
