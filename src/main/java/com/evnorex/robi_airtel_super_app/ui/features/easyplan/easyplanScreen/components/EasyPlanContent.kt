/*
 * Builds the Easy Plan purchase screen in Compose: a weighted, scrolling column of plan sections
 * sits above a fixed bottom container holding a buy button labelled with the view model's total
 * price. Each composable here looks up the EasyPlanViewModel scoped to the hosting
 * ComponentActivity, so the sections read and change one shared state. In inspection mode, or when
 * no ComponentActivity is found, the lookup yields null and every view-model call falls back to a
 * default or does nothing. The slider section binds startEasyPlanSequence(false) to a consumer
 * from autoUserActionConsumer and renders that consumer's state once it is non-null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.rememberCoroutineScope
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanComposable
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.invokeComposable

@Composable
fun EasyPlanContent(modifier: Modifier) {
    // Also null when the found activity is not a ComponentActivity; every later use goes through a
    // safe call, so the layout still draws without a view model.
    val easyPlanViewModel = invokeComposable {
        // No activity-scoped view model in previews
        if (LocalInspectionMode.current) {
            null
        } else {
            val activity = findActivity()
            if (activity is ComponentActivity) viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity) else null
        }
    }
    // Null when there is no view model, which the gift selector below treats as false.
    val isGiftState = invokeComposable { easyPlanViewModel?.isGiftFlow?.collectAsStateWithLifecycle() }
    var isEasyScoreEnabled = invokeComposable { easyPlanViewModel?.isEasyScoreEnabled?.collectAsStateWithLifecycle() }
    Column(modifier = modifier) {
        // weight(1f) gives this scrolling column whatever height the bottom container leaves, so
        // the buy button stays pinned while the sections scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {

            EasyPlanBuyingForSection(
                modifier = Modifier.fillMaxWidth(),
                selected = isGiftState?.value ?: false,
                model = easyPlanViewModel,
                onGiftChange = { isGift -> easyPlanViewModel?.setGiftMode(isGift) }
            )

            EasyPlanHorizontalPagerSection(modifier = Modifier.fillMaxWidth())

            EasyPlanSliderSection(modifier = Modifier.fillMaxWidth())

            // A null gift state makes this comparison false, so the subscription section appears
            // only when the gift flow has actually emitted false, never in previews.
            if (isGiftState?.value == false) {
                EasyPlanSubscriptionSection(
                    modifier = Modifier
                        .fillMaxWidth(),

                    )
            }

            Spacer(Modifier.height(160.dp))
        }

        BottomSheetLikeContainer(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val controller = currentNavHostController()
                // With no view model, or no price yet, floatOrZero turns the null into 0, so the
                // label shows a formatted zero amount.
                val price = easyPlanViewModel?.totalPriceFlow?.collectAsStateWithLifecycle()
                // Pops the back stack down to the buy route, keeping that route and saving the
                // state of the popped entries. launchSingleTop avoids stacking a second purchase
                // details entry, and restoreState brings back any state saved for it earlier.
                PrimaryCta(
                    onClick = {
                    controller.navigate(EasyPlanRoute.PurchaseDetailsLandingRoute,
                        builder = {
                        popUpTo(EasyPlanRoute.EasyPlanBuyRoute) {
                            saveState = true
                        }
                        launchSingleTop = true
                        restoreState = true
                    })
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 38.dp)
                    .height(48.dp),
                    text = stringResource(
                        R.string.pakga_buy_now_text,
                        formatNumber(price?.value.floatOrZero())

                    ),

                )
                // A null or false flag hides the score row; it shows only when the flag is true,
                // with the same price as the button.
                if (isEasyScoreEnabled?.value == true) {
                    Spacer(modifier = Modifier.height(6.dp))
                    GetEasyScore(price?.value.floatOrZero())
                }
            }
        }
    }

}

/**
 * Shows the plan section from the consumer's state and offers a refresh button that resets the
 * plan.
 */
@Composable
fun EasyPlanSliderSection(modifier: Modifier) {
    // No activity-scoped view model in previews
    val easyPlanViewModel = if (LocalInspectionMode.current) {
        null
    } else {
        val activity = findActivity()
        if (activity is ComponentActivity) viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity) else null
    }
    // Work runs in the view model scope when one exists, so it can outlive this composable;
    // otherwise it uses a scope that is cancelled when this composable leaves the composition.
    val consumer = autoUserActionConsumer<EasyPlanSectionData>(
        scope = easyPlanViewModel?.viewModelScope ?: rememberCoroutineScope()
    )
    val sectionDataState = consumer.state

    val state = remember {
        derivedStateOf {
            sectionDataState.value
        }
    }
    if (sectionDataState.value != null) {
        // The non-null check above is what makes the !! on the derived state safe to read here;
        // both read the same consumer state.
        EasyPlanComposable(
            modifier,
            state.value!!,
            false,
        ) {
            // The trailing slot holds the refresh icon button, which calls resetEasyPlan and does
            // nothing when there is no view model.
            TextCta(
                onClick = { easyPlanViewModel?.resetEasyPlan() },
                modifier = Modifier,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_refresh),
                        contentDescription = null
                    )
                }
            )
        }
    }

    // Keyed on Unit, so the action is bound once each time this composable enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        consumer.bindAction { easyPlanViewModel?.startEasyPlanSequence(false) }
    }
}

/**
 * Draws a tappable row, an icon plus the formatted amount f and a label, that opens the score
 * graph.
 */
@Composable
fun GetEasyScore(f: Float) {
    val navController = currentNavHostController()
    Row(Modifier.clickable { navController.navigate(RootRoute.EasyScoreRoutes.EasyScoreGraph) }, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.easy_score_red_icon),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = hintColor()
        )
        // Throws if LocaleProvider.instance has not been set.
        val locale = invokeComposable { (LocaleProvider.instance!!).getLocale() }
        // Only the order of the two texts differs by locale. With label L and amount A, "bn"
        // renders "A L", with the space leading the label, and any other locale renders "L A",
        // with the space trailing it. The amount keeps the bold red style in both cases.
        if (locale == "bn") {
            Text(
                stringResource(
                    R.string.easy_plan_get_easy_score,
                    formatNumber(f)
                ),
                style = MaterialTheme.typography.textXsBold.copy(color = colorResource(R.color.text_red_dynamic2))
            )
            Text(
                text = " ${stringResource(R.string.easyscore_text_for_easy_score)}",
                style = MaterialTheme.typography.textXs.copy(color = rowColor())
            )
        } else {
            Text(
                "${stringResource(R.string.easyscore_text_for_easy_score)} ",
                style = MaterialTheme.typography.textXs.copy(color = rowColor())
            )

            Text(
                stringResource(
                    R.string.easy_plan_get_easy_score,
                    formatNumber(f)
                ),
                style = MaterialTheme.typography.textXsBold.copy(
                    color = colorResource(
                        R.color.text_red_dynamic2
                    )
                )
            )
        }
    }
}
