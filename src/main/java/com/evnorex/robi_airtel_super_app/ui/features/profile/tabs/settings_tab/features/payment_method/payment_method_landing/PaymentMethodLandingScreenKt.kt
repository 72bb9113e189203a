/*
 * Shows the user's saved payment methods, and lets them make one primary or remove one after
 * confirming in a bottom sheet, or start adding a new one. The list is fetched through the view
 * model's billing repository by one auto user-action consumer, whose state feeds the list. Tapping
 * a card's radio or delete control stores that card in one of two mutually exclusive selection
 * states, and either being set opens the decision sheet. Confirming runs the repository action
 * through a second consumer, whose loading flag hides the list. The selection is then cleared and
 * the list fetched again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.PaymentMethodResponse
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountNavigation
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheet
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.components.PaymentMethodCard

@Composable
fun PaymentMethodLandingScreen(modifier: Modifier = Modifier) {
    // Despite its name, this holds the loading flag of the make-primary and delete actions, not
    // the sheet's visibility; while it is true the list is not composed.
    val isVisible = remember { mutableStateOf(false) }
    val manager = currentAnalyticsManager()
    val model: PaymentMethodLandingViewModel = hiltViewModel()
    // Its state is read below as the saved-list response; a null value means nothing has been
    // loaded, and it renders the same as an empty list.
    val getSavedListConsumer = autoUserActionConsumer<PaymentMethodResponse>(
        scope = model.viewModelScope,
    )
    // Shared by the make-primary and delete actions; drives the loading indicator
    val methodActionConsumer = autoUserActionConsumer<Unit>(
        scope = model.viewModelScope,
        onLoading = { isVisible.value = it },
    )
    val savedListState = getSavedListConsumer.state

    // The click handlers keep at most one of these two selections non-null, and the decision sheet
    // is shown whenever either is set.
    val selectedItemToMakePrimary = remember { mutableStateOf<Item?>(null) }
    val selectedItemToDelete = remember { mutableStateOf<Item?>(null) }

    // Keyed on Unit, so the first fetch runs once when the screen enters composition and not on
    // recomposition; later refreshes come only from the confirm action.
    LaunchedEffect(Unit) {
        getSavedListConsumer.bindAction {
            model.billingRepository.getSavedPaymentMethodList()
        }
    }

    // Fires a single view event per entry into composition to four analytics targets, stamped with
    // the current epoch time in milliseconds.
    LaunchedEffect(Unit) {
        manager.trackEvent(
            "view",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok,
            ),
            bundleOf(
                "item_clicks" to "Payment Methods",
                "start_date" to System.currentTimeMillis(),
            ),
        )
    }

    val navHostController = rootNavHostController()
    // Remembered so the click lambda keeps one identity across recompositions; it captures the nav
    // controller from the first composition.
    val onAddClick = remember {
        {
            AddAccountNavigation(navHostController, 9).invoke()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletons.PaymentMethodLandingScreenKt.topAppBarLambda,
    ) { innerPadding ->
        CenterProgressContainer(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            isLoading = isVisible.value,
            false,
            false,
        ) { _ ->
            if (!isVisible.value) {
                // Composed only while no method action is loading, so the list disappears rather
                // than showing stale rows during an update.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    item {
                        val savedItems = savedListState.value?.items
                        // The empty message is shown when the response is missing, its items are
                        // null, or the list is empty, and it sits above the add button.
                        if (savedItems.isNullOrEmpty()) {
                            Text(
                                text = stringResource(R.string.no_saved_payment_methods),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 32.dp),
                                color = rowColor(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.bodyTextStyle(),
                            )
                        }
                    }

                    // Null items become an empty list, and null entries inside the list are
                    // skipped rather than drawn as cards.
                    items(savedListState.value?.items.orEmpty()) { item ->
                        if (item != null) {
                            PaymentMethodCard(
                                modifier = Modifier.padding(bottom = 16.dp),
                                method = item,
                                onDeleteClick = { clicked: Item ->
                                    selectedItemToMakePrimary.value = null
                                    selectedItemToDelete.value = clicked
                                },
                                onRadioClick = { clicked: Item ->
                                    if (clicked.isPrimary != true) {
                                        selectedItemToMakePrimary.value = clicked
                                        selectedItemToDelete.value = null
                                    }
                                },
                            )
                        }
                    }

                    item {
                        // The handler is passed only when the response explicitly allows adding;
                        // false, null or a missing response leaves PrimaryCta with no click
                        // handler.
                        PrimaryCta(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            onClick = if (savedListState.value?.allowAddPaymentMethod == true) onAddClick else null,
                            text = stringResource(R.string.add_payment_method),
                        )
                    }
                }
            }
        }
    }

    // When neither selection is set, the remove title is chosen, but the sheet is hidden in that
    // case anyway.
    val decisionSheetTitle = if (selectedItemToMakePrimary.value != null) {
        stringResource(R.string.make_primary_payment_method_title)
    } else {
        stringResource(R.string.remove_payment_method_title)
    }

    DecisionBottomSheet(
        title = decisionSheetTitle,
        description = {
            val decisionBottomSheetContent = if (selectedItemToMakePrimary.value != null) {
                // The method label is picked by a case-sensitive match on the item name: any name
                // containing "bkash" gets the bkash string, and every other name, including a null
                // one, gets the nagad string.
                val methodName = if (selectedItemToMakePrimary.value?.name?.contains("bkash") == true) {
                    stringResource(R.string.bkash)
                } else {
                    stringResource(R.string.nagad)
                }
                // The account number goes through localizeComposable before formatting; a null
                // number fills the placeholder with an empty string.
                val accountNumber = selectedItemToMakePrimary.value?.accountNumber?.let { it.localizeComposable() }
                stringResource(R.string.are_you_sure_you_wish_to_set_the_account_as_your_primary_payment_method, methodName, accountNumber ?: "")
            } else {
                val methodName = if (selectedItemToDelete.value?.name?.contains("bkash") == true) {
                    stringResource(R.string.bkash)
                } else {
                    stringResource(R.string.nagad)
                }
                val accountNumber = selectedItemToDelete.value?.accountNumber?.let { it.localizeComposable() }
                stringResource(R.string.are_you_sure_you_wish_to_remove_the_account, methodName, accountNumber ?: "")
            }
            HtmlText(
                text = decisionBottomSheetContent,
                color = rowColor(),
                style = MaterialTheme.bodyTextStyle(),
                textAlign = TextAlign.Center,
            )
        },
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    val methodToModify = selectedItemToMakePrimary.value ?: selectedItemToDelete.value
                    methodActionConsumer.bindAction {
                        // The selection is checked again when the action runs, while
                        // methodToModify was captured at click time; the selections are exclusive,
                        // so a set make-primary selection means a primary change and otherwise a
                        // delete.
                        if (selectedItemToMakePrimary.value != null) {
                            // The string id is converted to Int; for example "12" becomes 12,
                            // while a non-numeric or null id passes null to the repository.
                            model.billingRepository.makeMethodPrimary(methodToModify?.id?.toIntOrNull())
                        } else {
                            model.billingRepository.deletePaymentMethod(methodToModify)
                        }
                        // The selection is cleared only after the repository call returns, so the
                        // sheet stays visible while the action is loading.
                        selectedItemToDelete.value = null
                        selectedItemToMakePrimary.value = null
                        // The list is fetched again inside the action so that the new primary flag
                        // or the removed card shows without leaving the screen.
                        getSavedListConsumer.bindAction {
                            model.billingRepository.getSavedPaymentMethodList()
                        }
                    }
                },
                text = stringResource(R.string.confirm),
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    selectedItemToMakePrimary.value = null
                    selectedItemToDelete.value = null
                },
                text = stringResource(R.string.cancel),
            )
        },
        visible = selectedItemToDelete.value != null || selectedItemToMakePrimary.value != null,
        onDismiss = {
            selectedItemToMakePrimary.value = null
            selectedItemToDelete.value = null
        }
    )
}
