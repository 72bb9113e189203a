/*
 * Renders the compact login screen: a brand-colored Scaffold holding a scrollable column with a
 * logo, a spacer and a compact LoginLauncher. The whole layout sits inside
 * ReusableTooManyAttemptsScreen, whose callback is passed to the launcher so that it can report
 * too-many-attempts failures. The logo starts nearly transparent. A one-shot effect sets a flag
 * after a short delay, and that flag drives an alpha animation on the logo.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.login_page

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.LoginBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.PhoneNumberSpacer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.LoginLauncher
import kotlinx.coroutines.delay

/**
 * The caller's modifier goes to the Scaffold, while sharedElementModifier is chained onto the
 * launcher alone, so the logo and spacer never receive it.
 */
@Composable
fun LoginPhoneNumberFocusScreen(
    modifier: Modifier,
    sharedElementModifier: Modifier
) {
    // All screen content is built inside this wrapper's lambda, which supplies the
    // onTooManyAttempts callback used further down.
    ReusableTooManyAttemptsScreen { onTooManyAttempts ->

        Scaffold(
            modifier = modifier,
            containerColor = LoginBrandUi.brandColor(),
            topBar = {

            }
        ) { values ->
            val scrollState = rememberScrollState()

            // Safe-drawing insets are applied before verticalScroll, so they pad the outside of
            // the scroll area. The Scaffold's inner padding and the fixed 41 dp horizontal and 22
            // dp vertical padding come after it and therefore scroll with the content.
            Column(
                modifier =
                Modifier
                    .safeDrawingPadding()
                    .verticalScroll(scrollState)
                    .fillMaxSize()
                    .padding(values)
                    .padding(horizontal = 41.dp, vertical = 22.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The flag is remembered so it survives recomposition, and it starts false so the
                // first frames draw the logo at 0.1 alpha.
                var isImageVisible by remember { mutableStateOf(false) }
                // Once the flag turns true, the alpha animates from 0.1 to 1 over 500 ms along
                // tween's default easing, so midway through it sits between those two values. If
                // the flag ever went back to false, the alpha would animate down again.
                val alpha by animateFloatAsState(
                    targetValue = if (isImageVisible) 1f else 0.1f,
                    animationSpec = tween(durationMillis = 500),
                    label = ""
                )

                // Logo
                Image(

                    painter = painterResource(id = R.drawable.logo_white_beta_title_vect_nw),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(128.dp)
                        .alpha(alpha)
                )

                // Shared brand spacer that separates the logo from the launcher.
                PhoneNumberSpacer()

                // Too-many-attempts errors from the launcher go to the too-many-attempts wrapper
                // with the server's error.
                LoginLauncher(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .then(sharedElementModifier),
                    compact = true,
                    onFocused = {},
                    onTooManyAttempts = onTooManyAttempts
                )


                // Fade the logo in shortly after the screen appears
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) runs once each time this Column enters composition, not
                    // on every recomposition. The 100 ms wait lets the logo show faded before the
                    // fade-in starts.
                    delay(100)
                    isImageVisible = true
                }
            }
        }
    }
}
