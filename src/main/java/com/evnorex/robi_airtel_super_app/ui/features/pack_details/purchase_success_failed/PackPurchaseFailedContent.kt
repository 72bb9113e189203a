/*
 * Renders a scrollable failure page inside a Scaffold and keeps no state of its own. The body
 * shows an error animation, a heading and a message supplied by the caller. Each action leaves the
 * screen through a different path: the top-bar arrow calls backHandler, the retry text calls
 * popBackStack, and the CTA calls navigateToHome. The layout stacks a centered feedback column
 * above a row that splits its width evenly between the two actions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

/**
 * Failure screen after a pack purchase. Retry goes back to the pack; the CTA goes home. A null title or message falls back to a string resource,
 * and the top bar's back arrow calls backHandler rather than popping navController.
 */
@Composable
fun PackPurchaseFailedContent(
    title: String?,
    message: String?,
    backHandler: () -> Unit,
    navController: NavHostController
) {
    // The bar title is always the fixed resource string; the title argument only changes the body
    // heading. innerPadding goes on the outer column so content starts below the bar rather than
    // under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.purchase_failed),
                backgroundPainter = TopAppBars.backgroundPainter(),
                actions = {},
                onNavigate = { backHandler() }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This column overrides the outer Start alignment so its children are centered.
            // spacedBy(8.dp) adds to each child's own padding, so the message sits 8 + 8 = 16 dp
            // below the heading.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // This 32 dp top padding adds to the column's 15 dp, placing the animation 47 dp
                // below the bar.
                errorLottie(
                    modifier = Modifier
                        .padding(top = 32.dp)
                )

                // Only a null title falls back to the resource; any non-null value is shown
                // exactly as given.
                Text(
                    text = title ?: stringResource(id = R.string.purchase_failed_emoji),
                    color = hintColor(),
                    style = MaterialTheme.headlineTextStyle()
                )

                // Centered text with 16 dp side padding lets a long caller-supplied message wrap
                // inside the screen edges.
                Text(
                    text = message ?: stringResource(id = R.string.error_purchasing_pack),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = rowColor(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.textMdMedium
                )
            }

            // Both children use weight(1f), so each gets half of the width left after the 32 dp
            // padding on either side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .padding(horizontal = 32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The text's own align(BottomStart) takes precedence over this Box's TopStart
                // contentAlignment.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // maxLines = 1 with ellipsis keeps the label on one line within its half.
                    // Because clickable comes after padding in the chain, the 15.5 dp side padding
                    // lies outside the tappable area.
                    Text(
                        text = stringResource(id = R.string.retry),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.textMdLight,
                        modifier = Modifier
                            .padding(horizontal = 15.5.dp)
                            .align(Alignment.BottomStart)
                            .clickable {
                                // Retry goes back to the pack; it does not re-run anything
                                // on this screen.
                                navController.popBackStack()
                            }
                    )
                }

                // This takes the other half of the row, matching the retry Box's weight.
                PrimaryCtaButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = {
                        navController.navigateToHome()
                    }
                ) {
                    Text(text = stringResource(id = R.string.go_back_home))
                }
            }
        }
    }
}
