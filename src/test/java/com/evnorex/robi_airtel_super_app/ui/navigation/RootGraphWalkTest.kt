/*
 * Starts HomeActivity signed in with a token from TestServer and sets its content to the app's
 * chain of wrappers around RobiAirtelSuperApp, keeping the root NavHostController. One test
 * navigates to every leaf destination, building a route value for each from its route string or
 * its serializable route class. The other sends every app-scheme deep link declared in the graph
 * through DeeplinkHandler and checks where it lands. Failures are collected instead of thrown, and
 * the activity is reopened after each failure, so one broken screen does not stop the walk.
 * Uncaught main-thread exceptions go into crashes and are rethrown after settling.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.rememberNavController
import androidx.startup.AppInitializer
import com.evnorex.robi_airtel_super_app.initializers.LocaleProviderInitializer
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.LocalSdkConfig
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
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
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.TestServer

// Navigation: the running app's root graph, signed in. Every destination registered in it (through the nested
// graphs) composes its screen, and every deep link it declares (app scheme) opens the destination that declares it.
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class RootGraphWalkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Reading TestServer.server here makes sure the server exists before the first test
            // opens the activity.
            TestServer.server
        }
    }

    /**
     * Assigned inside setContent, so it holds a value only after open() has composed once.
     */
    private lateinit var nav: NavHostController
    /**
     * The current activity, torn down before open() builds the next one and again after each test.
     */
    private var running: ActivityController<HomeActivity>? = null

    /** What the main thread's coroutines (Compose's among them) could not handle. */
    private val crashes = mutableListOf<Throwable>()

    /** HomeActivity signed in, its content set again as onCreate sets it, with the root controller kept here. */
    private fun open() {
        // Teardown errors are swallowed, because after a crash the previous activity may already
        // be destroyed or only half built.
        running?.let { runCatching { it.pause().stop().destroy() } }
        crashes.clear()
        val token = TestServer.server.state.issueToken("8801812345690")
        // The login response is saved before the activity is built, so the activity starts with a
        // signed-in Brand user.
        PreferenceStorage(Start.app).saveLoginResponse(LoginResponse().apply {
            this.token = AuthCredentials(token, null, token, null)
            userType = UserType.Brand
            isFirstLogin = false
        })
        // what the manifest's androidx.startup provider does once it names the initializers (the screens read the locale)
        AppInitializer.getInstance(Start.app).initializeComponent(LocaleProviderInitializer::class.java)
        // With the choreographer paused, frame callbacks wait until settle's Start.idle calls
        // advance the clock.
        ShadowChoreographer.setPaused(true)
        // Exceptions on this thread are recorded instead of crashing the runner; the tests rethrow
        // the first one after settling.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        running = Robolectric.buildActivity(HomeActivity::class.java, Intent(Start.app, HomeActivity::class.java)).setup()
        val home = running!!.get()
        // Setting the content again replaces what onCreate composed, so the nav captured below is
        // the controller the screens use.
        home.setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalSdkConfig provides home.remoteConfigRepository) {
                NavigationAnalyticsWrapper(nav, home.analyticsManager) {
                    RootWrapper(null) { LogoutWrapper { NoInternetWrapper {
                        BottomSheetWrapper(nav, home.analyticsManager) {
                            DeeplinkInitiator(nav, null, ClevertapInAppCallbackListenerUseCase(home)) {
                                GuestWrapper(nav) { MaintenanceWrapper { OverlayWrapper {
                                    RobiAirtelSuperApp(home.gud, null, null, nav, home.analyticsManager)
                                } } }
                            }
                        }
                    } } }
                }
            }
        }
        // Lets the first composition and its start work finish before the tests read nav.graph.
        settle()
    }

    @After
    fun close() {
        running?.let { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Fifteen rounds of 100 ms of idling plus 20 ms of real sleep give 1500 ms of idle time and
     * 300 ms of wall time for background work and frames to finish.
     */
    private fun settle() = repeat(15) { Start.idle(100); Thread.sleep(20) }

    /**
     * Recurses into nested graphs and returns only the destinations that are not graphs.
     */
    private fun NavGraph.leaves(): List<NavDestination> = flatMap { if (it is NavGraph) it.leaves() else listOf(it) }
    /**
     * Returns every destination, nested graphs included, each graph ahead of its children.
     */
    private fun NavGraph.all(): List<NavDestination> = flatMap { if (it is NavGraph) listOf(it) + it.all() else listOf(it) }

    /** The route of [d]: its route object, or for a plain string route the route with its placeholders filled. */
    private fun routeOf(d: NavDestination): Any {
        // The class name is the route text before the first '/' or '?'; for example,
        // "a.b.Outer.Inner/{id}" gives "a.b.Outer.Inner".
        val name = d.route!!.substringBefore('/').substringBefore('?')
        // Tries the name, then repeatedly turns the last remaining '.' into '$' to reach nested
        // classes: "a.b.Outer$Inner", then "a.b$Outer$Inner", then "a$b$Outer$Inner". The first
        // name that loads wins. If none loads, the route is a plain string, and each {name}
        // placeholder is filled by its argument type: false for Boolean, 1.0 for Float, 1
        // otherwise.
        val cls = generateSequence(name) { n -> n.lastIndexOf('.').takeIf { it > 0 }?.let { n.substring(0, it) + '$' + n.substring(it + 1) } }
            .firstNotNullOfOrNull { runCatching { Class.forName(it) }.getOrNull() }
            ?: return d.route!!.replace(Regex("\\{(\\w+)\\}")) { m ->
                when (d.arguments[m.groupValues[1]]?.type) { NavType.BoolType -> "false"; NavType.FloatType -> "1.0"; else -> "1" }
            }
        // The route instance is decoded from a sample JSON value built from the class's serial
        // descriptor.
        val ser = serializer(cls)
        return Json { ignoreUnknownKeys = true }.decodeFromJsonElement(ser, sample(ser.descriptor, ""))!!
    }

    /** A value of descriptor [d]'s type; a string that carries JSON (by its name) gets an empty object or list. */
    @OptIn(ExperimentalSerializationApi::class)
    private fun sample(d: SerialDescriptor, name: String): JsonElement = when (d.kind) {
        // String fields get text shaped like JSON, chosen by the field's name. Names ending in
        // Models or List get "[]"; names containing json, model, args, response or link, in any
        // case, get "{}"; everything else gets "1".
        PrimitiveKind.STRING -> JsonPrimitive(
            if (name.endsWith("Models") || name.endsWith("List")) "[]" else if (Regex("(?i)json|model|args|response|link").containsMatchIn(name)) "{}" else "1"
        )
        PrimitiveKind.BOOLEAN -> JsonPrimitive(false)
        is PrimitiveKind -> JsonPrimitive(1)
        // Uses the name of the first enum constant.
        SerialKind.ENUM -> JsonPrimitive(d.getElementName(0))
        StructureKind.LIST -> JsonArray(emptyList())
        // Objects and maps decode from an empty object.
        StructureKind.MAP, StructureKind.OBJECT -> JsonObject(emptyMap())
        // Element 1 of a sealed descriptor lists the subclasses. The first subclass is sampled and
        // tagged with its serialName under "type", the discriminator key Json uses by default.
        PolymorphicKind.SEALED -> d.getElementDescriptor(1).getElementDescriptor(0)
            .let { JsonObject((sample(it, "") as JsonObject) + ("type" to JsonPrimitive(it.serialName))) }
        else -> JsonObject((0 until d.elementsCount).filter { !d.isElementOptional(it) || d.getElementDescriptor(it).isNullable || "NavArgs" in d.getElementName(it) }
            .associate { d.getElementName(it) to sample(d.getElementDescriptor(it), d.getElementName(it)) })
    }

    @Test
    fun everyDestinationComposesItsScreen() {
        open()
        // A crash during the first open fails the test outright, before any destination is tried.
        crashes.firstOrNull()?.let { throw it }
        val failures = mutableListOf<String>()
        // the Sheba locator's map draws with Google Maps, whose camera needs Google Play services: the host has none
        for (d in nav.graph.leaves().filterNot { it.route!!.endsWith("ShebaLocatorMapRoute") }) {
            try {
                // Both branches call navigate, but each binds a different overload: the String one
                // for plain routes and the generic one for route objects. popUpTo on the graph id
                // clears the stack, so each destination starts alone on the root.
                when (val route = routeOf(d)) {
                    is String -> nav.navigate(route) { popUpTo(nav.graph.id) }
                    else -> nav.navigate(route) { popUpTo(nav.graph.id) }
                }
                settle()
                // Cleared before the rethrow, so the next destination does not inherit a stale
                // crash.
                crashes.firstOrNull()?.let { crashes.clear(); throw it }
            } catch (e: Throwable) {
                // Records the route, the error and its top six stack frames joined with " < ".
                failures += "${d.route} -> $e ${e.stackTrace.take(6).joinToString(" < ")}"
                // Reopens the activity so that a broken screen cannot spoil the destinations after
                // it.
                open()
            }
        }
        failures.forEach(::println)
        assertEquals("destinations that did not compose", emptyList<String>(), failures)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun everyDeclaredDeepLinkOpensItsDestination() {
        open()
        crashes.firstOrNull()?.let { throw it }
        // NavDestination keeps its declared links in a field named deepLinks, which is read here
        // by reflection.
        val field = NavDestination::class.java.getDeclaredField("deepLinks").apply { isAccessible = true }
        val wrong = mutableListOf<String>()
        for (d in nav.graph.all()) {
            // A graph's links are checked against its start destination, which is where navigating
            // to the graph lands.
            val target = if (d is NavGraph) d.findStartDestination() else d
            for (link in field.get(d) as List<NavDeepLink>) {
                val uri = link.uriPattern?.takeIf { it.startsWith("robiairtel://") }?.replace(Regex("\\{[^}]*\\}"), "1") ?: continue
                // Each link starts from the graph's start destination with the stack cleared, so
                // wherever it lands is the link's doing.
                nav.navigate(routeOf(nav.graph.findStartDestination())) { popUpTo(nav.graph.id) }
                DeeplinkHandler(Start.app, nav, null).handleDeeplink(uri)
                // a link declared twice opens the other declarer's screen (recharge, feedback)
                val at = nav.currentDestination!!
                // Landing anywhere other than the declarer counts as correct only if that screen,
                // or a graph above it, declares the same link.
                if (at.id != target.id && at.hierarchy.none { it.hasDeepLink(Uri.parse(uri)) }) wrong += "$uri -> ${nav.currentDestination?.route} (declared by ${target.route})"
            }
        }
        wrong.forEach(::println)
        assertEquals("deep links that open another screen", emptyList<String>(), wrong)
    }
}
