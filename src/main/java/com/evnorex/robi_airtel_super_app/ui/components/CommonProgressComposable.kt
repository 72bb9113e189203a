/*
 * Supplies the app's loading visuals: a plain circular spinner, a linear bar on a half-transparent
 * backdrop that appears after a delay, a looping Lottie animation, and a static skeleton
 * placeholder. CommonProgressComposable picks one of the first three from its two flags. It wraps
 * the pick in a dialog only when Lottie is requested, and a back press there hides the dialog and
 * pops the root navigation stack. ShimmerPlaceholder stands apart and depends only on the modifier
 * it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import kotlinx.coroutines.delay

@Composable
fun CommonProgressComposable(modifier: Modifier = Modifier, rasaStype: Boolean = false, useLottie: Boolean = false) {
    // Built as a lambda so the inline path and the dialog path render the same indicator without
    // duplicating the branch.
    val circularProgressComposable: @Composable () -> Unit = {
        if (rasaStype) {
            // With showAfterDelay = 0 the bar still misses the first frame, because shouldShow
            // starts false and only flips once the effect's coroutine runs.
            if (!useLottie) {
                // RASA-style progress indicator without shimmer
                RasaNonShimmerProgressIndicator(
                    modifier = modifier,
                    showAfterDelay = 0L,
                )
            } else {
                // Lottie-based progress indicator
                LottieProgressIndicator(
                    modifier = modifier.size(150.dp)
                )
            }
        } else {
            // The caller's modifier comes first in the chain, so any size it already sets
            // constrains the result ahead of the 40dp here.
            CircularProgressIndicator(
                modifier = modifier.then(Modifier.size(40.dp))
            )
        }
    }

    // Read on every path, but used only in the dialog's back handler; the safe call skips popping
    // when no controller is provided.
    val navController = LocalRootNavHostController.current
    if (useLottie) {
        // Remembered, so once a back press sets it false the dialog stays hidden for as long as
        // this composable remains in composition, even if loading continues.
        val shouldShowDialog = remember { mutableStateOf(true) }
        if (shouldShowDialog.value) {
            // The empty callback ignores outside taps and other dismiss requests, so the only way
            // out is the back handler below.
            Dialog(onDismissRequest = { }) {
                // Placed inside the dialog content so it receives back presses while the dialog is
                // showing; it hides the dialog and then leaves the current destination.
                BackHandler {
                    shouldShowDialog.value = false
                    navController?.popBackStack()
                }
                circularProgressComposable()
            }
        }
    } else circularProgressComposable()
}


/**
 * Draws a card-shaped skeleton: a short title bar, a wider bar, and two rows of two equal blocks,
 * each tinted per dark or light theme, over an outline-colored background with the shimmer
 * modifier.
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier) {
    Column(
        modifier = modifier.background(outlineColor(), RectangleShape).rasaShimmer(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier =
            Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp)
                .padding(top = 5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 80 by 20dp title stub.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp)
                    .background(if (isDarkTheme()) colorResource(R.color.dark_gray_2) else colorResource(R.color.gray50), shape = RoundedCornerShape(4.dp))
            )

            // Padding sits before background in the chain, so the tinted area stops 40dp short of
            // the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .padding(end = 40.dp)
                    .background(if (isDarkTheme()) colorResource(R.color.gray900) else colorResource(R.color.gray_100), shape = RoundedCornerShape(4.dp))
            )

            Row(
                modifier = Modifier.fillMaxWidth().height(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both boxes take weight 1f and split the row evenly; each leaves a 20dp gap at
                // its end, including the last, so a 300dp row gives two 150dp slots with 130dp of
                // color each.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                        .padding(end = 20.dp)
                        .background(if (isDarkTheme()) colorResource(R.color.dark_gray_2) else colorResource(R.color.gray50), shape = RoundedCornerShape(4.dp))
                )

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                        .padding(end = 20.dp)
                        .background(if (isDarkTheme()) colorResource(R.color.dark_gray_2) else colorResource(R.color.gray50), shape = RoundedCornerShape(4.dp))
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth().height(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                        .padding(end = 20.dp)
                        .background(if (isDarkTheme()) colorResource(R.color.dark_gray_2) else colorResource(R.color.gray50), shape = RoundedCornerShape(4.dp))
                )

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                        .padding(end = 20.dp)
                        .background(if (isDarkTheme()) colorResource(R.color.dark_gray_2) else colorResource(R.color.gray50), shape = RoundedCornerShape(4.dp))
                )
            }

        }
    }
}

/**
 * Shows nothing until showAfterDelay milliseconds have passed after entering composition, then
 * shows the bar for as long as it stays composed.
 */
@Composable
fun RasaNonShimmerProgressIndicator(
    modifier: Modifier,
    showAfterDelay: Long
) {
    var shouldShow by remember { mutableStateOf(false) }

    if (shouldShow) {
        // Either black or white is chosen by pickByTheme and set to 50% alpha, so content under
        // the indicator stays faintly visible.
        val backgroundModifier =
            modifier.background(pickByTheme(Color.Black, Color.White).copy(alpha = 0.5f), RectangleShape)

        SimpleBox(modifier = backgroundModifier) {
            LinearProgressIndicator()
        }
    }

    // Keyed on Unit, so the showAfterDelay wait runs once per entry into composition and recomposition
    // does not restart it.
    LaunchedEffect(Unit) {
        delay(showAfterDelay)
        shouldShow = true
    }
}

@Composable
fun LottieProgressIndicator(modifier: Modifier) {
    // The composition value is null while the raw resource loads, and nothing is drawn until it is
    // ready.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
    // IterateForever loops the 0 to 1 progress without end, so the animation runs until this
    // composable leaves composition.
    val progress by animateLottieCompositionAsState(
        composition.value,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition.value,
        progress = progress,
        modifier = modifier
    )
}
