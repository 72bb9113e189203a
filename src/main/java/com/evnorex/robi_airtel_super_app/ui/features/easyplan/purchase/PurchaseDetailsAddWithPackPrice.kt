/*
 * Function object that raises the view model's pack total by the given amount, e.g. 100 plus 20
 * gives 120.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import kotlinx.coroutines.flow.update

class PurchaseDetailsAddWithPackPrice(private val viewModel: PurchaseDetailsViewModel) :
    (Float) -> Unit {
    override fun invoke(extraAmount: Float) {
        // A null price stays null, and a null total starts from 0.
        viewModel.packPrice.update { currentPrice ->
            currentPrice?.copy(totalPrice = (currentPrice.totalPrice ?: 0f) + extraAmount)
        }
    }
}
