/*
 * Shows the user's value-added service subscriptions in a searchable list, with an empty state,
 * past subscriptions and navigation actions. The search text lives in VasManageViewModel. The
 * field reads it through queryInputState and writes each edit back through setSearchText. The view
 * model's vasManageResponseFlow is handed to an autoUserActionConsumer. That consumer drives the
 * progress overlay through onLoading and exposes the latest VasManageResponse through its state.
 * The list is rebuilt from that response. Navigation goes through a root NavHostController that
 * can be null, so every navigate call is null-safe.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasManageResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.ActiveSubscriptionCard
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SearchTextField
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionItemWithButton
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.list.RoamingBillsNavAction
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.theme.textCBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textTitle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * Shows an illustration, a title and a tappable row that calls onAction. VasManageScreen passes
 * its onBack here, so tapping the row hands control back to the caller of the screen.
 */
@Composable
internal fun VasManageEmptyState(
    modifier: Modifier,
    onAction: () -> Unit
) {
    // Takes the caller's modifier as is, so the width and padding come from the call site.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Empty Illustration
        errorLottie(
            modifier = Modifier.size(100.dp)
        )


        // Empty Title
        Text(
            text = stringResource(R.string.vas_manage_empty_title),
            modifier = Modifier.padding(top = 24.dp),
            color = titleTextColor(),
            style = androidx.compose.material3.MaterialTheme.typography.textTitle
        )


        // CTA Button
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                )
                .debouncedClickable { onAction() }
        ) {
            // The label and the arrow share the fg_primary color, so the row reads as one link.
            Text(
                text = stringResource(id = R.string.vas_store),
                style = androidx.compose.material3.MaterialTheme.typography.textSmLight,
                color = colorResource(id = R.color.fg_primary)
            )

            // A null contentDescription means accessibility services skip the icon, so the label
            // alone describes the row.
            Icon(
                painter = painterResource(id = R.drawable.outline_arrow_forward_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.fg_primary)
            )
        }
    }
}

/**
 * Text limited to one line in rowColor and the textCBold style. Longer text is cut off with an
 * ellipsis.
 */
@Composable
internal fun VasManageText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = rowColor(),
        style = androidx.compose.material3.MaterialTheme.typography.textCBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** Below the active subscriptions: stops every service (the stop-all confirmation). */
@Composable
internal fun VasManageFooter(navController: NavHostController?) {
    // The click handler is whatever RoamingBillsNavAction returns for this navController and 21.
    // The navController may be null here.
    SecondaryTextCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = RoamingBillsNavAction(navController, 21),
        text = stringResource(R.string.stop_all_vas),
    )
}

@Composable
internal fun VasManageScreen(
    onBack: () -> Unit,
    model: VasManageViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness. The field always shows the view model's value, so each
    // keystroke must go through setSearchText to appear.
    val queryInputState by model.queryInputState.collectAsStateWithLifecycle()
    // Starts as true, so the overlay covers the screen until the consumer reports through
    // onLoading that loading is false.
    var enableScreenProgressBar by remember { mutableStateOf(true) }

    // The consumer runs in the view model's scope. Its onLoading callback is the only place the
    // overlay flag changes.
    val userActionsConsumer = autoUserActionConsumer<VasManageResponse>(
        scope = model.viewModelScope,
        onLoading = { enableScreenProgressBar = it }
    )
    // The responses for the query are collected once per consumer.
    remember(userActionsConsumer) { userActionsConsumer.consumeActions(model.vasManageResponseFlow) }

    // Null until a response arrives. The code below treats a null response as having no active and
    // no past items.
    val response = userActionsConsumer.state.value

    // The result is nullable. Each navigate call below uses ?., so taps do nothing when no
    // controller is available.
    val navController = runUnlessInspecting {
        rootNavHostController()
    }

    CenterProgressContainer(isLoading = enableScreenProgressBar) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp),
                value = queryInputState,
                onValueChanged = model::setSearchText
            )

            // weight(1f) lets the list take the height left below the search field, so the list
            // scrolls instead of pushing content off screen.
            LazyColumn(
                contentPadding = PaddingValues(start = 16.dp, end = 18.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .weight(1f)
            ) {
                // Drops a null item list and any null entries. For example, [a, null, b] becomes
                // [a, b], and a null response gives an empty list, which shows the empty state.
                val activeSubscriptions = response?.items.orEmpty().filterNotNull()
                if (activeSubscriptions.isEmpty()) {
                    item {
                        VasManageEmptyState(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxWidth(),
                            onAction = onBack
                        )
                    }
                } else {
                    // Each card's unsubscribe action navigates with its own item carried in the
                    // route.
                    items(activeSubscriptions) { item ->
                        ActiveSubscriptionCard(
                            vasItem = item,
                            onUnsubscribe = { navController?.navigate(VasRoute.UnsubscribeRoute(item)) },
                        )
                    }
                    // The stop-all footer appears only when at least one active subscription is
                    // listed.
                    item { VasManageFooter(navController) }
                }

                // Past subscriptions are listed whether or not active ones exist, so they can
                // appear below the empty state. A null pastSubscriptions adds nothing.
                response?.pastSubscriptions?.filterNotNull()?.let { otherSubscriptions ->
                    items(otherSubscriptions) { item ->
                        SubscriptionItemWithButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            vasItem = item,
                            buttonText = stringResource(id = R.string.vas_unsubscribe)
                        )
                    }
                }

                // Always shown, even with no data. The route carries the active items followed by
                // the non-null past ones. For example, 2 active items and past items [c, null]
                // give a list of 3.
                item {
                    SecondaryTextCta(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { navController?.navigate(VasRoute.SubscriptionListRoute(activeSubscriptions + response?.pastSubscriptions.orEmpty().filterNotNull())) },
                        text = stringResource(R.string.lower_case_see_all),
                    )
                }
            }
        }
    }
}
