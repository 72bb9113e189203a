/*
 * Shows the login entry point and switches between a guest home screen and a phone-number entry
 * screen, driven by one saveable focused flag. On first composition it requests the notice or
 * update popup, clears any pending deeplink and clears the API cache. The two screens pair an
 * input element and its outer bounds through matching keys inside a shared-transition layout, so
 * the field appears to move between them. Back first clears the focus, and a spinner covers both
 * screens while the view model's loading queue is non-empty.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.BackGuard
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.LocalBottomSheetStateHandler
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestHomeScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun LoginScreen(modifier: Modifier) {
    NoticeAndUpdatePopUp()

    // rememberSaveable keeps the flag across configuration changes, so rotating the device stays
    // on the phone-number screen instead of returning to guest home.
    val focused = rememberSaveable { mutableStateOf(false) }
    // Both AnimatedContent branches look up shared state by these same strings; the element and
    // bounds pair only when the keys match on each side.
    val etKey = remember {
        "et_key"
    }
    val etVisibilityKey = remember {
        "shared_bounds"
    }

    // Exactly one of these two back handlers is active at a time: when focused, back sets focused
    // to false and returns to guest home; otherwise BackGuard takes the press.
    BackHandler(enabled = focused.value) {
        focused.value = false
    }
    BackGuard(enabled = !focused.value)

    // Drop any pending deeplink once the login screen is shown.
    LaunchedEffect(Unit) {
        DeeplinkHandler.clearDefaultDeeplink()
    }

    // The activity-scoped view model is not available in previews.
    val activity = if (LocalInspectionMode.current) {
        null
    } else {
        findActivity()
    }

    // Passing the activity as owner scopes LoginViewModel to it, so other screens in that activity
    // share the instance. In previews, or when the activity is not a ComponentActivity, this is
    // null and the cache clear and spinner below are skipped.
    val viewModel: LoginViewModel? = (activity as? ComponentActivity)?.let { viewModel<LoginViewModel>(it) }
    val loadingQueueState = viewModel?.loadingQueueFlow?.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        viewModel?.cacheManager?.clearApiCache()
    }


    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        SharedTransitionLayout(modifier = Modifier.fillMaxSize()) {
            // Use AnimatedContent to animate between the two screens based on the "focused" state.
            AnimatedContent(
                targetState = focused.value,
                label = "anim_txt",

                transitionSpec = { fadeIn() togetherWith fadeOut() }) {

                // Check if the login screen is not being focused on.
                if (!it) {
                    // Setting focused to true in onFocused changes targetState, which starts the
                    // fade and the shared-element move to the phone-number screen.
                    GuestHomeScreen(
                        modifier = Modifier.fillMaxSize(),
                        sharedElementModifier = Modifier
                            .sharedElement(
                                state = rememberSharedContentState(key = etKey),
                                animatedVisibilityScope = this@AnimatedContent
                            )
                            .sharedBounds(
                                sharedContentState = rememberSharedContentState(key = etVisibilityKey),
                                animatedVisibilityScope = this@AnimatedContent,
                                boundsTransform = BoundsTransform { _, _ -> tween() }
                            ),
                        onFocused = {
                            focused.value = true
                        }
                    )


                } else {
                    val bgAlignment = Modifier
                    // Show the background and LogInPhoneNumberFocusScreen when focused on the login screen.
                    val mod = bgAlignment
                        .fillMaxSize()
                        .background(primaryColor(), RectangleShape)
                    Box(modifier = mod) {
                        // The sharedBounds modifier sits after the system-bar padding, so the
                        // matched bounds exclude the status and navigation bars.
                        LoginPhoneNumberFocusScreen(
                            modifier = Modifier
                                .fillMaxSize()
                                .windowInsetsPadding(
                                    WindowInsets.systemBars
                                )
                                .sharedBounds(
                                    rememberSharedContentState(key = etVisibilityKey),
                                    animatedVisibilityScope = this@AnimatedContent,
                                    boundsTransform = BoundsTransform { _, _ -> spring() }
                                ),
                            sharedElementModifier = Modifier.sharedElement(
                                rememberSharedContentState(key = etKey),
                                this@AnimatedContent
                            )
                        )
                    }
                }
            }
        }

        // The spinner shows only when a view model exists, its queue value is non-null and the
        // queue holds at least one entry. Because it follows SharedTransitionLayout in the Box, it
        // draws on top and is centered by the Box's alignment.
        if(loadingQueueState != null && loadingQueueState.value?.isEmpty() == false)
            CircularProgressIndicator()

        LaunchedEffect(Unit) {
        }
    }
}

/**
 * Asks the bottom sheet handler from the composition local to show the update or notice popup.
 */
@Composable
fun NoticeAndUpdatePopUp(){
    val bottomSheetState = LocalBottomSheetStateHandler.current

    // Keyed on the handler, so the request runs again whenever a different handler is provided; a
    // null handler makes it do nothing.
    LaunchedEffect(bottomSheetState) {
        bottomSheetState?.showUpdateOrNoticePopUp()
    }
}
