/*
 * Shows the confirmation page after a migration OTP succeeds: a success animation, the response's
 * title and message, an optional "what's next" card and a link back to home.
 * MigrationSuccessScreen is the stateful entry point. It takes the card from
 * MigrationSuccessViewModel's whatNext flow and the navigation from the root nav controller. It
 * then hands plain values and a callback to MigrationSuccessScreenContent, which only draws them.
 * The card appears or disappears on recomposition whenever whatNext emits a null or non-null item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationOtpSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationSuccessViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.WhatsNextCompact
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.successLottie
import com.evnorex.robi_airtel_super_app.ui.theme.afterPurchaseHeadingStyle
import com.evnorex.robi_airtel_super_app.ui.theme.afterPurchaseInfoStyle
import com.evnorex.robi_airtel_super_app.ui.theme.headingTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun MigrationSuccessScreen(
    successResponse: MigrationOtpSuccessResponse
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, normally the current
    // back stack entry, so it survives recomposition and configuration changes on this
    // destination.
    val viewModel: MigrationSuccessViewModel = hiltViewModel()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new emission recomposes the content below.
    val whatNextList by viewModel.whatNext.collectAsStateWithLifecycle()
    val navController = rootNavHostController()

    // Null title or message from the response becomes an empty string, so the matching Text
    // renders blank rather than the screen failing on a null.
    MigrationSuccessScreenContent(
        title = successResponse.title.orEmpty(),
        message = successResponse.message.orEmpty(),
        whatNext = whatNextList,
        onReturnHome = { navController.navigateToHome() }
    )
}

/**
 * Takes no view model or nav controller, only values and a callback, so it can be drawn with any
 * data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigrationSuccessScreenContent(
    title: String,
    message: String,
    whatNext: WhatNextItem?,
    onReturnHome: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The TopAppBar has an empty title, but it still takes up height, and Scaffold passes that
    // height to the Column through paddingValues.
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = {}) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            successLottie(
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            // fillMaxWidth together with center alignment keeps a title that wraps onto several
            // lines centered on every line.
            Text(
                text = title,
                style = MaterialTheme.typography.headingTextStyle,
                color = primaryTextColor(),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            // Unlike the title, the message is measured to its own width and then centered in the
            // column by align.
            Text(
                text = message,
                style = MaterialTheme.bodyTextStyle(),
                color = secondaryTextColor(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))

            // When whatNext is null, the heading, the card and both of their spacers are all
            // skipped, so the return link follows the message after the 32dp gap alone.
            whatNext?.let {
                Text(
                    text = stringResource(R.string.whats_next_label),
                    style = MaterialTheme.afterPurchaseHeadingStyle(),
                    color = primaryTextColor()
                )
                Spacer(Modifier.height(16.dp))
                // aspectRatio(2f) makes the card half as tall as it is wide; for example, a
                // 328dp-wide column gives a 164dp-tall card.
                WhatsNextCompact(
                    modifier = Modifier.fillMaxWidth(1f).aspectRatio(2f),
                    whatNextItem = it
                )
                Spacer(Modifier.height(16.dp))
            }

            // The full-width Box only centers the link, while the click modifier sits on the Text,
            // so only the text's own bounds respond to taps.
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.return_home),
                    modifier = Modifier.debouncedClickable { onReturnHome() },
                    color = secondaryTextColor(),
                    style = MaterialTheme.afterPurchaseInfoStyle(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
