/*
 * Lays out the usage history tab page inside the padding its caller supplies. It wires the view
 * model's scope, a remembered tab loader and a content holder into TabPage. The content holder
 * gets the mask state, selected-tab state, navigation controller, URI handler and context. TabPage
 * also receives the two labels.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TabPage

class UsageHistoryScreenPaddedContent(private val viewModel: UsageHistoryViewModel, private val primaryLabel: String, private val secondaryLabel: String, private val isNumberMasked: State<Boolean>, private val contentLambda: ComposableLambdaImpl, private val selectedTabState: State<Int>, private val navController: NavHostController, private val uriHandler: UriHandler, private val context: Context) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The caller's padding is applied first, and b() is chained after it.
        val localModifier: Modifier = Modifier.padding(paddingValues).b()

        // Tab data with screens for each tab
        val tabViewModelScope = viewModel.viewModelScope
        // The loader is remembered per view model, so the same instance is kept across
        // recompositions.
        val tabLoadingContent = remember(viewModel) { UsageHistoryScreenLoader(viewModel) }
        // Unlike the loader, this content holder is not remembered, so a new one is built on every
        // composition.
        val tabContent = UsageHistoryScreenContent(
            viewModel = viewModel,
            isNumberMasked = isNumberMasked,
            contentLambda = contentLambda,
            selectedTabState = selectedTabState,
            navController = navController,
            uriHandler = uriHandler,
            context = context
        )

        // The outer contentLambda goes to the content holder, and TabPage itself gets null for
        // that slot.
        TabPage(
            tabs = tabLoadingContent,
            modifier = localModifier,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            coroutineScope = tabViewModelScope,
            paddedContent = tabContent,
            contentLambda = null
        )
    }
}
