/*
 * Wraps a target object as one (Any?) -> Unit callback whose behaviour is picked by an integer
 * type. Type 0 treats the target as a PaymentOption consumer, and types 1 and 2 treat it as a
 * Boolean consumer. Any other type calls setPaymentOptions on a PurchaseDetailsViewModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

class ActionFunction(val viewModel: Any, val type: Int) : (Any?) -> Unit {
        override fun invoke(it: Any?) {
            when (type) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    (viewModel as ((PaymentOption) -> Unit)).invoke(it as PaymentOption)

                }

                1, 2 -> {
                    @Suppress("UNCHECKED_CAST")
                    (viewModel as ((Boolean) -> Unit)).invoke(it as Boolean)
                }

                else -> {
                    // A mismatch between the type code and the real target or argument fails with
                    // a ClassCastException at call time.
                    val viewModel = viewModel as PurchaseDetailsViewModel
                    viewModel.setPaymentOptions(it as PaymentOption)
                }
            }
        }
    }
