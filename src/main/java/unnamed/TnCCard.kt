package unnamed

import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

import kotlinx.coroutines.flow.map

@Composable
fun TnCCard(
    modifier: Modifier.Companion,
) {
    val context = LocalContext.current
    val loginViewModel = inspectOrRun(null) {
        findActivity().let {
            // The view model comes from the activity's store, so it is shared with other screens
            // of that activity. Outside a ComponentActivity it is null and no session URL is
            // collected.
            if (it is ComponentActivity) {
                viewModel<LoginViewModel>(viewModelStoreOwner = it)
            } else {
                null
            }
        }
    }

    // Terms and conditions URL taken from the common settings
    val pricingFlow = remember {
        // Without keys the mapped flow is built once and kept, so collection is not restarted on
        // recomposition.
        loginViewModel?.authSessionFlow?.map { it?.termsConditionsUrl }
    }

    // The state stays null until the first emission and collects only while the lifecycle is at
    // least STARTED.
    val tncUrlState = pricingFlow?.collectAsStateWithLifecycle(initialValue = null)

    val tncUrl: String? = runUnlessInspecting {
        // when in compose preview mode, will not execute
        LocalGlobalUiDependencies.current?.preferenceStorage?.getLoginResponse()?.firstLoginConfig?.tncUrl
    }

    val rootNavHostController = runUnlessInspecting {
        // when in compose preview mode, will not execute
        LocalRootNavHostController.current
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val linkText: String = stringResource(R.string.terms_and_conditions)
        val onPressLambda: () -> Unit = {

            val uri = tncUrl?.asZaTermsUrl()?.toUri()
            if (uri != null) {
                CustomTabsIntent.Builder().build().launchUrl(
                    context,
                    uri
                )
            } else {
                val fetchedUrl =
                    tncUrlState?.value?.asZaTermsUrl()
                if (!fetchedUrl.isNullOrBlank()) {
                    val uri = fetchedUrl.toUri()
                    CustomTabsIntent.Builder().build().launchUrl(
                        context,
                        uri
                    )
                } else {
                    // With neither URL, the in-app T&C screen gets linkText as its argument when a
                    // nav controller exists, and the toast is shown either way.
                    rootNavHostController?.navigate(TnCNavigator.create(TnCArguments(linkText))) {}
                    "Please Check your network settings !!".longToast(context)
                }
            }

        }


        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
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
