/*
 * Renders a centered terms-and-conditions line for an SSO screen. Its click handler opens the
 * given url in the in-app browser. The text is a string resource formatted with title, and
 * tncAnnotatedText combines it with the handler. The handler is remembered, keyed on url,
 * navigator and context, so it is rebuilt only when one of those changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sso

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import unnamed.tncAnnotatedText

@Composable
fun SSoTnCCard(modifier: Modifier, url : String, title : String){
    val context = LocalContext.current
    // The looked-up navigator can be null, which is why the navigation below uses a safe call.
    val navigator = runUnlessInspecting { LocalRootNavHostController.current }
    Box(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Formats title into the resource string, which is then passed whole to
            // tncAnnotatedText along with the click handler.
            val termsAndCondition = stringResource(R.string.sso_terms_and_conditions, title)
            val annotatedText = tncAnnotatedText(
                termsAndCondition,
                onTncClick = remember(url, navigator, context) {
                    {
                        // A blank url shows a toast instead of navigating; a null navigator drops
                        // the navigation silently.
                        if (url.isNotBlank()) {
                            navigator?.navigate(RootRoute.InAppBrowserRoute(url))
                        } else {
                            Toast.makeText(context, context.getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_SHORT).show()
                        }
                        // An explicit Unit makes the lambda return Unit rather than the nullable
                        // value produced by the safe-call branch.
                        Unit
                    }
                }
            )
            Text(annotatedText,modifier=Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
        }
    }
}
