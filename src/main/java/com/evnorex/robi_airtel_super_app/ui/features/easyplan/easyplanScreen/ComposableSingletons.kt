/*
 * Defines composable lambdas for an easy plan screen: a top bar, padded content, and three
 * navigation destinations. Each destination resolves an EasyPlanViewModel from the activity
 * returned by findActivity and renders EasyPlanScreen with it. Because every lookup uses that
 * activity as owner, all three destinations get the same instance. The data destination also
 * decodes its route and passes a numeric score. If no ComponentActivity is found, the screen gets
 * a null model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.compose.ui.graphics.Color
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarBackground
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanContent
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

internal object ComposableSingletons {
    /**
     * Passes 16.dp, the loading flag and a transparent colour to TopAppBarBackground by position.
     */
    val topBar: @Composable (Boolean) -> Unit = { isLoading ->
        TopAppBarBackground(
            16.dp,
            isLoading,
            Color.Transparent
        )
        Unit
    }

    /**
     * Padding is applied before fillMaxSize, so the content fills only the space inside the given
     * insets.
     */
    val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
        EasyPlanContent(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize())
        Unit
    }

    val easyPlanDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        // No view model in previews; otherwise it is scoped to the hosting activity
        val viewModel: EasyPlanViewModel? = if (LocalInspectionMode.current) {
            null
        } else {
            // The constant key never changes, so this group keeps the same identity across
            // recompositions.
            key(Unit) {
                val activity = findActivity()
                if (activity is ComponentActivity) {
                    // With the activity as owner and the default key, each call returns the same
                    // instance, which outlives this back stack entry.
                    viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
                } else {
                    null
                }
            }
        }
        EasyPlanScreen(modifier = Modifier.fillMaxSize(), model = viewModel)

        // Kept across recreation; the value itself is not read
        rememberSaveable(viewModel) {
            // The saved Boolean is recomputed only when viewModel changes identity.
            viewModel != null
        }
        Unit
    }

    /**
     * Has the same body as easyPlanDestination, so a change to one should be copied to the others.
     */
    val easyPlanSecondDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        // No view model in previews; otherwise it is scoped to the hosting activity
        val viewModel: EasyPlanViewModel? = if (LocalInspectionMode.current) {
            null
        } else {
            key(Unit) {
                val activity = findActivity()
                if (activity is ComponentActivity) {
                    viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
                } else {
                    null
                }
            }
        }
        EasyPlanScreen(modifier = Modifier.fillMaxSize(), model = viewModel)

        // Kept across recreation; the value itself is not read
        rememberSaveable(viewModel) {
            viewModel != null
        }
        Unit
    }

    /**
     * toRoute decodes the typed route arguments from this back stack entry.
     */
    val easyPlanDataDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val data = backStackEntry.toRoute<EasyPlanRoute.EasyPlanDataRoute>()
        // An id of -1 is treated as absent
        val dataId = data.id.toDoubleOrNull().takeIf { it != -1.0 }

        // No view model in previews; otherwise it is scoped to the hosting activity
        val viewModel: EasyPlanViewModel? = if (LocalInspectionMode.current) {
            null
        } else {
            key(Unit) {
                val activity = findActivity()
                if (activity is ComponentActivity) {
                    viewModel<EasyPlanViewModel>(viewModelStoreOwner = activity)
                } else {
                    null
                }
            }
        }
        EasyPlanScreen(modifier = Modifier.fillMaxSize(), model = viewModel, score = dataId)
        Unit
    }
}
