/*
 * Runs HomePage inside a real HomeActivity under Robolectric, with a signed-in session stored in
 * preferences and a token issued by TestServer.server, then reads the Compose semantics tree to
 * find text and click nodes. In a UI test openHome must run first: it sets the locale provider,
 * pauses the choreographer, builds and resumes the activity and records it in running, so close
 * can tear it down after each test. nodes walks the view hierarchy to each Compose root and
 * flattens its semantics tree; await polls that list while Start.idle advances the app, and click
 * climbs to a clickable ancestor. The network test skips the UI and drives HomeViewModel directly
 * with a dashboard whose report is captured.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.data.api.dto.request.NetworkInfoData
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.HomeActivity
import com.evnorex.robi_airtel_super_app.ui.features.HomePage
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeContent
import com.evnorex.robi_airtel_super_app.ui.theme.createColorScheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowChoreographer
import testsupport.TestServer
import testsupport.awaitUntil

// Jobs 31, 32, 42: the home page (HomePage, the home tab's shell) in HomeActivity with its view models from the Hilt
// graph, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class, qualifiers = "w400dp-h2400dp")
class HomeTabTest {
    /**
     * Reads TestServer.server once before any test, so whatever its first access sets up happens
     * ahead of openHome.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.server
        }
    }

    private lateinit var home: HomeActivity
    /**
     * Null until openHome runs, so close does nothing for a test that never opened the activity.
     */
    private var running: ActivityController<HomeActivity>? = null

    /** Closes the activity, so its compositions stop before the next test's start. */
    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
    }

    /** HomeActivity showing HomePage for a signed-in user of [type], as the root graph's home destination does. */
    private fun openHome(msisdn: String, type: UserType) {
        LocaleProvider.instance = LocaleProvider(Start.app)
        ShadowChoreographer.setPaused(true) // frames as the clock is advanced (see Start.launch)
        // The token is issued for this msisdn and saved below as both the access and the refresh
        // credential, so HomePage's requests go out as that subscriber.
        val token = TestServer.server.state.issueToken(msisdn)
        // Only create() here: the login response is stored and the content set before start and
        // resume run.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Start.app, HomeActivity::class.java)).create()
        running = activity
        home = activity.get()
        home.gud.preferenceStorage.saveLoginResponse(LoginResponse().apply {
            this.token = AuthCredentials(token, null, token, null)
            userType = type
            isFirstLogin = false
        })
        home.setContent {
            val nav = rememberNavController()
            // Both navigation locals get the same controller because the graph has the single
            // "home" destination; HomePage reads them as it would in the app's root graph.
            CompositionLocalProvider(
                LocalGlobalUiDependencies provides home.gud,
                LocalNavHostController provides nav,
                LocalRootNavHostController provides nav,
                LocalAnalyticsManager provides home.analyticsManager,
            ) {
                ThemeContent(colorScheme = createColorScheme()) {
                    NavHost(nav, "home") { composable("home") { HomePage(null) } }
                }
            }
        }
        // Visible attaches the window, so the ComposeView has a Compose root that nodes can find.
        activity.start().resume().visible()
    }

    /**
     * Depth first over views: a Compose root yields its whole unmerged semantics tree, a ViewGroup
     * recurses into each child, and any other view yields nothing. Unmerged nodes keep a text on
     * its own node, which is why click must climb to find the clickable parent.
     */
    private fun nodes(v: View = home.window.decorView): List<SemanticsNode> = when (v) {
        is RootForTest -> {
            // laid out as the compose test rule does before it reads the tree (Robolectric draws no frames)
            v.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(v, true)
            val out = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) {
                out.add(n)
                n.children.forEach(::walk)
            }
            walk(v.semanticsOwner.unmergedRootSemanticsNode)
            out
        }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every text currently shown, used only in await's failure message.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Runs the app until a node shows [text] (or, with [shown] false, until none does). */
    private fun await(text: String, shown: Boolean = true): SemanticsNode? {
        // A 20-second wall-clock limit; each round idles the app 200 ms and sleeps 20 ms, and on
        // timeout check fails with the texts then shown.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            // Returns the matching node when waiting for it to show, or null when waiting for it
            // to go.
            if ((node != null) == shown) return node
            check(System.currentTimeMillis() < end) { "\"$text\" shown: ${!shown} in ${texts()}" }
            Start.idle(200)
            Thread.sleep(20)
        }
    }

    /** Clicks the node, or the nearest clickable node holding it. */
    private fun click(node: SemanticsNode?) {
        var n: SemanticsNode? = node
        // Climbs parents until a node has OnClick; with no clickable ancestor n ends null and the
        // !! below throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
        // Idles afterwards so the click's effects, such as starting an activity, are processed
        // before the caller asserts.
        Start.idle(200)
    }

    @Test
    fun job42AGuestGetsTheLoginCardThatRestartsTheApp() {
        openHome("8801812345602", UserType.Guest)
        await(Start.app.getString(R.string.text_unlock_full_benefits))
        click(await(Start.app.getString(R.string.word_login)))
        // nextStartedActivity is the intent Robolectric recorded for the guest's login tap; the
        // test expects it to name SplashActivity.
        assertEquals("com.evnorex.robi_airtel_super_app.ui.SplashActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** On an LTE cell the report's ecio stays empty: the cell's CQI is no Ec/Io reading. */
    @Test
    fun theNetworkReportDoesNotSendTheCqiAsEcio() {
        // Written by the overriding recordNetworkInfo below and polled by awaitUntil.
        var sent: NetworkInfoData? = null
        val repositories = HomeRepositories()
        // Delegates every call to the real dashboard repository except recordNetworkInfo, which
        // only captures the data instead of posting it.
        val dashboard = object : DashboardRepository by repositories.dashboard {
            override suspend fun recordNetworkInfo(data: NetworkInfoData?) { sent = data }
        }
        // One registered LTE cell whose signal strength has only a CQI of 7 set; this is the cell
        // list TelephonyManager returns to the view model.
        shadowOf(Start.app.getSystemService(TelephonyManager::class.java)).setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setCqi(7).build()).build()
        ))

        HomeViewModel(dashboard, Start.app, NetworkMonitor(Start.app), repositories.profile, OkHttpCacheManager(OkHttpClient()))
            .recordNetworkInfo()
        awaitUntil { sent != null }

        // An empty string, and not "7", shows the CQI was not copied into ecio.
        assertEquals("", sent!!.ecio)
    }
}
