/*
 * Builds the Easy Plan slider section and connects it to an EasyPlanViewModel scoped to the
 * hosting activity when one can be found. The composable passes the dashboard flag to the view
 * model once and shows its total-price flow as the section price. It also hands each slider a
 * state-flow fetcher and a commit handler built around a debouncer. In inspection mode, or when
 * the activity is not a ComponentActivity, the view model is null: the price stays 0 and slider
 * flows never emit. trackSliderDrag sends one "easyplan" event holding a dragged slider's value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSliderItem
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderRange
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Composable
fun EasyPlanComposable(
    modifier: Modifier = Modifier,
    sectionData: EasyPlanSectionData,
    isDashboard: Boolean = true,
    onDispatch: (@Composable () -> Unit)? = null,
) {
    val isPreview = LocalInspectionMode.current
    val viewModel: EasyPlanViewModel? =
        if (isPreview) {
            null
        } else {
            // Using the activity as the ViewModelStoreOwner means every caller in the same
            // activity shares one view model instance.
            val activity = findActivity()
            (activity as? ComponentActivity)?.let { viewModel<EasyPlanViewModel>(it) }
        }

    val analyticsManager = currentAnalyticsManager()

    // Push the surface flag into the VM once on first composition. The
    // preview branch passes a null VM, so this is a no-op in @Preview.
    LaunchedEffect(Unit) {
        viewModel?.isDashboard = isDashboard
    }

    val totalCostFlow: Flow<Float> =
        remember {
            // With no keys, the flow picked on first composition is kept for as long as this
            // composable stays in the composition.
            viewModel?.totalPriceFlow ?: flow { emit(0f) }
        }
    val totalCost by totalCostFlow.collectAsStateWithLifecycle(initialValue = 0f)
    val scope = rememberCoroutineScope()
    // The debouncer is tied to this composition's scope, so its pending work is cancelled when the
    // composable leaves.
    val debouncer = remember { Debouncer(scope) }

    // Callbacks handed to the slider section. With no VM each slider gets a flow that completes
    // without emitting.
    val onDispatchAction: (EasyPlanSliderItem) -> Flow<Float> =
        remember(viewModel) { { item -> viewModel?.getEasyPlanState(item) ?: flow { } } }
    // The handler is rebuilt whenever the view model, the flag, the debouncer or the analytics
    // manager changes, so it never holds stale references.
    val onSliderCommit =
        remember(viewModel, isDashboard, debouncer, analyticsManager) {
            SliderChangeHandler(viewModel, isDashboard, debouncer, analyticsManager)
        }

    EasyPlanSliderSection(
        data = sectionData,
        price = totalCost,
        modifier = modifier,
        stateFetcher = onDispatchAction,
        onSliderPositionChanged = onSliderCommit,
        filterDashboardItems = isDashboard,
        sectionFooter = onDispatch,
    )
}

internal fun trackSliderDrag(
    analyticsManager: AnalyticsManager,
    sliderData: EasyPlanSliderItem,
    currentSliderData: SliderRange<Int>?,
) {
    // For a slider titled "Data" the key is "Data_Dragged". Its value is the current range's
    // sliderData, or null when no range is given.
    val key = "${sliderData.title}_Dragged"

    // Track analytics
    val analyticsBundle =
        bundleOf(
            key to currentSliderData?.sliderData,
        )
    // The same bundle is sent to all four listed analytics providers under the single event name.
    analyticsManager.trackEvent(
        event = "easyplan",
        analytics =
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok,
            ),
        data = analyticsBundle,
    )
}
