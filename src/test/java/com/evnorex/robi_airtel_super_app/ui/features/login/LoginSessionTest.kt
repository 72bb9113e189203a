/*
 * Tests how the login view model's state reaches the screens in a Robolectric activity. It covers
 * session-driven navigation, the maintenance dialog, the logout confirmation, linking a phone to a
 * social sign-in, and passing a social sign-in through a Parcel; a last test checks OTP
 * verification against the test server. The MainRepository is a reflection proxy that answers by
 * method name: `sessions` and `maintenance` are the flows the view model observes, and tests push
 * values into them to drive the UI. Every repository call is logged in `calls`, and the proxy
 * captures OTP request arguments for the assertions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginOtpScreen
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone.LinkPhoneScreen
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.dto.response.MaintenanceErrorResponse
import com.evnorex.robi_airtel_super_app.data.api.services.ProfileApiService
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.model.LoginTypes
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.LogoutUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.domain.usecase.RegistrationUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.maintenance.MaintenanceWrapper
import com.evnorex.robi_airtel_super_app.ui.features.profile.operatorAuthRepository
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil
import java.lang.reflect.Proxy

/** Parts the tested paths never call. */
@Suppress("UNCHECKED_CAST")
private fun <T> notCalled(type: Class<T>): T {
    // Obtains the JVM's internal `theUnsafe` instance by reflection so that `allocateInstance` can
    // be called on it.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    // `allocateInstance` creates an object of `type` without running any constructor, so all of
    // its fields hold their default values.
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
}

/**
 * Builds a dynamic proxy whose handler returns null for every method; `Proxy` only implements
 * interfaces, so `type` must be one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> answeringNothing(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

/** The login view model over [main]; its account switching and analytics are not reached by the screens tested. */
internal fun loginViewModelOver(main: MainRepository, context: Context): LoginViewModel {
    // This one preferences instance is shared by the RegistrationUseCase and the view model.
    val preferences = OperatorApi.preferences()
    // The arguments follow the constructor's order. The same `main` backs the view model, the
    // registration use case and the logout use case, so calls from any of them show up in one
    // repository proxy.
    return LoginViewModel(
        main, RegistrationUseCase(OperatorApi.service(ProfileApiService::class.java), preferences, OperatorApi.profileRepository(), main),
        Dispatchers.IO, preferences, NetworkMonitor(context), notCalled(AccountSwitchUseCase::class.java),
        answeringNothing(NotificationLocalRepository::class.java), notCalled(AnalyticsManager::class.java), OkHttpCacheManager(OkHttpClient()),
        LogoutUseCase(main, answeringNothing(NewSimOfferRepository::class.java)),
    )
}

