package com.evnorex.robi_airtel_super_app.ui

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.repository.LocalSdkConfig
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase
import com.evnorex.robi_airtel_super_app.ui.components.NavigationAnalyticsWrapper
import com.evnorex.robi_airtel_super_app.ui.components.OverlayWrapper
import com.evnorex.robi_airtel_super_app.ui.components.RootWrapper
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.NoInternetWrapper
import com.evnorex.robi_airtel_super_app.ui.features.LogoutWrapper
import com.evnorex.robi_airtel_super_app.ui.features.RobiAirtelSuperApp
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetWrapper
import com.evnorex.robi_airtel_super_app.ui.features.deeplink.DeeplinkInitiator
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.GuestWrapper
import com.evnorex.robi_airtel_super_app.ui.features.maintenance.MaintenanceWrapper
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPageViewModel
import com.evnorex.robi_airtel_super_app.ui.viewmodels.DynamicLinkReferralViewModel
import com.evnorex.robi_airtel_super_app.ui.viewmodels.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Main activity that hosts the entire application.
 *
 * This activity is responsible for:
 * - Hosting the Jetpack Compose UI via [RobiAirtelSuperApp]
 * - Handling deeplinks and referral intents
 * - Enforcing orientation and edge-to-edge UI
 * - Handling external callbacks (e.g: Facebook login result)
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var gud: GlobalUiDependencies
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Shared [LoginViewModel] instance for the entire activity.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * ViewModel used by the social login screen.
     */
    private val socialLoginPageViewModel: SocialLoginPageViewModel by viewModels()

    /**
     * Detects and stores referrals carried by the launching intent.
     */
    private val dynamicLinkReferralViewModel: DynamicLinkReferralViewModel by viewModels()

    private val homeActivityViewModel: HomeActivityViewModel by viewModels()

    /**
     * Holds null until the notification permission has an answer, then true or false. It starts on
     * its first collector and keeps the last value for later readers.
     */
    val permissionFlow: StateFlow<Boolean?> =
        callbackFlow {
            // Android 12 and lower: notification permission is auto-granted
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                trySend(true)
                close()
                return@callbackFlow
            }

            // Android 13+: Check current status first
            val isGranted =
                ContextCompat.checkSelfPermission(
                    this@HomeActivity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                trySend(true)
                close()
                return@callbackFlow
            }

            // The Activity Result API only allows registering before the activity is STARTED. This
            // flow starts lazily on its first collector, which onCreate launches.
            val launcher =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                ) { granted ->
                    trySend(granted)
                }

            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)

            // Keeps the channel open so the launcher callback can still send the user's answer
            // after this block returns.
            awaitClose()
        }.stateIn(
            scope = lifecycleScope,
            started = SharingStarted.Companion.Lazily,
            initialValue = null, // null = still asking
        )

    /**
     * Created with this activity at construction, before onCreate runs.
     */
    private val clevertapInAppCallbackListener = ClevertapInAppCallbackListenerUseCase(this)

    /**
     * Restarts the entire application by launching [SplashActivity] and finishing this one,
     * once the activity has reached the started state.
     */
    fun restartOnSwitchComplete() {
        lifecycleScope.launch {
            restartWhenCreated()
        }
    }

    private suspend fun restartWhenCreated() {
        // The predicate matches STARTED or any later state such as RESUMED.
        this.lifecycle.currentStateFlow
            .first { it.isAtLeast(Lifecycle.State.STARTED) }
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing removes this instance, so only the new SplashActivity stays on the stack.
        finish()
    }

    /**
     * Forwards Facebook login callback results into [loginViewModel]
     * and [socialLoginPageViewModel].
     *
     * This is required for Facebook SDK components that rely on
     * activity-level callback propagation.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Forwards to the superclass first so the framework's own result handling still runs.
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to both callback managers, whatever the request code.
        loginViewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        socialLoginPageViewModel.fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles initial activity setup:
     * - Enables edge-to-edge UI
     * - Reports the notification permission state to MoEngage
     * - Reads login session and deeplink parameters supplied by the intent
     * - Forces portrait orientation except on Android O
     * - Sets up the Compose UI
     * - Restarts the app once an account switch completes
     * - Listens for local broadcasts through [GlobalUiDependencies]
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        enableEdgeToEdge()
        (application as RobiAirtelSuperApplication).applyFontScale()
        // Edge-to-edge and the font scale are applied before super.onCreate runs.
        super.onCreate(savedInstanceState)

        // Creates the view model early
        homeActivityViewModel

        // Collection stops on the first non-null permission value.
        lifecycleScope.launch {
            // Runs until the permission request has an answer
            permissionFlow.first { granted ->
                val isGranted = granted == true
                MoEPushHelper.getInstance().pushPermissionResponse(applicationContext, isGranted)

                MoEPushHelper.getInstance().setUpNotificationChannels(applicationContext)
                // Returning false on the initial null keeps first() waiting. Meanwhile MoEngage is
                // told "not granted" and channels are set up. For null it reports false and keeps
                // waiting; for true or false it reports that value and the loop ends.
                granted != null
            }
        }

        // Yields null when the intent has no extras or the key holds no LoggedIn value.
        val loginSessionState = intent?.extras?.let {
            BundleCompat.getParcelable(it, "lginsptg", LoginSessionStates.LoggedIn::class.java)
        }

        // Yields null when there are no extras or no Link under "deeplink". Downstream composables
        // receive that null as-is.
        val deeplink: Link? = intent?.extras?.let {
            BundleCompat.getParcelable(it, "deeplink", Link::class.java)
        }

        // Snapshots the launching intent. The referral coroutine below reads this local, not
        // whatever the activity's intent is later.
        val intent = intent

        // Referral detection runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            dynamicLinkReferralViewModel.detectAndStoreReferral(intent)
        }

        // On API 26 (O), no orientation is requested during creation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContent {
            isSystemInDarkTheme()
            val navHostController = rememberNavController()
            // The intent's link is opened once, by DeeplinkInitiator (through DeeplinkHandler: blocked and protected
            // links, sign-in first): the graph is told it is handled, so that it does not open it again as it is set.
            rememberSaveable { navHostController.restoreState(bundleOf(NavController.KEY_DEEP_LINK_HANDLED to true)); true }

            CompositionLocalProvider(LocalSdkConfig provides remoteConfigRepository) {
                NavigationAnalyticsWrapper(navHostController, analyticsManager) {
                    RootWrapper {
                        LogoutWrapper {
                            NoInternetWrapper {
                                BottomSheetWrapper(navHostController, analyticsManager) {
                                    DeeplinkInitiator(navHostController, deeplink, clevertapInAppCallbackListener) {
                                        GuestWrapper(navHostController) {
                                            MaintenanceWrapper {
                                                OverlayWrapper {
                                                    RobiAirtelSuperApp(
                                                        globalUiDependencies = gud,
                                                        loginSessionState,
                                                        deeplink,
                                                        navController = navHostController,
                                                        analyticsManager = analyticsManager,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Replaces any earlier completion handler. The restart runs in lifecycleScope, so it is
        // dropped if this activity is destroyed before it reaches STARTED.
        loginViewModel.accountSwitchUseCase.onSwitchComplete = { restartOnSwitchComplete() }

        // Runs the listener on the main thread for as long as the activity's lifecycle scope
        // lives.
        lifecycleScope.launch(Dispatchers.Main) {
            gud.localBroadCastUtils.observeEvent(this@HomeActivity, ComingSoonAction(this@HomeActivity))
        }
    }

    /**
     * A link sent to the running activity (it is single-task) becomes its intent, which the
     * deeplink initiator reads as it read the first one.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Ensures the screen orientation remains portrait
     * even when resuming activity instances.
     */
    override fun onResume() {
        // This runs on every resume and on every API level, including O. So portrait applies on O
        // too from the first resume, even though onCreate skips it there.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().b(this)
        MoEInAppHelper.c(MoEInAppHelper.getInstance(), this)
    }
}
