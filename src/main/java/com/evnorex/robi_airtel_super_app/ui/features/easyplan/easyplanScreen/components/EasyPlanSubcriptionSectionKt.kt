/*
 * Renders the easy plan subscription card from the activity-scoped EasyPlanViewModel. The stateful
 * entry merges the ViewModel's subscription list with the current slider plan into
 * SubscriptionUiModel rows. It hands those rows to a list composable, or shows a shimmer
 * placeholder while there are none. When no ViewModel is reachable, as in previews, a hard-coded
 * sample list is rendered instead. The list composable looks up the same ViewModel again, so each
 * row can observe the shared selection state and call toggleSubscription, while a consumer bound
 * to fetchSubscriptions drives a loading overlay.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.combine
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SubscriptionSelectionFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.google.common.base.detailValueStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SubscriptionUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/**
 * The list, placeholder and overlay all use the caller's modifier, but both sample-data fallbacks
 * ignore it.
 */
@Composable
fun EasyPlanSubscriptionSection(modifier: Modifier) {

    // In inspection mode there is no activity-scoped ViewModel; render sample data instead.
    if (isInspectionMode()) {
        EasyPlanSubscriptionSectionPreview()
        return
    }

    // Scoping to the activity as ViewModelStoreOwner gives this composable and the list composable
    // below one shared instance. If the context does not resolve to a ComponentActivity, the
    // result is null and the sample fallback follows.
    val viewModel = if (LocalInspectionMode.current) {
        null
    } else {
        (findActivity() as? ComponentActivity)?.let { activity ->
            androidx.lifecycle.viewmodel.compose.viewModel<com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel>(
                viewModelStoreOwner = activity
            )
        }
    }

    // Without a ViewModel, fall back to sample data.
    if (viewModel == null) {
        EasyPlanSubscriptionSectionPreview()
        return
    }

    // Consumer for the subscriptions load, running on the ViewModel's scope.
    val subscriptionAutoConsumer = autoUserActionConsumer(scope = viewModel.viewModelScope)

    // Each subscription is enabled when the plan's sliders name it, and offers its package for the
    // plan's validity. Collection pauses while the lifecycle is below STARTED and resumes with the
    // latest value.
    val list = remember(viewModel) {
        // combine emits nothing until both flows have produced a value, so the list holds its
        // emptyList() initial value until then. Example: if the plan's validity is 30 and an item
        // has packages with validity 30 and 90, the 30-day package is chosen; if no package
        // matches, or packages is null, applicablePackage is null.
        combine(viewModel.subscriptionListFlow, viewModel.sliderDataFlow) { items, plan ->
            items.map { (item, enabled) ->
                SubscriptionUiModel(
                    isEnabled = enabled,
                    data = item,
                    applicablePackage = item.packages?.find { it?.validity == plan.validity }
                )
            }
        }
    }.collectAsStateWithLifecycle(emptyList())

    // Show a placeholder while the list is empty.
    if (list.value.isEmpty()) {
        // This covers both the wait for the first combined emission and a loaded list that is
        // simply empty, so an empty response keeps the shimmer showing.
        EasyPlanSubscriptionSectionPlaceholder(modifier = modifier)
    } else {
        EasyPlanSubscriptionSection(
            modifier = modifier,
            subscriptionItems = list.value
        )
    }

    // Loading overlay.
    if (subscriptionAutoConsumer.loadingState.value) {
        // The overlay is emitted after the list or placeholder rather than replacing it. Its fixed
        // 242.dp size is chained after the caller's modifier.
        Surface(
            modifier = modifier.then(Modifier.size(242.dp)),
            shape = RoundedCornerShape(16.dp),
            color = outlineColor(),
        ) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    // Bind the refresh action to the consumer.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs this binding once each time the composable enters composition.
        // Whether fetchSubscriptions is invoked is up to the consumer.
        subscriptionAutoConsumer.bindAction {
			viewModel.fetchSubscriptions()
        }
    }
}

/**
 * Besides previews, this also serves as the runtime fallback when no ViewModel can be resolved, so
 * these sample values can appear on a live screen.
 */
