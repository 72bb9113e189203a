/*
 * Draws the content of an Easy Plan purchase-failure screen inside the given padding. An error
 * animation, a title and a subtitle appear at the top, and each text falls back to a string
 * resource when its value is null. Below them the actions depend on errorType. When it is
 * limit_exceeded, a single outlined retry button calls onRetry. Any other value, including null,
 * shows a row with a tappable "try again" text that also calls onRetry, next to a primary close
 * button that pops the navigation back stack. Retrying is left entirely to the caller's onRetry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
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
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.ErrorType
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium

/**
 * The constructor holds the screen's inputs, so an instance can be called like a composable
 * function with the padding its container supplies.
 */
class PurchaseFailedContentLambda(
    private val errorType: ErrorType?,
    private val title: String?,
    private val subtitle: String?,
    private val onRetry: () -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding is applied before fillMaxSize and verticalScroll, so the scrolling area stays
        // inside the insets. Scrolling lets short screens still reach the buttons below the 160dp
        // animation.
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // spacedBy(8.dp) plus each text's own 8dp top padding leaves 16dp between the
            // animation and the title, and 16dp between the title and the subtitle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                errorLottie(modifier = Modifier.height(160.dp).width(160.dp))
                Text(
                    text = title ?: stringResource(R.string.purchase_failed),
                    modifier = Modifier.padding(top = 8.dp),
                    color = hintColor(),
                    style = MaterialTheme.headlineTextStyle()
                )
                Text(
                    text = subtitle
                        ?: stringResource(R.string.something_went_wrong_please_try_again),
                    modifier = Modifier.padding(top = 8.dp),
                    color = rowColor(),
                    style = MaterialTheme.typography.textMdMedium,
                    textAlign = TextAlign.Center
                )
            }
            // A null errorType is not equal to limit_exceeded, so it takes the else branch with
            // both retry and close.
            if(errorType == ErrorType.limit_exceeded){
                // In this branch retry is the only action on the screen, and no close button is
                // drawn.
                SecondaryOutlinedColoredCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .padding(horizontal = 32.dp),
                    onClick = {
                        onRetry()
                    },
                    text = stringResource(R.string.try_again)
                )
            }
            else{
                // Both children take weight(1f), so the retry text and the close button each get
                // half the row's width after the 32dp side padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .padding(horizontal = 32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Padding comes before clickable in the modifier chain, so the 15.5dp side
                        // padding sits outside the tap target. Only the text itself responds to
                        // taps. The text is kept to one line and ellipsized if it doesn't fit its
                        // half of the row.
                        Text(
                            text = stringResource(R.string.try_again),
                            modifier = Modifier
                                .padding(horizontal = 15.5.dp)
                                .align(Alignment.BottomStart)
                                .clickable {
                                    onRetry()
                                },
                            style = MaterialTheme.typography.textMdLight,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // Closing only pops the back stack and ignores popBackStack's boolean result.
                    PrimaryCtaButton(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            navController.popBackStack()
                        }
                    ) {
                        Text(text = stringResource(R.string.close))
                    }
                }
            }
        }
    }
}
