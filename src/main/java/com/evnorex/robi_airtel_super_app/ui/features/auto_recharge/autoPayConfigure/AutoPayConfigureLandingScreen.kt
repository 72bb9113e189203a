/*
 * Shows the auto pay setup screen and sends the user on to payment selection once a settlement, a
 * dropdown entry, an amount and a number are chosen. The number and amount live in local saveable
 * state, while the scheduler index, the dropdown choices per index, the profile and the field
 * errors come from flows on the view model. The settlement response arrives through the consumer,
 * whose action is bound to the view model's fetch. When the response arrives, the item being
 * edited has its keys preselected. The submit lambda reads the current values only at click time.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySettlementResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toTextFieldValue

@Composable
fun AutoPayConfigureLandingScreen(
    modifier: Modifier,
    autoPayItem: AutoPayItem?,
    isMonthlyRecharge: Boolean,
) {
    val viewModel: AutoPayConfigureLandingViewModel = hiltViewModel()

    // The consumer is created with showErrorDialog set to true.
    val consumer: AutoUserActionConsumer<AutoPaySettlementResponse> = autoUserActionConsumer<AutoPaySettlementResponse>(
        showErrorDialog = true
    )
    val navController = rootNavHostController()

    // The number to recharge. Seeded only on first composition: "" when there is no item being
    // edited, and later changes to autoPayItem do not reset it.
    val autoPayScheduleState = rememberSaveable {
        mutableStateOf(autoPayItem?.rechargeMsisdn ?: "")
    }
    // Kept as a plain String so it survives recreation, which a TextFieldValue held in remember
    // does not. With rechargeAmount 50 this starts as "50", and with no amount it starts as null.
    var amountSaved by rememberSaveable {
        mutableStateOf(autoPayItem?.rechargeAmount?.toString())
    }
    // Rebuilt from amountSaved after recreation, so only the text comes back and the cursor and
    // selection do not. A null amountSaved gives an empty field.
    var amount by remember {
        mutableStateOf((amountSaved ?: "").toTextFieldValue())
    }

    val selectedSchedulerIndexState = viewModel.selectedSchedulerIndexState.collectAsStateWithLifecycle()
    val selectedItemsState = viewModel.selectedItemsState.collectAsStateWithLifecycle()
    val profileState = viewModel.profileFlow.collectAsStateWithLifecycle(initialValue = null)
    val mobileNumberErrorState = viewModel.mobileNumberErrorState.collectAsStateWithLifecycle()
    val amountErrorState = viewModel.amountErrorState.collectAsStateWithLifecycle()

    // Null until a settlement response has been delivered, which leaves both derived lists below
    // null.
    val data by consumer.state

    val schedulerListState = remember {
        // Wrapped in remember so the same derived state object is reused, and it recomputes only
        // when data changes.
        derivedStateOf { data?.items }
    }

    val suggestionListState = remember {
        // Null entries in denoAmount are dropped, and the whole list is null when data or
        // denoAmount is null.
        derivedStateOf { data?.denoAmount?.filterNotNull() }
    }

    // Preselects the scheduler and dropdown entries of the item being edited once the settlement data arrives
    LaunchedEffect(data) {
        data?.let { response ->
            val list = response.items
            // Both keys are null when no item is being edited, and handleInitialSelection receives
            // those nulls as they are.
            val schedulerKey = autoPayItem?.settlement?.schedulerKey
            val adjustmentKey = autoPayItem?.settlement?.dropdownItem?.key
            viewModel.handleInitialSelection(list, schedulerKey, adjustmentKey)
        }
    }

    LaunchedEffect(amount) {
        // Mirrors every edit into the saveable copy, so typing "500" stores "500" for the next
        // recreation.
        amountSaved = amount.text
    }

    // Keyed on Unit so the action is bound once when the screen enters composition, and
    // recompositions do not rebind it.
    LaunchedEffect(Unit) {
        consumer.bindAction {
            viewModel.fetchData()
        }
    }

    // Arguments are positional and must follow the parameter order of
    // AutoPayConfigureLandingContent. The earlier number and amount setters only change local
    // state. The last two lambdas also pass the new text to the view model.
    AutoPayConfigureLandingContent(
        modifier,
        autoPayScheduleState.value,
        amount,
        schedulerListState.value,
        selectedSchedulerIndexState.value,
        { autoPayScheduleState.value = it },
        { amount = it },
        viewModel::onTabSelected,
        { amount = TextFieldValue("") },
        {
            // This lambda reads each state when the click happens, so it uses the latest index,
            // choices, amount and number.
            handleSubmit(
                navController,
                autoPayItem,
                isMonthlyRecharge,
                schedulerListState.value,
                selectedSchedulerIndexState.value,
                selectedItemsState.value,
                amount,
                autoPayScheduleState.value,
            )
        },
        profileState.value,
        suggestionListState.value,
        selectedItemsState.value,
        viewModel::onItemSelected,
        consumer.loadingState.value,
        mobileNumberErrorState.value,
        amountErrorState.value,
        {
            amount = it
            viewModel.onValueChange(it.text)
        },
        {
            autoPayScheduleState.value = it
            viewModel.onMobileNumberChange(it)
        }
    )
}

/**
 * Opens the payment choice once a settlement and its dropdown entry are chosen for the selected
 * index and both the amount and the number are filled in; otherwise the click does nothing.
 */
private fun handleSubmit(
    navController: NavHostController,
    autoPayItem: AutoPayItem?,
    isModify: Boolean,
    settlements: List<Settlement?>?,
    selectedIndex: Int,
    selectedItems: HashMap<Int, DropdownItem?>,
    amount: TextFieldValue,
    msisdn: String,
) {
    // getOrNull gives null for an index outside the list, so a stale index skips navigation.
    val settlement = settlements?.getOrNull(selectedIndex) ?: return
    // Dropdown choices are keyed by scheduler index. A missing or null entry for the selected
    // index stops the submit.
    val dropdownItem = selectedItems[selectedIndex] ?: return
    // isBlank treats whitespace-only input such as "  " as empty.
    if (amount.text.isBlank() || msisdn.isBlank()) return
    // The isMonthlyRecharge flag from the screen reaches the route through the isModify parameter.
    navController.navigate(
        AutoPayRoute.AutoPayPaymentSelectionRoute(
            settlement,
            dropdownItem,
            autoPayItem,
            amount.text,
            msisdn,
            isModify
        )
    )
}