// Job 5 (session-driven navigation), job 17 (logout confirmation), job 18 (maintenance overlay) and
// jobs 26/29 (OTP login, linking a phone to a social sign-in), driven by the login view model: a
// logout leads to the guest home, a sign-in without a first name to the add-name page; a confirmed
// logout request logs out; a maintenance answer puts the blocking dialog over the content; a
// complete OTP signs in with the sent number; a phone to link gets its OTP, then the OTP check opens.
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Returned for `observeSession`; it starts as null, and each test sets a state to move the
     * view model.
     */
    private val sessions = MutableStateFlow<LoginSessionStates?>(null)
    /**
     * Returned for `getAuthState`; setting a non-null response is what makes the maintenance
     * dialog appear.
     */
    private val maintenance = MutableStateFlow<MaintenanceErrorResponse?>(null)
    /**
     * Every MainRepository method name, in call order, including calls answered with null.
     */
    private val calls = mutableListOf<String>()

    /**
     * Records the first two arguments of `requestOtpLogin` and the request of
     * `sendOtpForSocialLogin`, then returns whatever `answer` gives for the method name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "requestOtpLogin") otpLogin = args.take(2)
            if (method.name == "sendOtpForSocialLogin") socialOtp = args[0] as SendOtpForSocialLoginRequestModel
            answer(method.name)
        } as T
    /**
     * The two arguments of the latest `requestOtpLogin` call; null until one is made.
     */
    private var otpLogin: List<Any?>? = null
    /**
     * The request from the latest `sendOtpForSocialLogin` call; the link-phone test compares it
     * with the expected model.
     */
    private var socialOtp: SendOtpForSocialLoginRequestModel? = null

    /**
     * Each call builds a fresh view model over a proxy repository that logs calls and answers only
     * the names listed; any other method returns null.
     */
    private fun loginViewModel(): LoginViewModel {
        val main = answering(MainRepository::class.java) {
            calls += it
            when (it) {
                "observeSession" -> sessions
                "getAuthState" -> maintenance
                "observeSettings" -> MutableStateFlow<CommonSettings?>(null)
                "sendOtpForSocialLogin" -> SendOtpResponse(referenceId = "ref-s", msisdn = "8801812345760")
                else -> null
            }
        }
        // The shared builder supplies the remaining real and placeholder dependencies.
        return loginViewModelOver(main, context)
    }

    /**
     * Runs before every test so the static `LocaleProvider.instance` is built from this test's
     * application context.
     */
    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    /**
     * `hasText` matches a node whose text equals `text`. `fetchSemanticsNodes` only collects nodes
     * and does not assert, so this can be polled until the text appears.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun sessionChangesMoveBetweenGuestHomeAndAddName() {
        // `SessionWiseNavHandler` observes the view model and navigates `nav`. The host starts on
        // a plain "account" page, so only a session change can reach the other two pages.
        val viewModel = loginViewModel()
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "account") {
                composable("account") { Text("account") }
                composable<AuthRoute.GuestHomeRoute> { Text("guest home") }
                composable<AuthRoute.AddNameRoute> { Text("add name") }
            }
            SessionWiseNavHandler(nav, viewModel)
        }
        // A logout the user asked for leads to the guest home page.
        sessions.value = LoginSessionStates.LoggedOut(userRequestedLogout = true)
        awaitUntil { shown("guest home") }

        // Pushed only after the guest home page has been seen, so the add-name page can only come
        // from this signed-in state with `firstNameMissing = true`.
        sessions.value = LoginSessionStates.LoggedIn(firstNameMissing = true, isChildAccount = false, loginType = LoginTypes.PHONE, isUserRelogin = false)
        awaitUntil { shown("add name") }
    }

    @Test
    fun maintenanceBlocksTheContent() {
        val viewModel = loginViewModel()
        // `get` stores this instance in the activity's ViewModelStore, so a lookup of
        // LoginViewModel from the activity inside the content returns it rather than a new one.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { viewModel } })[LoginViewModel::class.java]
        compose.setContent {
            MaintenanceWrapper { Text("home") }
        }
        // While `maintenance` is null the wrapped content is visible.
        compose.onNodeWithText("home").assertExists()

        // Setting a response makes the view model's auth state non-null; the test then waits for
        // its message to show over the content.
        maintenance.value = MaintenanceErrorResponse(title = "Down for upgrade", message = "Back at 6 am")
        awaitUntil { shown("Back at 6 am") }
    }

    @Test
    fun confirmedLogoutLogsOut() {
        val viewModel = loginViewModel()
        // Registers the same view model with the activity, as in the maintenance test, so
        // LogoutWrapper sees the state that `requestLogout` changes.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { viewModel } })[LoginViewModel::class.java]
        compose.setContent {
            com.evnorex.robi_airtel_super_app.ui.features.LogoutWrapper { Text("settings") }
        }
        // The request only opens the confirmation dialog; `calls` gets no "logout" until OK is
        // pressed.
        viewModel.requestLogout()
        awaitUntil { shown(context.getString(R.string.attention_required)) }

        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        // The OK press must reach MainRepository.logout, which the proxy answers with null.
        awaitUntil { "logout" in calls }
        // Waits for `mutableFlagState` to read false once the logout has run.
        awaitUntil { !viewModel.mutableFlagState.value }
    }

    @Test
    fun linkingAPhoneSendsItsOtp() {
        val viewModel = loginViewModel()
        ViewModelProvider(compose.activity, viewModelFactory { initializer { viewModel } })[LoginViewModel::class.java]
        // Also registers a ThemeViewModel on real PreferenceStorage for content that looks it up
        // from the activity.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        compose.setContent {
            val nav = rememberNavController()
            // Supplying the test's controller as LocalRootNavHostController lets the screen's
            // navigation land in this NavHost.
            CompositionLocalProvider(LocalRootNavHostController provides nav) {
                NavHost(nav, startDestination = "link") {
                    composable("link") { LinkPhoneScreen(response = SocialLoginResponse("google", "g-1", "Rina")) }
                    // The route has custom-typed arguments, so it needs its `typeMap` both to
                    // build the destination and to read it back in `from(it)`.
                    composable<AuthRoute.VerifyOtpToLinkPhoneRoute>(typeMap = AuthRoute.VerifyOtpToLinkPhoneRoute.typeMap) {
                        Text("verify " + AuthRoute.VerifyOtpToLinkPhoneRoute.from(it).phoneNumber)
                    }
                }
            }
        }
        // `onNode` requires exactly one node with a set-text action, so the screen must have a
        // single text field.
        compose.onNode(hasSetTextAction()).performTextInput("01812345760")
        // Scrolls to the button first so that it is within the test viewport before the click.
        compose.onNodeWithText(context.getString(R.string.btn_send_otp)).performScrollTo().performClick()
        // The verify page shows the number as typed, even though the proxy's OTP answer carries
        // the 880-prefixed form.
        compose.waitUntil(10_000) { shown("verify 01812345760") }
        // The request pairs the typed number with the provider name and the provider id from the
        // social response.
        assertEquals(SendOtpForSocialLoginRequestModel("01812345760", "google", "g-1"), socialOtp)
    }

    /** The social sign-in handed to the link-phone screen keeps its session when the screen's arguments go through a Parcel. */
    @Test
    fun socialSignInKeepsItsSessionThroughTheLinkPhoneArguments() {
        // Properties set after construction are included so the round trip checks more than the
        // constructor arguments.
        val response = SocialLoginResponse("google", "g-1", "Rina").apply {
            token = AuthCredentials("access", null, "refresh", null)
            isFirstLogin = true
            userType = UserType.Brand
        }
        // `single()` fails unless the route's type map has exactly one entry.
        val type = AuthRoute.LinkPhoneRoute.typeMap.values.single()
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { type.put(this, "socialLoginResponse", response) })
        // The read position must be rewound to the start after writing, or `readBundle` would read
        // past the data.
        parcel.setDataPosition(0)
        // The bundle is read with SocialLoginResponse's class loader so its type can be rebuilt;
        // both `!!` fail the test if nothing comes back.
        val passed = type.get(parcel.readBundle(SocialLoginResponse::class.java.classLoader)!!, "socialLoginResponse")!!
        // Returns the parcel to the platform pool; every value needed has already been read out.
        parcel.recycle()

        assertEquals("g-1", passed.providerId)
        assertEquals(AuthCredentials("access", null, "refresh", null), passed.token)
        assertEquals(true, passed.isFirstLogin)
        assertEquals(UserType.Brand, passed.userType)
    }

    @Test
    fun verifyingAnOtpChecksItForTheNumber() = runBlocking {
        // The bare read triggers TestServer's initialisation before `operatorAuthRepository()` is
        // built.
        TestServer.server
        val auth = operatorAuthRepository()
        auth.sendPhoneLoginOtp("01812345762")
        // Takes the OTP the server recorded for this number; `!!` fails if none was sent.
        val otp = TestServer.server.state.lastOtp("01812345762")!!

        auth.verifyOtp("01812345762", otp)

        // A successful verification clears the account's stored OTP, which is how the check is
        // observed.
        assertNull(TestServer.server.state.account("01812345762").otp)
    }
}
