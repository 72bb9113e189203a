/*
 * Renders a full-screen result page for an easy-score action: an animation picked by the success
 * flag, an optional one-line title, an optional two-line message and a button that goes home. The
 * caller supplies all text, and an empty string drops its Text entirely, so the column gets
 * shorter rather than keeping a blank padded row. The home action uses the NavHostController read
 * during composition, and the button shows in both outcomes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue

@Composable
fun EasyScoreSuccessFailScreen(
    modifier: Modifier,
    success: Boolean,
    title: String,
    message: String
) {
    // The empty topBar leaves the Scaffold's own inner padding, passed in as it, which is applied
    // before the 40dp side padding so the column stays inside it.
    Scaffold(
        modifier = modifier,
        topBar = {},
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(horizontal = 40.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Box(
                    modifier = Modifier.padding(top = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // False selects the error animation and true the confetti. Both are fixed at
                    // 160 by 160 dp and centered under a 24dp top gap.
                    if (!success)
                        errorLottie(
                            modifier = Modifier
                                .height(160.dp)
                                .width(160.dp)
                        )
                    else
                        confettiLottie(
                            modifier = Modifier
                                .height(160.dp)
                                .width(160.dp)
                        )
                }

                // The title is limited to one line with an ellipsis, so a long title is cut off
                // rather than wrapped.
                if (title.isNotEmpty()) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        text = title,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.headlineTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                if (message.isNotEmpty()) {
                    // A failure message uses textMdBold and a success message uses textLgMedium.
                    // At most two lines show before the ellipsis.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        text = message,
                        style = if (!success) MaterialTheme.typography.textMdBold else MaterialTheme.typography.textLgMedium,
                        color = rowColor(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                // The remember keyed on navController keeps the same click lambda across
                // recompositions, so the button gets a new onClick only when the controller
                // instance changes.
                val navController: NavHostController = composableValue { currentNavHostController() }
                val homeTag = stringResource(R.string.button_go_to_home)
                val navigateToHomeAction =
                    remember(navController) { { navController.navigateToHome() } }

                // The button sits 40dp below the last element shown, which is the animation, the
                // title or the message depending on which strings are empty.
                SecondaryOutlinedColoredCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    text = homeTag,
                    onClick = navigateToHomeAction,
                )

            }
        },
    )
}
