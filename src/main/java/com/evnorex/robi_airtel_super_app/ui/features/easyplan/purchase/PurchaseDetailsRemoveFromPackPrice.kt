/*
 * Function object that lowers the view model's pack total by the given amount, e.g. 120 minus 20
 * gives 100.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import kotlinx.coroutines.flow.update

class PurchaseDetailsRemoveFromPackPrice(private val viewModel: PurchaseDetailsViewModel) : (Float) -> Unit {
    override fun invoke(totalExtraAmount: Float) {
        // A null price stays null, and a null total starts from 0, so removing 20 gives -20.
        viewModel.packPrice.update { currentPrice ->
            currentPrice?.copy(totalPrice = (currentPrice.totalPrice ?: 0f) - totalExtraAmount)
        }
    }
}
