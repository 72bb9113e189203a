/*
 * Builds a payment-method section: a titled container holding a saved-method list, a method grid
 * and, depending on the selected method's flags, a save-method card and an email-receipt card.
 * Selection, toggle and receipt state come in as parameters and go out through callbacks, so the
 * caller holds the state and recomposes with new values. Null entries in both input lists are
 * dropped, and a null list hides its block.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer

/**
 * Composable lambda with a ColumnScope receiver that emits only a FeatureTitle built from the
 * payment_method string.
 */
val paymentMethodSelectionLambda: @Composable (ColumnScope.() -> Unit) = {
    FeatureTitle(
        title = stringResource(
            R.string.payment_method
        )
    )
}

@Composable
fun PaymentMethodSelectionComponent(
    modifier: Modifier = Modifier,
    savedMethods: List<SavedMethod?>?,
    selectedSavedMethod: SavedMethod? = null,
    onSavedMethodSelect: (SavedMethod) -> Unit,
    paymentMethods: List<Method?>?,
    selectedPaymentMethod: Method? = null,
    onPaymentMethodSelect: (Method) -> Unit,
    isSaveChecked: Boolean,
    onToggledSavePaymentMethod: (Boolean) -> Unit,
    getReceipt: Boolean,
    onGetReceiptChanged: (Boolean) -> Unit,
    emailAddress: String,
    onEmailChanged: (String) -> Unit,
) {
    TitledContainer(
        modifier = modifier,
        spacing = 16.dp,
        title = stringResource(R.string.payment_method),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // filterNotNull yields a non-null list, so this block runs whenever savedMethods is
            // non-null, even if the list is empty; only a null savedMethods skips it.
            savedMethods?.filterNotNull()?.let { list ->
                SavedPaymentMethodList(
                    list = list,
                    selected = selectedSavedMethod,
                    onMethodSelected = { it?.let(onSavedMethodSelect) }
                )
            }

            // The grid's nullable selection is narrowed with let, so onPaymentMethodSelect never
            // receives null.
            paymentMethods?.filterNotNull()?.let { methods ->
                PaymentMethodGrid(modifier = Modifier, methods = methods, selected = selectedPaymentMethod, onSelect = { it?.let(onPaymentMethodSelect) })
            }

            // With no selected method, neither card appears. The flags are nullable and compared
            // to true, so a null flag counts as off.
            selectedPaymentMethod?.let { method ->
                if (method.hasSavedOption == true) {
                    SavePaymentMethodConfirmationCard(
                        isChecked = isSaveChecked,
                        onToggledSavePaymentMethod = onToggledSavePaymentMethod
                    )
                }
                if (method.hasEmailReceipt == true) {
                    // getReceipt passes straight through; emailAddress only seeds the card's own
                    // text, which it reports back through onEmailChanged.
                    EmailReceiptForSslTransactionCard(
                        modifier = Modifier,
                        checked = getReceipt,
                        onGetReceiptChange = onGetReceiptChanged,
                        emailAddress = emailAddress,
                        onEmailChange = onEmailChanged
                    )
                }
            }
        }
    }
}
