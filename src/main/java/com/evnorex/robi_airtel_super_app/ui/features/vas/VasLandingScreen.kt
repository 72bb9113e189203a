/*
 * Builds a two-page value-added services screen: a horizontal pager holding an activate page and a
 * manage page, with a bottom navigation bar for switching between them. Tapping a bar item
 * launches a coroutine that scrolls the pager. Pager movement then updates the saved selection
 * index, so the bar's highlight always follows the pager's current page. The view model can also
 * request a page, which is scrolled to and then reset to null. The manage page receives a callback
 * that jumps back to the activate page.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.VasActivateScreen
import com.evnorex.robi_airtel_super_app.ui.features.vas.manage.VasManageScreen
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateless bar that highlights the item whose index equals selectedIndex and reports taps through
 * onSelectedBottomItem. It never changes the selection itself, so the highlight moves only when
 * the caller passes a new index.
 */
@Composable
internal fun VasBottomAppBar(
    selectedIndex: Int,
    onSelectedBottomItem: (Int) -> Unit,
) {
    NavigationBar(
        containerColor = outlineColor()
    ) {
        // List order fixes the indices, 0 for activate and 1 for manage, which must match the
        // pager page numbers handled in VasLandingScreen.
        listOf(
            Pair(R.drawable.ic_vas_activate, stringResource(R.string.vas_activate)),
            Pair(R.drawable.ic_vas_manage, stringResource(R.string.vas_manage))
        ).forEachIndexed { index, (iconRes, label) ->
            NavigationBarItem(
                selected = selectedIndex == index,
                onClick = { onSelectedBottomItem(index) },
                icon = {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(21.5.dp),
                    )
                },
                label = {
                    Text(
                        text = label,
                        style = MaterialTheme.typography.textMdMedium
                    )
                },
                colors = NavigationBarItemColors(
                    selectedIconColor = colorResource(id = R.color.vas_nav_selected),
                    selectedTextColor = colorResource(id = R.color.vas_nav_selected),
                    selectedIndicatorColor = colorResource(id = R.color.vas_nav_indicator),
                    unselectedIconColor = rowColor(),
                    unselectedTextColor = rowColor(),
                    disabledIconColor = rowColor(),
                    disabledTextColor = rowColor(),
                )
            )
        }
    }
}

@Composable
fun VasLandingScreen() {
    // The count of 2 must match the two bar items and the two when branches below, since any other
    // page index would render nothing.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val scope = rememberCoroutineScope()
    // Starts at 0, the activate page, and is written only by the pager-sync effect, so a tapped
    // item becomes highlighted once the scroll changes currentPage.
    var selectedBottomItem by rememberSaveable { mutableIntStateOf(0) }

    val vasViewModel = rememberVasViewModel()

    // Scrolls to a page requested by the view model, then clears the request.
    LaunchedEffect(Unit) {
        // collectLatest cancels an unfinished scroll if a newer page request arrives before it
        // completes.
        vasViewModel.state.collectLatest { toPageNumber ->
            if (toPageNumber != null) {
                pagerState.scrollToPage(toPageNumber)
                // Resetting to null marks the request as handled, and the null emission this
                // causes is skipped by the check above.
                vasViewModel.mutableState.value = null
            }
        }
    }

    // Keeps the bottom bar selection in sync with the current pager page.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits whenever currentPage changes, so user swipes, bar taps and view model
        // requests all update the bar in the same way.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            selectedBottomItem = page
        }
    }

    // Bar taps call scrollToPage, which jumps without animation. Because it is a suspend function,
    // it is launched in the composition-bound scope.
    Scaffold(
        topBar = topAppBarLambda,
        bottomBar = {
            VasBottomAppBar(
                selectedIndex = selectedBottomItem,
                onSelectedBottomItem = { scope.launch { pagerState.scrollToPage(it) } }
            )
        },
        content = { innerPadding ->
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) { page ->
                when (page) {
                    0 -> VasActivateScreen()
                    // Passes the manage page a callback that jumps straight back to page 0, the
                    // activate page.
                    1 -> VasManageScreen({ scope.launch { pagerState.scrollToPage(0) } })
                }
            }
        }
    )
}
