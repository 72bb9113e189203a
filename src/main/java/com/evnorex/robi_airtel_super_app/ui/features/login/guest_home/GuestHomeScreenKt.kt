/*
 * Draws the guest landing screen as a full-height gradient box padded below the status bar. A
 * fixed 152 dp header holds the top section. Beneath it, a column stacks the banner carousel, a
 * spacer and a launcher panel with rounded top corners. Banner items come from a Hilt-provided
 * view model's flow, collected with the lifecycle. The caller's shared-element modifier and focus
 * callback are passed through to the login launcher.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.BannerCarousel
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.GuestHomeTopSection
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.LoginLauncher
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme

@Composable
fun GuestHomeScreen(
    modifier: Modifier,
    sharedElementModifier: Modifier,
    onFocused: () -> Unit,
) {
    // The view model is tied to the current ViewModelStoreOwner, so recompositions get the same
    // instance and the same banner list.
    val viewModel = hiltViewModel<GuestLandingViewModel>()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        colorResource(R.color.login_gradient_top),
                        colorResource(R.color.login_gradient_bottom),
                    ),
                ),
            )
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both children sit at the top-start of the outer box; this one is fixed at 152 dp tall so
        // the column can start just below it.
        Box(modifier = Modifier.height(152.dp)) {
            GuestHomeTopSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 34.dp, bottom = 16.dp),
            )
        }
        // The 152 dp top padding has to match the header height above; changing one without the
        // other makes the sections overlap or leaves a gap.
        Column(
            modifier = Modifier
                .padding(top = 152.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Collection pauses while the lifecycle is below STARTED, and each new banner list
            // recomposes the carousel.
            val bannerItems = viewModel.bannerList.collectAsStateWithLifecycle()

            // A weight of 1f gives the carousel all the height left once the spacer and the
            // launcher panel are measured.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                BannerCarousel(
                    modifier = Modifier.fillMaxSize(),
                    bannerItems = bannerItems.value,
                )
            }

            Spacer(modifier = Modifier.height(26.dp))

            // The launcher panel uses its own background in dark theme.
            var launcherBackground = colorResource(R.color.login_launcher_background)
            if (isDarkTheme()) {
                launcherBackground = colorResource(R.color.login_launcher_background_dark)
            }

            // Clipping comes before the background, so the rectangular fill is cut to the 15 dp
            // top corners while the bottom corners stay square.
            Box(
                modifier = Modifier
                    .padding(horizontal = 22.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp,
                        ),
                    )
                    .background(
                        color = launcherBackground,
                        shape = RectangleShape,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The navigation-bar inset is added as extra bottom padding after the 32 dp
                // padding, so the controls stay above the system bar while the panel colour
                // reaches behind it; the shared-element modifier is chained last.
                LoginLauncher(
                    modifier = Modifier
                        .padding(32.dp)
                        .padding(
                            bottom = WindowInsets.navigationBars
                                .asPaddingValues()
                                .calculateBottomPadding(),
                        ).then(sharedElementModifier),
                    onFocused = onFocused,
                )
            }
        }
    }
}
