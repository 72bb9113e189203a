/*
 * Dispatches one untyped argument by kind. With kind 0 it casts the argument to Boolean and
 * forwards it to onCheckedChange. Any other kind is treated as an offer selection.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel

class EasyPlanItemCallback(
    val kind: Int,
    val viewModel: EasyPlanViewModel?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val checked = p1 as Boolean
                viewModel?.onCheckedChange(checked)
            }


            else -> {
                // Needs a non-null viewModel and an EasyPlanOfferUiModel argument. Only the
                // wrapped offer is passed on.
                viewModel!!.onOfferSelected((p1 as EasyPlanOfferUiModel).offer)
            }
        }
    }
}
