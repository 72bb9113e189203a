/*
 * Checks that DeeplinkInitiator, wrapped around a small navigation graph, opens the destination
 * named by an in-app button's "deeplink" payload. startInitiator puts the view models that the
 * initiator and its children look up into the activity's ViewModelStore, using proxies from
 * answering for the repositories. It then composes the graph with the shared listener. The test
 * waits for the start destination, sends the click through the listener on the main thread, waits
 * for the theme destination and expects the listener's state to be cleared. The put calls and
 * DeepLinksProvider.init must run before setContent, because composition reads both.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import com.evnorex.robi_airtel_super_app.data.api.interceptor.SettingsHashInterceptor
import com.evnorex.robi_airtel_super_app.data.api.services.GeneralApiService
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel
import com.evnorex.robi_airtel_super_app.ui.features.login.loginViewModelOver
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeepLinksProvider
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

// Job 14 (CleverTap in-app buttons): DeeplinkInitiator, as HomeActivity wraps its content, opens the screen of a
// button's "deeplink" payload.
@RunWith(RobolectricTestRunner::class)
class DeeplinkInitiatorTest {
    /**
     * Launches a bare ComponentActivity; its activity supplies the ViewModelStore that put fills
     * and that the owner passes to composition.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    // The activity is only the use case's context for the CleverTap SDK (which has no account here): not started.
    private val listener by lazy { ClevertapInAppCallbackListenerUseCase(unstarted(HomeActivity::class.java)) }

    /**
     * Reads the JVM's internal allocator reflectively and creates an instance of type without
     * running any constructor or initializer, so every field keeps its default value and no
     * lifecycle callback has run.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unstarted(type: Class<T>): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * Builds a dynamic proxy for the interface type; every call, including toString, equals and
     * hashCode, returns answer(method.name) and ignores the arguments, and a null answer for a
     * method with a primitive return type makes the proxy throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /**
     * Registers a view model under its class in the activity's store: the provider returns the
     * instance already stored for T and calls make only when none is there.
     */
    private inline fun <reified T : ViewModel> put(crossinline make: () -> T) =
        ViewModelProvider(compose.activity, viewModelFactory { initializer { make() } })[T::class.java]

    /**
     * hasText compares the node's whole text by default, so "home" does not match "theme screen";
     * fetchSemanticsNodes returns an empty list rather than throwing when nothing matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The initiator around a graph whose theme page declares the app's "theme" deep link; the settings are loaded. */
    private fun startInitiator() {
        // Must run first: the theme destination below dereferences DeepLinksProvider.instance with
        // !!, which fails if init has not set it.
        DeepLinksProvider.init(app)
        // observeSettings answers a flow holding a default CommonSettings, so the settings count
        // as loaded; session and auth state are null flows, and every other method returns null.
        val main = answering(MainRepository::class.java) {
            when (it) {
                "observeSettings" -> MutableStateFlow<CommonSettings?>(CommonSettings())
                "observeSession", "getAuthState" -> MutableStateFlow<Any?>(null)
                else -> null
            }
        }
        put { loginViewModelOver(main, app) }
        // Every method of this remote config proxy returns a new flow holding null.
        put { DeeplinkInitiatorViewModel(answering(RemoteConfigRepository::class.java) { MutableStateFlow<Any?>(null) }) }
        put {
            InAppWebViewModel(SettingsRepositoryImpl(
                OperatorApi.service(GeneralApiService::class.java), SettingsHashInterceptor(), OkHttpCacheManager(OkHttpClient()),
            ))
        }
        // hiltViewModel() finds the models above in the activity's store (an owner without a default factory needs
        // no Hilt component).
        val owner = object : ViewModelStoreOwner { override val viewModelStore = compose.activity.viewModelStore }
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // The same controller goes to DeeplinkInitiator and to NavHost, so the initiator
                // navigates the graph that is on screen.
                val nav = rememberNavController()
                DeeplinkInitiator(nav, null, listener) {
                    NavHost(nav, startDestination = RootRoute.HomeRoute) {
                        composable<RootRoute.HomeRoute> { Text("home") }
                        // The theme destination accepts the deep links the provider builds for
                        // "theme"; the button's URI reaches it only if one of them matches.
                        composable<RootRoute.CustomThemeRoute>(deepLinks = DeepLinksProvider.instance!!.toNavDeepLinks("theme", null)) {
                            Text("theme screen")
                        }
                    }
                }
            }
        }
    }

    @Test
    fun anInAppButtonsDeeplinkOpensItsScreen() {
        startInitiator()
        // The start destination being shown proves the graph has composed before the click is
        // sent.
        compose.waitUntil(5_000) { shown("home") }

        // runOnIdle sends the click on the main thread once composition is idle; the initiator
        // reads the URI from the map's "deeplink" key.
        compose.runOnIdle { listener.onInAppButtonClick(hashMapOf("deeplink" to "robiairtel://theme")) }
        compose.waitUntil(5_000) { shown("theme screen") }
        // A null state after navigation shows that the initiator consumed the pending link.
        compose.runOnIdle { assertNull(listener.state.value) }
    }
}
