package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.orEmptyState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

/**
 * Generic Tab Page template.
 *
 * Content decides what to render per tab and subtab.
 *
 * @param tabCallback callback to fetch tab menu data
 * @param initialTab initial tab name to select
 * @param initialSubTab initial subtab name to select
 * @param defaultFallbackTab fallback tab if initial doesn't match
 * @param content composable to render the page UI with [tabResponse] and [subTabResponse]
 */
@Composable
fun TabPage(
    tabCallback: suspend () -> TabMenuUiModel?,
    modifier: Modifier = Modifier,
    initialTab: String? = null,
    initialSubTab: String? = null,
    defaultFallbackTab: String = "",
    scope: CoroutineScope? = null,
    content: @Composable (tabResponse: TabResponse, subTabResponse: TabResponse?, isVisible: Boolean) -> Unit
) {
    // A caller-supplied scope wins; otherwise one tied to this composition is remembered, so work
    // bound below stops when TabPage leaves.
    val coroutineScope = scope ?: rememberCoroutineScope()
    val tabHandler =
        autoUserActionConsumer<TabMenuUiModel>(scope = coroutineScope)

    val tabList = orEmptyState(tabHandler.state)
    // The manager is rebuilt whenever the loaded tab list changes, which also restarts the effects
    // keyed on it.
    val pagerManager = remember(tabList.value) { TabPagerManager(tabList.value) }
    // The page count is read lazily from the current manager, so it follows a rebuilt manager.
    val pagerState = rememberPagerState { pagerManager.size }

    // Shared selected states
    val selectedEntity = remember { mutableStateOf<Entity?>(null) }
    // A SubTabEntity resolves to its parent tab, so the top menu keeps its tab highlighted while a
    // subtab is chosen.
    val selectedTabResponse = remember(selectedEntity.value) {
        derivedStateOf {
            when (val entity = selectedEntity.value) {
                is TabEntity -> entity.item
                is SubTabEntity -> entity.parent
                else -> null
            }
        }
    }

    val selectedSubTabResponse = remember(selectedEntity.value) {
        derivedStateOf { (selectedEntity.value as? SubTabEntity)?.item }
    }

    // Synchronize selection between manager and pager
    LaunchedEffect(pagerManager) {
        // Runs once per manager. A null initial tab is passed as an empty string, together with
        // the fallback tab name.
        val startEntity = pagerManager.findEntity(
            tab = initialTab ?: "",
            subTab = initialSubTab,
            fallbackTab = defaultFallbackTab
        )
        selectedEntity.value = startEntity
    }

    // Scroll to the selection first, then follow swipes. Cancellation of this effect is rethrown so
    // a restart on a new selection is not swallowed; other scroll failures are only logged.
    LaunchedEffect(selectedEntity.value, pagerState) {
        try {
            val index = pagerManager.indexOf(selectedEntity.value)
            // -1 means the selection is not in this manager, for example null before the start
            // entity is set, so no scroll happens.
            if (index != -1) pagerState.animateScrollToPage(index)
        } catch (e: Exception) {
            if (e is CancellationException && !isActive) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }

        // Swipes write the page's entity back into the selection. That restarts this effect, whose
        // scroll then targets the page already shown.
        snapshotFlow { pagerState.currentPage }.collectLatest { page ->
            selectedEntity.value = pagerManager.getByIndex(page)
        }
    }

    // load tab menu
    LaunchedEffect(key1 = Unit) {
        // Bound once. The callback used is the one seen at first composition.
        tabHandler.bindAction(action = { tabCallback() })
    }

    // Rebuilt only when the selected tab changes. Null subtab entries are dropped, and an empty
    // list hides the subtab row.
    val subTabState = remember(selectedTabResponse.value) {
        mutableStateOf(
            TabMenuUiModel(
                selectedTabResponse.value?.subTab?.filterNotNull() ?: emptyList(),
            )
        )
    }

    // ui
    Column(
        modifier = modifier
    ) {
        // tab menu
        TabMenu(
            model = tabList.value,
            response = selectedTabResponse.value,
            // Same as TabSelectionHandler case 0: a new top tab opens on its first sub-tab.
            onClick = { tab ->
                if (selectedTabResponse.value != tab) {
                    selectedEntity.value =
                        pagerManager.findEntity(tab.tab ?: "", tab.subTab?.firstOrNull()?.tab, "")
                }
            }
        )

        // subtab menu
        AnimatedVisibility(
            visible = subTabState.value.items.isNotEmpty(),
        ) {
            TabMenu(
                model = subTabState.value,
                modifier = Modifier.padding(top = 16.dp),
                response = selectedSubTabResponse.value,
                // Same as TabSelectionHandler case 1: the sub-tab is looked up under the current top tab.
                onClick = { tab ->
                    selectedEntity.value =
                        pagerManager.findEntity(selectedTabResponse.value?.tab ?: "", tab.tab, "")
                }
            )
        }

        // main content
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val item = when (val entity = pagerManager.getByIndex(page)) {
                is TabEntity -> entity.item
                is SubTabEntity -> entity.parent
                else -> null
            }

            // isVisible is true only for the page whose entity equals the current selection. A
            // page with no resolvable tab renders nothing.
            val subTabItem = (pagerManager.getByIndex(page) as? SubTabEntity)?.item
            if (item != null) {
                content(
                    item,
                    subTabItem,
                    pagerManager.getByIndex(page) == selectedEntity.value
                )
            }
        }
    }
}
