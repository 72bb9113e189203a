/*
 * Renders the recharge payment-method picker: a "pay using" header, any saved payment cards, a
 * grid of regular methods, and extra options for the chosen method. PaymentMethods reads selection
 * and recharge info from the shared AmountRechargeViewModel and hands the non-null methods to
 * MethodsList for layout. Two launched effects preselect a primary option by writing the view
 * model's selection states directly, clearing the other selection kinds, and then calling
 * updateWholeValidation. The save-for-future switch and email receipt card appear only for a
 * regular method whose flags allow them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.EmailRecipientCard
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.MethodItem
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.SavedPaymentMethodCard
import unnamed.GradientBox

/**
 * Lays out methods in rows of three, with any entry coded "sslcommerz" moved to a full-width item
 * below the grid.
 */
@Composable
public fun MethodsList(modifier: Modifier, list: List<Method>) {
  // SSLCommerz is shown on its own full-width row below the grid
  val sslCommerzMethod = list.find { it.code == "sslcommerz" }
  val filteredList = list.filter { it.code != "sslcommerz" }
  // For example, seven remaining methods give rows of 3, 3 and 1, and the lone item in the last
  // row fills the width because weight(1f) gives it all the space.
  val rows = filteredList.chunked(3)
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    rows.forEach(fun(row: List<Method>) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
      ) {
        row.forEach(fun(method: Method) {
          MethodItem(
            modifier = Modifier.weight(1f),
            onClick = remember { {} },
            method = method
          )
        })
      }
    })
    // Only the first "sslcommerz" entry is kept by find, while the filter above drops every entry
    // with that code.
    if (sslCommerzMethod != null) {
      MethodItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = remember { {} },
        method = sslCommerzMethod
      )
    }
  }
}

/**
 * Shows saved cards and regular methods and preselects a primary option on first load.
 */
@Composable
public fun PaymentMethods(
  modifier: Modifier,
  list: List<Method?>?,
  listState: LazyListState = rememberLazyListState()
) {
  val viewModel = hiltViewModel<AmountRechargeViewModel>()
  val selectedMethod by viewModel.selectedMethod.collectAsStateWithLifecycle()
  val hasSavedOption by viewModel.hasSavedOption.collectAsStateWithLifecycle()
  val selectedSavedMethod by viewModel.selectedSavedMethod.collectAsStateWithLifecycle()
  // Held with rememberSaveable so the saved-method preselection does not run again after a
  // configuration change.
  var calledOnce by rememberSaveable { mutableStateOf(false) }
  val savedPayments = viewModel.rechargeInfo.collectAsStateWithLifecycle().value?.savedMethods
  val scope = rememberCoroutineScope()
  // Preselect the primary saved method once, if nothing is selected yet
  LaunchedEffect(savedPayments, block = {
    if (!calledOnce) {
      // While saved methods are still null the flag stays false, so the effect can preselect when
      // a later key change brings the data.
      if (savedPayments != null) {
        savedPayments.forEach { savedMethod ->
          if (savedMethod?.isPrimary == true && selectedSavedMethod == null) {
            // The other selection kinds are cleared before the saved method is set, so only one
            // kind is selected when validation runs.
            viewModel.tokenizedSelectionState.value = null
            viewModel.selectedMethodState.value = null
            viewModel.selectedSavedMethodState.value = savedMethod
            viewModel.isContactNameVisibleState.value = false
            viewModel.updateWholeValidation()
          }
        }
        calledOnce = true
      }
    }
  })
  // Without saved methods, preselect the primary payment method
  LaunchedEffect(list, block = {
    if (savedPayments == null || savedPayments.isEmpty()) {
      // Runs only when there are no saved methods, and restarts whenever the method list instance
      // changes.
      list?.forEach { method ->
        if (method?.isPrimary == true && selectedMethod == null) {
          viewModel.tokenizedSelectionState.value = null
          viewModel.selectedSavedMethodState.value = null
          viewModel.selectedMethodState.value = method
          viewModel.isContactNameVisibleState.value = false
          viewModel.updateWholeValidation()
        }
      }
    }
  })
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // list?.size != null holds whenever list is non-null, so the header shows if either saved or
    // regular methods exist, even an empty list.
    if (savedPayments != null || list?.size != null) {
      Text(
        text = stringResource(R.string.pay_using),
        style = MaterialTheme.typography.bodyMedium.copy(color = hintColor())
      )
      if (savedPayments != null) {
        Column(
          modifier = Modifier.padding(top = 16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp),
          horizontalAlignment = Alignment.Start
        ) {
          savedPayments.forEach { savedMethod ->
            SavedPaymentMethodCard(
              modifier = Modifier,
              method = savedMethod
            )
          }
        }
      }
    }
    // Null entries are dropped, and an empty result still renders an empty MethodsList.
    val nonNullList = list?.filterNotNull()
    nonNullList?.let { nonNull ->
      MethodsList(
        modifier = Modifier.padding(top = 16.dp),
        list = nonNull
      )
    }
    // The effects above set selectedMethod to null when a saved method is preselected, so these
    // extras show only for a selected regular method.
    selectedMethod?.also { it ->
      if (it.hasSavedOption == true) {
        GradientBox(modifier = Modifier.padding(top = 16.dp)) {
          Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = stringResource(R.string.save_option_for_future),
              modifier = Modifier.padding(end = 8.dp).weight(1f),
              color = hintColor(),
              style = MaterialTheme.typography.bodyMedium
            )
            CustomSwitch(
              checked = hasSavedOption == true,
              onCheckedChange = fun(it: Boolean) {
                // The switch does not hold its own state; the new value goes to the view model and
                // returns through hasSavedOption.
                viewModel.updateHasSavedOption(it)
              }
            )
          }
        }
      }
      // The email receipt card also depends only on the selected regular method's flag, and null
      // counts as false.
      if (it.hasEmailReceipt == true) {
        EmailRecipientCard(modifier = Modifier.padding(vertical = 16.dp))
      }
    }
  }
}
