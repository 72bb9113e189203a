/*
 * Renders the profile settings tab and the accounts tab inside a plain Compose test activity and
 * checks two behaviours: tapping logout raises the login view model's flag, and cancelling the
 * retry after a failed accounts load leaves no progress-bar node on screen. The viewModels helper
 * signs a number in through OperatorApi, builds the login and accounts view models, and stores
 * them in the activity's ViewModelStore, so the tabs' own lookups return these same instances. It
 * must run before setContent. The accounts test turns the shared TestServer off only while the tab
 * first loads and turns it back on in a finally block, so later tests find it reachable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.login.loginViewModelOver
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountsTab
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.ProfileSettingsTab
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import java.lang.reflect.Proxy

// Job 87 (profile tabs): the settings tab lists its links, and its logout link asks for the logout
// confirmation. (ProfileScreen itself takes its view model from Hilt, which a plain test activity lacks.)
@RunWith(RobolectricTestRunner::class)
class ProfileTabsTest {
    /**
     * The rule starts the ComponentActivity. Its compose.activity is the ViewModelStoreOwner that
     * viewModels fills before any content is set.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * This application context supplies both the resource strings the tests look for and the
     * constructor argument for the repositories and view models.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The signed-in number's login and accounts view models, held by the activity as the tabs find them. */
    private fun viewModels(msisdn: String): Pair<LoginViewModel, AccountViewModel> {
        // LocaleProvider.instance is a shared static. It is set here, before any view model or
        // composable is built, so it holds a provider for this application's context.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        OperatorApi.signIn(msisdn)
        // Every MainRepository call, whatever its method or arguments, answers a new
        // MutableStateFlow holding null. The login view model therefore sees only empty flows from
        // it.
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, _, _ ->
            MutableStateFlow(null)
        } as MainRepository
        val login = loginViewModelOver(main, context)
        val accounts = AccountViewModel(
            OperatorApi.accountRepository(), ContactRepositoryImpl(context, Dispatchers.IO), OperatorApi.profileRepository(), OperatorApi.preferences(), context,
        )
        // viewModelFactory keys each initializer by the class its lambda returns. Asking for
        // LoginViewModel gets login, AccountViewModel gets accounts, and ThemeViewModel gets a new
        // instance over a fresh PreferenceStorage.
        val owner = ViewModelProvider(compose.activity, viewModelFactory {
            initializer { login }
            initializer { accounts }
            initializer { ThemeViewModel(PreferenceStorage(context)) }
        })
        // ViewModelProvider.get runs the factory only the first time for a class and keeps the
        // result in the activity's store. Without these three calls the store would be empty when
        // the tabs look up their models.
        owner.get(LoginViewModel::class.java)
        owner.get(AccountViewModel::class.java)
        owner.get(ThemeViewModel::class.java)
        // The returned pair holds the same objects now stored in the activity, so a test can read
        // state the tab has changed.
        return login to accounts
    }

    @Test
    fun settingsTabLogoutAsksToConfirm() {
        // Each test signs in its own number, so one test's sign-in does not become another's
        // account.
        val (login, accounts) = viewModels("01812345780")
        // Every method of this proxy returns null. It fills the analytics slots the test never
        // inspects.
        val noSend = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader, arrayOf(AnalyticsService::class.java)) { _, _, _ -> null } as AnalyticsService
        // The answer is m.name == "isKillSwitchOn": true for that method and false for any other.
        val remoteConfig = Proxy.newProxyInstance(RemoteConfigRepository::class.java.classLoader, arrayOf(RemoteConfigRepository::class.java)) { _, m, _ ->
            m.name == "isKillSwitchOn"
        } as RemoteConfigRepository
        // The non-sending proxy fills five of the six slots. The second slot gets the analytics
        // service built over the remote-config proxy above.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)

        // Content is set only after viewModels has filled the store, so the tab's first
        // composition already finds the models.
        compose.setContent {
            val nav = rememberNavController()
            // One nav controller is provided as both the root and the inner controller. No route
            // is checked in this test; the tab only needs both locals to be present.
            CompositionLocalProvider(LocalRootNavHostController provides nav, LocalNavHostController provides nav, LocalAnalyticsManager provides analytics) {
                ProfileSettingsTab(Modifier, accounts)
            }
        }
        // This waits up to 10 seconds for the logout text to appear, because the tab may draw its
        // links only after the composition settles.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(context.getString(R.string.logout))).fetchSemanticsNodes().isNotEmpty() }
        // Running the OnClick semantics action calls the click handler directly, with no touch
        // gesture.
        compose.onNodeWithText(context.getString(R.string.logout)).performSemanticsAction(SemanticsActions.OnClick)
        // This wait is the test's assertion. It passes once login.mutableFlagState turns true and
        // throws a timeout after 10 seconds otherwise.
        compose.waitUntil(10_000) { login.mutableFlagState.value }
    }

    // The accounts tab's list can't be loaded (server unreachable): cancelling the retry leaves the tab
    // without the full-screen loading overlay over it.
    @Test
    fun accountsTabCancelledRetryLeavesNoOverlay() {
        // The login model is stored by viewModels but not used here.
        val (_, accounts) = viewModels("01812345781")
        // The matcher uses the cancel label resolved for the current locale, so it matches what
        // the dialog shows.
        val cancel = hasText(context.getString(R.string.common_cancel))
        // With the server down, the accounts load fails and the tab offers a retry with a cancel
        // button.
        TestServer.server.down = true
        try {
            compose.setContent {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalRootNavHostController provides nav, LocalNavHostController provides nav) {
                    AccountsTab(Modifier, accounts)
                }
            }
            // The cancel button exists only after the failed load, so its appearance shows the
            // failure has been reached.
            compose.waitUntil(10_000) { compose.onAllNodes(cancel).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            // The server is restored before the click, and in finally so that a timeout still
            // brings it back.
            TestServer.server.down = false
        }
        compose.onNode(cancel).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // Compose progress indicators set ProgressBarRangeInfo. Any node carrying that key counts
        // here as the loading overlay.
        val overlay = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        // An empty list means no progress indicator is left after the cancel.
        assertTrue(compose.onAllNodes(overlay).fetchSemanticsNodes().isEmpty())
    }
}
