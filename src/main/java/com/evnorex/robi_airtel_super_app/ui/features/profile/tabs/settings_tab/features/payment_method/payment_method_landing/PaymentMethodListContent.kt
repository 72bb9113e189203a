/*
 * Fills a lazy list with a header, one row per payment method item, and then an add button. The
 * caller owns the three mutable states and passes them in. Every row receives the same selection
 * and expansion states, so a value written through them by any row is read by all rows and by that
 * caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse

class PaymentMethodListContent(
    private val responseState: MutableState<PaymentMethodResponse?>,
    private val selectedState: MutableState<Item?>,
    private val expandedState: MutableState<Boolean>,
    private val onAddClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PaymentMethodHeader(responseState)
        }

        // A null response or a null items list both give an empty list, so only the header and the
        // add button appear.
        val items = responseState.value?.items ?: emptyList()

        // Rows are addressed by position with no explicit keys; for example, three items give
        // indices 0 to 2.
        scope.items(items.size) { index ->
            val item = items[index]
            PaymentMethodItem(
                item = item,
                selectedState = selectedState,
                expandedState = expandedState
            )
        }


        scope.item {
            // Added after all item rows, and it receives the whole response state rather than the
            // item list.
            AddPaymentMethodButton(responseState, onAddClick)
        }
    }
}
