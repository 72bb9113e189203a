/*
 * GoongoonBody puts GoongoonBodyContent inside SdkFeatureLimiterWrapper under the name
 * "goon_goon". GoongoonBodyContent shows a white loading container while it waits for the view
 * model's profile flow to emit a profile with an msisdn. It then builds an RbtSdkClient, whose
 * onStart callback either starts the SDK or opens the deeplink. Five seconds after onStart, it
 * pops the root back stack and hides the loader. The remembered sdkClient and isLoading states are
 * shared between the composable, the SDK listener and that coroutine.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.goongoon

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.vallevel.rbtsdk.dto.MsisdnType
import com.vallevel.rbtsdkui.Environment
import com.vallevel.rbtsdkui.RbtSdkClient
import com.vallevel.rbtsdkui.analytics.IAnalyticsListener
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener
import com.vallevel.rbtsdkui.sdkexception.RbtSdkInitialisationException
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.SdkFeatureLimiterWrapper
import com.evnorex.robi_airtel_super_app.ui.features.goongoon.GoonGoonViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GoongoonBody(modifier: Modifier, deeplink: String) {
    var modifier = modifier
    SdkFeatureLimiterWrapper(sdkName = "goon_goon") {
        GoongoonBodyContent(modifier, deeplink)
    }
}

@Composable
fun GoongoonBodyContent(modifier: Modifier, goongoonDeeplink: String) {
    val context = LocalContext.current
    // This is state so that the listener can reach the built client; it stays null until build
    // returns, or for good if init throws.
    var sdkClient = remember { mutableStateOf<RbtSdkClient?>(null) }
    val vm = hiltViewModel<GoonGoonViewModel>()
    // The initial value is null, so the effect returns early until a profile arrives.
    var profileData = vm.profileFlow.collectAsStateWithLifecycle(null)
    val navController = rootNavHostController()
    // Only the onStart timer or the init catch clears this; onFailed leaves the loader showing.
    val isLoading = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    CenterProgressContainer(
        modifier = modifier
                .background(Color.White, RectangleShape),
        isLoading = isLoading.value,
    ) {
        // The profile value is the key, so each new profile cancels this block, runs it again and
        // builds a new client.
        LaunchedEffect(profileData.value) {
            if(profileData.value?.msisdn == null) return@LaunchedEffect
            try {
                // The callbacks read sdkClient.value when they run, so they act only once build
                // has assigned the client; before that, the safe calls do nothing.
                var sdkEventListener = object : IRBTSDKEventlistener {
                    override fun onStart(p0: android.os.Bundle?) {
                        // An empty deeplink starts the SDK at its default entry; any other string
                        // is parsed with toUri and opened.
                        if(goongoonDeeplink.isNullOrEmpty()) {
                          sdkClient.value?.startSDK()
                        } else {
                            sdkClient.value?.openDeepLink(goongoonDeeplink.toUri())

                        }
                        // After 5 seconds, hide the loader if the navigation call succeeds
                        coroutineScope.launch {
                            // This coroutine runs in the composition scope, not the effect scope,
                            // so a rerun of the effect does not cancel it; leaving the composition
                            // does.
                            delay(5000L)
                            // popBackStack returns false when nothing was popped, and then the
                            // loader stays visible.
                            if(navController.popBackStack()) {
                                isLoading.value = false
                            }
                        }
                    }

                    override fun onExitSDK(p0: android.os.Bundle?) {
                        // Exit only logs the bundle; isLoading is not changed.
                        Logger.t("goongoon").d(p0)
                    }

                    override fun onFailed(p0: Int, p1: String?) {
                        Logger.t("goongoon").e("${p0} $p1")
                    }
                }

                // Only RbtSdkInitialisationException is caught here; other exceptions from the
                // builder leave the effect.
                sdkClient.value = RbtSdkClient.Builder()
                    .init(
                        context, "Data", if(LocaleProvider.instance?.getLocale() == "bn") "bn" else "en",
                            sdkEventListener
                    )
                    .setMsisdn(profileData.value?.msisdn)
                    .setMsisdnType(MsisdnType.PRIMARY)
                    .setOperator("YWlydGVs")
                    .setAnalyticsListener(object : IAnalyticsListener {
                        // Analytics events and topic results are ignored.
                        override fun onEvent(p0: String?, p1: android.os.Bundle?) {

                        }

                        override fun onTopicSubscribe(p0: String?, p1: Boolean) {
                        }
                    })
                    .setUpEnvironment(Environment.PRODUCTION)
                    .build()
            } catch (e: RbtSdkInitialisationException) {
                // Only initialisation errors are caught here; the client stays null and the loader
                // is hidden.
                Logger.t("goongoon").e(e.stackTraceToString())
                isLoading.value = false
            }
        }
    }
}
