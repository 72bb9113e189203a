/*
 * Shows the launch screen, runs the login view model's splash work and then hands off to
 * HomeActivity. onCreate installs the system splash and sets the Compose content: the splash
 * animation, an optional force-update popup and the collected initSplash actions. It then clears
 * session data on lifecycleScope and resolves an incoming link. Navigation waits until both
 * loginViewModel.loadingState and isSplashDone are true. The resolved custom-scheme or Adjust
 * link, the intent's type and url extras and the login state go to HomeActivity as extras.
 */
package com.evnorex.robi_airtel_super_app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType
import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.SupportedLocals
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.usecase.parseAdjustDeeplink
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.RootWrapper
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.wrapWithCommonRetryableFlow
import com.evnorex.robi_airtel_super_app.ui.features.login.splash.SplashScreen
import com.evnorex.robi_airtel_super_app.ui.features.update.ForceUpdatePopUp
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.viewmodels.DynamicLinkReferralViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var appSessionWiseDataCacher: AppSessionWiseDataCacher

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    private val loginViewModel by viewModels<LoginViewModel>()

    private val dynamicLinkReferralViewModel by viewModels<DynamicLinkReferralViewModel>()

    /**
     * Starts false, so the combine in onCreate holds navigation back until this flag becomes true;
     * it is public so code outside this class can set it.
     */
    val isSplashDone = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The core-splashscreen library expects this call before super.onCreate, so the order of
        // these first lines matters.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Every API level except 26 (Android 8.0) is locked to portrait; on 26 the orientation is
        // left as declared.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        DeepLinksProvider.init(this)

        // The Adjust SDK delivers the device's adid asynchronously to the listener passed here.
        Adjust.getAdid(AdIdReader(this))

        setContent {
            ThemeContent {
                RootWrapper {

                    val userActionsConsumer = autoUserActionConsumer(
                        scope = loginViewModel.viewModelScope,
                    )

                    SplashScreen(
                        modifier = Modifier.fillMaxSize(),
                        onSplashDone = SplashActionRunner(this@SplashActivity, 0)
                    )

                    // The popup is composed only while the session flow holds a non-null value,
                    // and it recomposes when that value changes.
                    loginViewModel.nonNullSessionFlowB.collectAsStateWithLifecycle().value?.let {
                        ForceUpdatePopUp(
                            it,
                            SplashActionRunner(this@SplashActivity, 1)
                        )
                    }

                    // Keyed on Unit, the effect runs once when it enters the composition and not
                    // on recomposition, so initSplash is collected only once per composition.
                    LaunchedEffect(Unit) {

                        val actionsFlow = wrapWithCommonRetryableFlow(
                            flow = loginViewModel.initSplash(),
                        )

                        userActionsConsumer.consumeActions(actionsFlow)
                    }
                }
            }
        }

        // A locale is set only when none is stored yet; Bangla becomes the default, and a user's
        // earlier choice is kept.
        if (LocaleHelper.getAppLocale(this).isBlank()) {
            LocaleHelper.setAppLocale(this, SupportedLocals.Bangla.local)
        }

        val linkType = intent?.getStringExtra("type")
        val linkUrl = intent?.getStringExtra("url")

        Logger.t("SplashActivity").d(linkType.toString())

        // The type extra must exactly match an enum name: "in_app" maps to in_app, while a missing
        // extra (null) or any other string falls back to external_browser.
        val splashDeeplink = Link(
            type = when (linkType) {
                LinkType.in_app.name -> LinkType.in_app
                LinkType.in_app_browser.name -> LinkType.in_app_browser
                else -> LinkType.external_browser
            },
            url = linkUrl
        )

        lifecycleScope.launch {
            // The session cache and the easy plan config are reset before any link is resolved or
            // navigation can happen.
            appSessionWiseDataCacher.clearSessionCache()

            preferenceStorage.resetEasyPlanConfig()

            // This can take up to five seconds before the combine below even starts.
            val adjustDeeplink = getCustomSchemeOrAdjustDeeplink()

            // Move on once loading and the splash animation are both done
            combine(loginViewModel.loadingState, isSplashDone) { loadingState, splashAnimationState ->
                if (loadingState and splashAnimationState) {
                    // Opened with the login flag set: just finish this activity
                    if (intent.extras?.getBoolean("lginsptg", false) == true) {
                        this@SplashActivity.finish()
                    } else {
                        Intent(this@SplashActivity, HomeActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                            // The value is the login state only when it is LoggedIn; in every
                            // other state the cast gives null.
                            putExtra(
                                "lginsptg",
                                loginViewModel.loginSessionFlow.value as? LoginSessionStates.LoggedIn
                            )

                            // A resolved custom-scheme or Adjust link wins; when it is null or
                            // blank, for example after being saved as a referral, the raw intent
                            // data is sent instead.
                            if (!adjustDeeplink.isNullOrBlank()) {
                                putExtra("deeplinkSplash", Uri.parse(adjustDeeplink))
                            } else {
                                putExtra("deeplinkSplash", intent.data)
                            }
                            putExtra("deeplink", splashDeeplink)
                        }?.let {
                            startActivity(it)
                        }
                        // Closes this activity and those below it in the same affinity, so Back
                        // from HomeActivity does not return here.
                        finishAffinity()
                    }
                }
            }
                .collectLatest { }
        }

    }

    /**
     * Returns a link to forward, or null when there is none, when the link was stored as a
     * referral, or when resolution fails or passes the time limit.
     */
    private suspend fun getCustomSchemeOrAdjustDeeplink(): String? {
        return try {

            logMessage("intent ${intent.data?.scheme}", "adjust")

            val timeout = 5000L

            withTimeout(timeout) {
                // Links using the app's own scheme, taken from a string resource, are handled
                // directly; everything else is passed through the Adjust parser.
                if (intent.data?.scheme == getString(R.string.robi_app_scheme)) {
                    val uri = intent.data
                    return@withTimeout if (uri != null) {
                        // custom scheme
                        val customScheme = uri.toString()

                        // A true result means the link was consumed as a referral id, so no
                        // deeplink is forwarded to HomeActivity.
                        val isSaved = dynamicLinkReferralViewModel.saveReferralId(Uri.parse(customScheme))

                        if (isSaved) {
                            logMessage("referral custom scheme", "adjust")
                            return@withTimeout null
                        }

                        logMessage("not referral custom scheme", "adjust")
                        return@withTimeout customScheme
                    } else {
                        null
                    }
                } else {
                    val adjustLink = parseAdjustDeeplink(intent)

                    logMessage("adjust link $adjustLink", "adjust")
                    // A null or blank parse result is returned unchanged; the caller treats both
                    // as "no link".
                    if (adjustLink.isNullOrBlank()) return@withTimeout adjustLink

                    val isSaved = dynamicLinkReferralViewModel.saveReferralId(Uri.parse(adjustLink))
                    if (isSaved) {
                        return@withTimeout null
                    }
                    return@withTimeout adjustLink
                }
            }
        } catch (te: TimeoutCancellationException) {
            // Hitting the time limit is only logged, and the app continues with no deeplink.
            Logger.t("SAFELY_HANDLED").d(te)
            null
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }
    }

    companion object

}
