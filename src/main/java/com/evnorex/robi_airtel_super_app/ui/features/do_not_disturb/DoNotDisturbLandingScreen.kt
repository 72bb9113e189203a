/*
 * Shows a Do Not Disturb screen that loads the current status, plays an on or off Lottie animation
 * and offers one button to flip the status. The landing screen fetches the status through an auto
 * user-action consumer and reads that consumer's state. Once a response is present,
 * DoNotDisturbStatus derives texts, animation, icon and button label from the response's enable
 * flag. It passes them through DoNotDisturbContent to the header and the action bar. A button
 * press binds the repository's update call to the same consumer, and until any response exists a
 * full-size progress indicator is shown instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.request.UpdateDNDStatusRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.DoNotDisturbResponse
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * Places a single call-to-action inside a container with 32dp corners. The button is 48dp tall,
 * spans 80% of the available width and shows the given icon before its title.
 */
@Composable
fun DoNotDisturbActionBar(
    iconResId: Int,
    buttonTitle: String,
    onClick: () -> Unit,
) {
    BottomSheetLikeContainer(cornerRadius = 32.dp) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrimaryCta(
                modifier =
                    Modifier
                        .padding(top = 28.dp, bottom = 22.dp)
                        .height(48.dp)
                        .fillMaxWidth(0.8f),
                text = buttonTitle,
                leadingIcon = {
                    Icon(painter = painterResource(id = iconResId), contentDescription = "")
                },
                iconModifier = Modifier.padding(end = 6.dp),
                onClick = onClick,
            )
        }
    }
}

/**
 * Treats the response flag as enabled only when it is exactly true, so a null flag renders as off
 * with the activate label. A null title or description becomes an empty string.
 */
@Composable
fun DoNotDisturbStatus(
    modifier: Modifier,
    dndStatus: DoNotDisturbResponse,
    onToggle: (Boolean) -> Unit,
) {
    val enable = dndStatus.enable == true
    val title = dndStatus.title.orEmpty()
    val subtitle = dndStatus.description.orEmpty()
    val actionLabel =
        stringResource(
            if (enable) {
                R.string.deactivate
            } else {
                R.string.activate
            },
        )
    // The click lambda is remembered on onToggle and enable, so a new one is built only when the
    // status flips or the callback changes. For example, while the status is off, a press calls
    // onToggle(true).
    DoNotDisturbContent(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        animationResId = if (enable) R.raw.dnd_on else R.raw.dnd_off,
        iconResId = if (enable) R.drawable.ic_bell_slash else R.drawable.ic_bell,
        buttonTitle = actionLabel,
        // Requests the opposite of the current state
        onClick = remember(onToggle, enable) { { onToggle(!enable) } },
    )
}

/**
 * The caller's modifier goes to the header with weight(1f) rather than to the Column. The header
 * therefore receives the Column's space left over after the action bar's fixed height.
 */
@Composable
fun DoNotDisturbContent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    animationResId: Int,
    iconResId: Int,
    buttonTitle: String,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DoNotDisturbHeader(
            animationResId = animationResId,
            modifier = modifier.weight(1f),
            title = title,
            subtitle = subtitle,
        )
        DoNotDisturbActionBar(iconResId, buttonTitle, onClick)
    }
}

@Composable
fun DoNotDisturbHeader(
    modifier: Modifier,
    title: String,
    subtitle: String,
    @RawRes animationResId: Int,
) {
    // The composition is keyed on the raw resource. Switching between dnd_on and dnd_off therefore
    // reloads it, and LottieAnimation draws nothing until the result is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationResId))
    // IterateForever makes the progress loop continuously instead of stopping after one pass.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 56.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier =
                Modifier
                    .width(213.dp)
                    .height(160.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            style =
                MaterialTheme.typography.textXlBold.copy(
                    color = hintColor(),
                ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subtitle,
            style = MaterialTheme.typography.textSmMedium.copy(color = rowColor()),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DoNotDisturbLandingScreen(modifier: Modifier = Modifier) {
    val viewModel: DoNotDisturbViewModel = hiltViewModel()
    val dndConsumer = autoUserActionConsumer<DoNotDisturbResponse>()
    val dndStatus by dndConsumer.state
    // Keyed on Unit, so the initial status fetch runs once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        dndConsumer.bindAction { viewModel.accountRepository.getDNDStatus() }
    }
    // Remembered per view model so recompositions reuse one lambda. Each call binds an update with
    // the requested value; for example, pressing activate sends UpdateDNDStatusRequest(true).
    val enableDndStatus: (Boolean) -> Unit =
        remember(viewModel) {
            { enable ->
                dndConsumer.bindAction {
                    viewModel.accountRepository.updateDNDStatus(UpdateDNDStatusRequest(enable))
                }
            }
        }
    CommonScaffold(
        title = stringResource(id = R.string.do_not_disturb),
        modifier = modifier,
    ) { innerModifier ->
        dndStatus?.let { status ->
            DoNotDisturbStatus(
                modifier = innerModifier,
                dndStatus = status,
                onToggle = { enableDndStatus(it) },
            )
        } ?: run {
            // Shown whenever dndStatus is null, i.e. before the consumer holds any response. It
            // uses a fresh Modifier rather than the scaffold's innerModifier.
            CommonProgressComposable(modifier = Modifier.fillMaxSize())
        }
    }
}
