/*
 * Shows the menu screen: a scaffold whose body is the loaded menu once the fetcher holds a
 * HomeMoreMenuResponse, and a shimmer while its state is null. The effect at the end binds
 * getMoreMenu whenever that state is null, and switching language binds it again. A language
 * switch also sets a saveable flag. That flag reloads the profile, clears the new-SIM offer cache
 * and turns on a back handler. The back handler clears the flag before popping the root back
 * stack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

@Composable
fun MoreMenuScreen(modifier: Modifier) {
    val moreMenuViewModel: MoreMenuViewModel = hiltViewModel()
    val csoViewModel: CsoViewModel = hiltViewModel()
    // The fetcher is given the menu view model's scope, and the screen treats its null state as
    // not yet loaded.
    val moreMenuFetcher =
        autoUserActionConsumer<HomeMoreMenuResponse>(scope = moreMenuViewModel.viewModelScope)
    val res = moreMenuFetcher.state.value

    val topListState = rememberLazyListState()
    // Kept apart from topListState so the shimmer and the loaded list each keep their own scroll
    // position.
    val bottomListState = rememberLazyListState()

    // Set when the language was changed from this screen
    var isLanguageChanged by rememberSaveable { mutableStateOf(false) }

    val navController = rootNavHostController()

    // Remembered once so the top bar and the back handler share one lambda; it writes through the
    // delegated state, so the flag is cleared in either path.
    val handleBack: () -> Unit = remember {
        {
            isLanguageChanged = false
            navController.popBackStack()
        }
    }

    // Runs when the flag turns true; turning false restarts the effect but the check skips the
    // work. Because the flag is saveable, a true value restored after recreation triggers the
    // reload once more.
    LaunchedEffect(isLanguageChanged) {
        if (isLanguageChanged) {
            // Reload data that depends on the selected language
            moreMenuViewModel.getProfile()
            csoViewModel.clearNewSimOfferCache()
        }
    }

    // Back is intercepted only after a language change; otherwise the default back handling
    // applies.
    BackHandler(
        enabled = isLanguageChanged,
        onBack = handleBack
    )

    // Whether the app bar title wraps to two lines; the content's top padding depends on it
    val isAppbarTwoLinesText = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.menu),
                onNavigate = handleBack,
            )
        },
    ) { paddingValues ->

        val isPreview = LocalInspectionMode.current
        // Null in previews and also when no ComponentActivity is found; the callback then skips
        // the easy plan restart.
        val easyPlanViewModel: EasyPlanViewModel? = if (isPreview) {
            null
        } else {
            // Activity-scoped, so it is shared with the easy plan screens
            (findActivity() as? ComponentActivity)?.let { activity ->
                viewModel<EasyPlanViewModel>(activity)
            }
        }

        // Remembered without keys, so it keeps the easyPlanViewModel captured on the first
        // composition of this content.
        val langChangeCallback: () -> Unit = remember {
            {
                isLanguageChanged = true
                moreMenuFetcher.bindAction {
                    moreMenuViewModel.getMoreMenu()
                }
                if (easyPlanViewModel != null) {
                    easyPlanViewModel.viewModelScope.launch {
                        try {
                            easyPlanViewModel.startEasyPlanSequence(true)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so it still propagates; any other failure
                            // is only logged.
                            if (e is CancellationException) throw e
                            Logger.t("SAFELY_HANDLED").d(e)
                        }
                    }
                }
            }
        }

        // Top padding is 4dp when the title wraps to two lines, else 24dp; the shimmer gets no
        // extra top padding.
        if (res != null) {
            MoreMenuComposable(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.7.dp)
                    .padding(top = if (isAppbarTwoLinesText.value) 4.dp else 24.dp),
                data = res,
                lazyListState = topListState,
                onLanguageSwitch = langChangeCallback
            )
        } else {
            MoreMenuComposableShimmer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.7.dp),
                lazyListState = bottomListState,
                onLanguageSwitch = langChangeCallback
            )
        }
    }

    // Keyed on the fetcher's state: on first composition and each time it becomes null again,
    // getMoreMenu is bound; a non-null result leaves it untouched.
    LaunchedEffect(moreMenuFetcher.state.value) {
        if (moreMenuFetcher.state.value == null) {
            moreMenuFetcher.bindAction {
                moreMenuViewModel.getMoreMenu()
            }
        }
    }
}