@PreviewLightDark
@Composable
fun EasyPlanSubscriptionSectionPreview() {
    // Rows alternate isEnabled from index 0, giving true then false, and each row shows only its
    // first package; first() throws if an item's package list is empty.
    val mockSubscriptionItemsUiModel = SubscriptionsResponse(
        items = listOf(
            SubscriptionsResponse.SubscriptionItem(
                channelName = "Channel 1",
                title = "Title 1",
                summary = "Summary 1",
                icon = Images("https://example.com/icon1.png"),
                packages = listOf(
                    SubscriptionsResponse.SubscriptionItem.Package(30, "Plan 1", 100),
                    SubscriptionsResponse.SubscriptionItem.Package(90, "Plan 2", 250)
                )
            ),
            SubscriptionsResponse.SubscriptionItem(
                channelName = "Channel 2",
                title = "Title 2",
                summary = "Summary 2",
                icon = Images("https://example.com/icon2.png"),
                packages = listOf(
                    SubscriptionsResponse.SubscriptionItem.Package(60, "Plan 3", 150)
                )
            )
        )
    ).items?.filterNotNull()?.mapIndexed { index, item ->
        SubscriptionUiModel(
            isEnabled = index % 2 == 0,
            data = item,
            applicablePackage = item.packages?.first()
        )
    } ?: emptyList()

    // This call passes no modifier, so the list uses its default Modifier. In previews the list's
    // own ViewModel lookup resolves null, which leaves every row unchecked and makes taps do
    // nothing.
    EasyPlanSubscriptionSection(
        subscriptionItems = mockSubscriptionItemsUiModel
    )
}

/**
 * Shimmering placeholder shown while the subscription list is empty.
 */
@Composable
fun EasyPlanSubscriptionSectionPlaceholder(modifier: Modifier) {
    // The shimmer is applied on top of the caller's modifier, so the caller decides the
    // placeholder's size.
    Surface(
        modifier = modifier.rasaShimmer(),
        shape = RoundedCornerShape(16.dp),
        color = outlineColor(),
    ) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Row content arrives fully built from the caller. Checked state and taps still go through the
 * activity-scoped ViewModel when one is available.
 */
@Composable
fun EasyPlanSubscriptionSection(
    modifier: Modifier = Modifier,
    subscriptionItems: List<SubscriptionUiModel>
) {
    // Resolve the activity-scoped EasyPlanViewModel so each row can watch the shared
    // selection flow. Skipped in inspection mode.
    val viewModel = if (LocalInspectionMode.current) {
        null
    } else {
        (findActivity() as? ComponentActivity)?.let { activity ->
            androidx.lifecycle.viewmodel.compose.viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
        }
    }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = outlineColor()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The header always renders, so an empty subscriptionItems list shows only this title
            // inside the card.
            Text(
                modifier = Modifier.padding(start = 16.dp,bottom = 24.dp),
                text = stringResource(R.string.easy_plan_subcriptions),
                color = pickByTheme(colorResource(R.color.neutral800), rowColor()),
                style = MaterialTheme.detailValueStyle()
            )
            // isEnabled comes precomputed on the model, not from this loop's index.
            subscriptionItems.forEachIndexed { index, subscriptionItem ->
                val item = subscriptionItem.data

                // The same horizontal inset is used for each row, keeping rows aligned with the
                // header's 16.dp start padding.
                val margin = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                // The package is null when no package matched the plan's validity. In that case
                // both amount and validityDays reach the row as null.
                val pkg = subscriptionItem.applicablePackage

				// The integer price is widened to Float for the row, for example 250 becomes
				// 250.0f.
				val price = pkg?.price?.toFloat()
				val validity = pkg?.validity

                // Watch the shared selection flow for this row's item. Resolves to false in
                // inspection mode (viewModel == null), so no row highlights.
                val selectionFlow = remember(item) { viewModel?.let { SubscriptionSelectionFlow(it.combinationState, item) } }
                // The row reads false until the selection flow emits. Collection pauses below
                // STARTED and resumes with the latest value.
                val selected = selectionFlow
                    ?.collectAsStateWithLifecycle(initialValue = false)
                    ?.value ?: false
                // The Boolean from the row is ignored, and each call flips the item through
                // toggleSubscription. Remembering the lambda by viewModel and item keeps it stable
                // across recompositions of the same row.
                val onSelect: (Boolean) -> Unit = remember(viewModel, item) {
                    { _: Boolean -> viewModel?.toggleSubscription(item) }
                }

                SubscriptionItemRow(
                    modifier = margin,
                    subscriptionItem = item,
                    amount = price,
                    validityDays = validity,
                    isActive = subscriptionItem.isEnabled,
                    isChecked = selected,
                    onSelectionChange = onSelect,
                )

                // Dividers go only between rows. With two items, index 0 gets a divider and index
                // 1, the lastIndex, does not.
                if (index != subscriptionItems.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = pickByTheme(colorResource(R.color.white50), dividerColor())
                    )
                }
            }
        }
    }
}
