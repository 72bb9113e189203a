/*
 * Covers two SIM-info screens in Compose under Robolectric. The first places
 * RegisteredSimListScreen in a small NavHost whose detail destination only decodes the route's SIM
 * and prints its number, so the check proves the tap navigated with that SIM. The second puts an
 * advantages entry into the shared test server's catalogues, builds a SimInfoViewModel and waits
 * for SimDetailScreenForOtherOperator to show it; the entry is removed after every test.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.SimInfoApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.SimInfoRepositoryImpl
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailScreenForOtherOperator
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListScreen
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import com.google.gson.JsonParser
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Jobs 95-96 (SIMs on my NID, SIM details), the screens: tapping another operator's SIM in the list
// opens its detail route with the SIM, and that detail page lists the advantages the server sends.
@RunWith(RobolectricTestRunner::class)
class SimScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Sets the shared LocaleProvider instance to one over the application context before any
        // content is composed.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        // Creating ThemeViewModel through the activity's ViewModelProvider stores it in the
        // activity, so later lookups of ThemeViewModel on this activity get this instance.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
    }

    @After
    fun forget() {
        // TestServer.server is shared across tests, so the catalogue added by the second test is
        // removed after each test; remove does nothing when the key is absent.
        TestServer.server.state.catalogues.remove("items")
    }

    @Test
    fun anotherOperatorsSimOpensItsDetails() {
        // The msisdn is both the text tapped in the list and the text the detail destination
        // prints, so one value ties the tap to the check.
        val other = SimUiModel(operator = "Other", msisdn = "8801712345701", identifier = null, type = "prepaid")
        compose.setContent {
            val nav = rememberNavController()
            // Providing the NavHost's own controller as LocalRootNavHostController lets navigation
            // through that local reach this NavHost.
            CompositionLocalProvider(LocalRootNavHostController provides nav) {
                NavHost(nav, startDestination = "list") {
                    composable("list") { RegisteredSimListScreen(true, listOf(other), null, null) }
                    composable<SimInfoRoute.SimDetailForOtherSimRoute> {
                        // The route carries the SIM as a JSON string; decoding it with
                        // SimUiModel's serializer recovers the tapped model.
                        val sim = Json.decodeFromString(SimUiModel.serializer(), it.toRoute<SimInfoRoute.SimDetailForOtherSimRoute>().simUiModel)
                        Text("details of ${sim.msisdn}")
                    }
                }
            }
        }
        compose.onNodeWithText("8801712345701").performClick()
        // Lets navigation settle before looking for the detail text.
        compose.waitForIdle()
        compose.onNodeWithText("details of 8801712345701").assertExists()
    }

    @Test
    fun detailsListTheServersAdvantages() {
        // The entry's paths name sim_advantages, and its one item gives the title and summary the
        // screen should show.
        TestServer.server.state.catalogues["items"] = JsonParser.parseString(
            """{"paths": ["sim_advantages"], "items": [{"title": "Wider coverage", "summary": "Signal across the country"}]}"""
        ).asJsonObject
        OperatorApi.signIn("01812345703")
        val viewModel = SimInfoViewModel(
            SimInfoRepositoryImpl(OperatorApi.service(SimInfoApiService::class.java)), OperatorApi.profileRepository(),
            OperatorApi.packageRepository(), OperatorApi.preferences(), context,
        )
        compose.setContent {
            CompositionLocalProvider(LocalRootNavHostController provides rememberNavController()) {
                SimDetailScreenForOtherOperator(SimUiModel(operator = "Other", msisdn = "8801712345701", identifier = null), null, viewModel)
            }
        }
        // Loading is asynchronous, so this polls the node count; fetchSemanticsNodes returns an
        // empty list rather than failing while the text is missing.
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Wider coverage")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Signal across the country").assertExists()
    }
}
