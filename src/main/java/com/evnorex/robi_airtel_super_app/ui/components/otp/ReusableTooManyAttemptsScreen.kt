/*
 * Shows the caller's main content until that content reports a too-many-attempts response, then
 * replaces it with a scaffold holding a top bar and an error view. A remembered SubScreen state
 * drives the switch, and the caller gets a callback that sets it. The top bar's back action and
 * the error view's button share one action. With showTimer it returns to the main content, and
 * otherwise it pops the root navigation stack.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import com.evnorex.robi_airtel_super_app.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.TooManyAttemptsTopBar
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import retrofit2.HttpException

/**
 * Lays out the error art, a title, a message and a button in a centred column, preferring text
 * from error over the bundled strings.
 */
@Composable
fun TooManyAttemptsContent(
    error: CommonError.Error?,
    modifier: Modifier,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 44.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is not rendered in previews, so a static image is shown there instead
        if (!isInspectionMode()) {
            errorLottie(Modifier.size(160.dp))
        } else {
            Image(
                painter = painterResource(id = R.drawable.img_illustrations_general_error),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
        }

        // Falls back to the built-in string when error is null or its title is null, and the
        // message below follows the same rule.
        Text(
            text = error?.title ?: stringResource(id = R.string.too_many_attempts_exceeded),
            modifier = Modifier.fillMaxWidth(),
            color = textColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textMdMedium
        )

        Text(
            text = error?.message ?: stringResource(id = R.string.too_many_attempts_message),
            modifier = Modifier.fillMaxWidth(),
            color = hintColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textSmLight
        )

        Spacer(Modifier.height(48.dp))

        // The button takes 70% of the column width. For example, on a 360 dp wide screen with 24
        // dp padding on each side it is 0.7 × 312 = about 218 dp. Clicking it runs the same action
        // as the top bar's back button.
        Button(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(0.7f),
            border = BorderStroke(1.dp, colorResource(id = R.color.gray_300))
        ) {
            Text(text = "Go back", color = primaryColor())
        }
    }
}

@Composable
fun ReusableTooManyAttemptsScreen(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.too_many_attempts),
    showTimer: Boolean = false,
    mainContent: @Composable (
        onTooManyOtpResponse: (exception: HttpException?, error: CommonError.Error?) -> Unit,
    ) -> Unit
) {
    // Keeps the current sub screen across recompositions and starts on MainScreen, so the caller's
    // content shows first.
    val subScreen = remember { mutableStateOf<SubScreen>(SubScreen.MainScreen) }

    // Remembered so that mainContent receives the same callback instance on every recomposition.
    // Calling it stores both arguments in TooManyOtp, which moves the when below to the error
    // branch.
    val onTooManyOtpResponse =
        remember {
            { exception: HttpException?, error: CommonError.Error? ->
                subScreen.value = SubScreen.TooManyOtp(exception, error)
            }
        }

    // May be null, in which case the back action below does nothing on the navigation side.
    val navController: NavHostController? = runUnlessInspecting { rootNavHostController() }

    val onBackAction: () -> Unit = remember {
        {
            // With showTimer, going back swaps to the main content in place rather than leaving
            // the screen through navigation.
            if (showTimer) {
                subScreen.value = SubScreen.MainScreen
            } else {
                navController?.popBackStack()
            }
        }
    }

    when (subScreen.value) {
        is SubScreen.MainScreen -> {
            // mainContent decides when to report, and this branch stays until it calls the
            // callback.
            mainContent(onTooManyOtpResponse)
        }

        is SubScreen.TooManyOtp -> {
            Scaffold(
                modifier = modifier.systemBarsPadding(),
                topBar = {
                    TooManyAttemptsTopBar(
                        title = title,
                        onBackAction = onBackAction
                    )
                }
            ) { pad ->
                TooManyAttemptsContent(
                    error = (subScreen.value as SubScreen.TooManyOtp).error,
                    modifier = Modifier.padding(pad),
                    onRetry = onBackAction
                )
            }
        }
    }
}
