/*
 * Renders the EasyPlan block of the dashboard: a shimmer while loading, a titled card of plan
 * items once a result exists, and nothing otherwise. Data flows from the activity-scoped
 * EasyPlanViewModel through an action bound once to autoUserActionConsumer, whose loading and
 * result state are read during composition. The title's view-more action changes view model state
 * before navigating on the root nav controller, so that order matters to the EasyPlan screens. The
 * bound action keeps only dashboard-flagged items.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.dashboardSection

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanGraph
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleViewMore
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanComposable
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import kotlin.reflect.KClass
import retrofit2.HttpException

@Composable
fun EasyPlanDashboardSection(
    modifier: Modifier,
    section: SectionResponse<*, *>
) {
    // The view model is scoped to the hosting activity; there is none in preview mode
    val easyPlanViewModel: EasyPlanViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        findActivity()?.let { activity ->
            if (activity is ComponentActivity) {
                // When the activity supplies a default factory, its creation extras are passed
                // along; otherwise an empty set is used.
                viewModel<EasyPlanViewModel>(
                    viewModelStoreOwner = activity,
                    extras = if (activity is HasDefaultViewModelProviderFactory) {
                        activity.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                )
            } else null
        }
    }

    // The view model's scope is used when one exists, so the work is tied to the view model's
    // lifetime; in preview the composition scope stands in.
    val easyPlanAutoConsumer = autoUserActionConsumer<EasyPlanSectionData>(
        exceptions = hashSetOf<KClass<out Throwable>>(HttpException::class),
        scope = easyPlanViewModel?.viewModelScope ?: rememberCoroutineScope()
    )

    val resultEntry = easyPlanAutoConsumer.state

    val rootNavHostController: NavHostController = rootNavHostController()
    val analyticsManager = currentAnalyticsManager()

     // Loading takes priority over an existing result; when neither holds, the section draws
     // nothing.
     if(easyPlanAutoConsumer.loadingState.value) {
         ShimmerPlaceholder(modifier.then(Modifier))
     } else if(resultEntry.value != null) {
         TitledContainer(
             modifier = modifier,
             title = {
                 // EasyPlanNavigationAction case 0: gift mode off, then the EasyPlan graph.
                 val onClickConsumer: () -> Unit = remember(easyPlanViewModel, rootNavHostController) {
                     {
                         easyPlanViewModel?.setGiftMode(false)
                         rootNavHostController.navigate(EasyPlanGraph)
                     }
                 }

                 FeatureTitleViewMore(
                     title = section.sectionName.orEmpty(),
                     onViewMoreClicked = onClickConsumer
                 )
             }
         ) {
             val data = resultEntry.value!!

             EasyPlanComposable(
                 modifier = Modifier.fillMaxWidth(),
                 sectionData = data
             )
         }
     }


    // Keyed on Unit, so the action is bound once when the section enters composition and is not
    // re-bound if the view model instance changes.
    LaunchedEffect(Unit) {
        easyPlanAutoConsumer.bindAction {
            // With no view model, or a null result from the sequence, the action returns null.
            easyPlanViewModel?.startEasyPlanSequence(false)?.let { data ->
                // Only the items flagged for the dashboard are shown here
                EasyPlanSectionData.withItems(
                    data,
                    items = data.items.filterTo(ArrayList()) {
                        // A flag that is null counts as not shown, so items flagged true, false
                        // and null leave one item.
                        it.config.showInDashboard == true
                    }
                )
            }
        }
    }
}
