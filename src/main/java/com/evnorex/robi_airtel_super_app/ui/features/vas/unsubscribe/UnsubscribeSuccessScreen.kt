/*
 * Shows the result of a VAS unsubscribe as a single Compose screen built from an optional
 * VasUnsubscribeSuccessResponse. A Scaffold with a shared top bar holds one centred column: the
 * service icon, then up to four text lines taken from the response, then a full-width button. The
 * button's click action is built from a VasViewModel and the root nav controller, so both must be
 * available to this composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryContentColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasViewModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.success.VasSuccessNavigationAction
import com.evnorex.robi_airtel_super_app.ui.features.vas.rememberVasViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun UnsubscribeSuccessScreen(
    response: VasUnsubscribeSuccessResponse?,
) {

    // Whatever runUnlessInspecting yields for this block is kept as navController and later
    // handed, unchanged, to the button's action.
    val navController = runUnlessInspecting {
        rootNavHostController()
    }

    // The top bar is a shared lambda from ComposableSingletons, not one built here, so changing
    // the bar means changing that lambda.
    Scaffold(topBar = ComposableSingletons.UnsubscribeSuccessScreenLambdas.topAppBarLambda) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The icon URL is passed even when the response or its vas is null, with
            // ic_placeholder as the placeholder drawable, so the icon slot is always laid out.
            ToComposable(
                response?.vas?.icon,
                modifier = Modifier.size(59.dp),
                placeholder = R.drawable.ic_placeholder
            )

            // Each of the four texts appears only when its field is non-null, so a null response
            // shows just the icon and the button. Name and title share the 16sp SemiBold hintColor
            // style; description and message use the plain style in rowColor.
            response?.vas?.name?.let {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = it,
                    style = MaterialTheme.primaryTextStyle().copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = hintColor()
                )
            }

            response?.vas?.description?.let {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = it,
                    style = MaterialTheme.primaryTextStyle(),
                    color = rowColor()
                )
            }

            response?.title?.let {
                Text(
                    modifier = Modifier.padding(top = 32.dp),
                    text = it,
                    style = MaterialTheme.primaryTextStyle().copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = hintColor()
                )
            }

            response?.message?.let {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = it,
                    style = MaterialTheme.primaryTextStyle(),
                    color = rowColor()
                )
            }

            // The view model is obtained inside the column, and it is one of the keys for the
            // remembered click action below.
            val vasViewModel: VasViewModel = rememberVasViewModel()

            PrimaryCtaButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 32.dp)
                    .height(48.dp)
                    .fillMaxWidth(),
                onClick = remember(vasViewModel, navController) {
                    // Because remember is keyed on vasViewModel and navController, a new action is
                    // built only when one of them changes, not on every recomposition.
                    VasSuccessNavigationAction(vasViewModel, navController, 2)
                },
            ) {
                // The label is a literal string rather than a string resource.
                Text(
                    text = "Active More",
                    style = MaterialTheme.primaryTextStyle().copy(
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = primaryContentColor(),
                )
            }

        }
    }

}
