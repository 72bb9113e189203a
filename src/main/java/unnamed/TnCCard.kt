/*
 * Shows the login terms sentence whose linked words open the configured terms URL in a Custom Tab.
 * The URL is read during composition from the stored login response through the global UI
 * dependencies, then captured by the click lambda, which tncAnnotatedText attaches to the link
 * span.
 */
package unnamed

import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * The parameter type is Modifier.Companion, so only Modifier itself can be passed; it is applied
 * to the outer Box.
 */
@Composable
fun TnCCard(
    modifier: Modifier.Companion,
) {
    val context = LocalContext.current

    // Terms and conditions URL of the first-login config; this version's settings carry no other
    // one.
    val tncUrl: String? = runUnlessInspecting {
        // when in compose preview mode, will not execute
        LocalGlobalUiDependencies.current?.preferenceStorage?.getLoginResponse()?.firstLoginConfig?.tncUrl
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val linkText: String = stringResource(R.string.terms_and_conditions)
        val onPressLambda: () -> Unit = {

            val uri = tncUrl?.takeIf { it.isNotBlank() }?.toUri()
            if (uri != null) {
                // Opens the URL in a Custom Tab with default builder settings.
                CustomTabsIntent.Builder().build().launchUrl(
                    context,
                    uri
                )
            } else {
                // With no URL, only the toast is shown.
                Toast.makeText(context, "Please Check your network settings !!", Toast.LENGTH_LONG).show()
            }

        }


        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // tncAnnotatedText splits this resource on T_N_C and places the clickable linkText
            // where the marker was.
            Text(
                text = tncAnnotatedText(
                    stringResource(R.string.by_clicking_log_in_you_agree_to_airtel_t_n_c),
                    linkText = linkText,
                    onTncClick = onPressLambda
                ),
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }

}
