/*
 * Tests the migrate-to-prepaid view model and the terms route against the shared operator API. One
 * test signs a number in, loads the offers, and reads the confirmation data for a listed offer and
 * for an unlisted one. The other builds a bare NavHostController and checks that a terms list
 * survives encoding into the route and decoding back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 97 (migrate to prepaid): the offers, then the confirmation data for one of them.
@RunWith(RobolectricTestRunner::class)
class MigrationViewModelTest {
    @Test
    fun offerEligibilityShowsTheNumberBalanceAndTerms() = runBlocking {
        // Signs in first, so the repositories built next act for this number.
        OperatorApi.signIn("01812345691")
        val viewModel = MigrationViewModel(OperatorApi.accountRepository(), OperatorApi.packageRepository(), OperatorApi.profileRepository())

        viewModel.getMigrationOffers()
        // `getEligibility` looks the id up among the offers just loaded, so `getMigrationOffers`
        // must run before it; `!!` fails if offer 7 is not found.
        val dialog = viewModel.getEligibility(7)!!

        // The confirmation carries the number in its 880-prefixed form, not as signed in.
        assertEquals("8801812345691", dialog.msisdn)
        assertEquals(100f, dialog.balance)
        assertEquals(listOf("Validity", "Migration fee"), dialog.details.value.map { it.title })
        assertEquals(listOf("The balance moves over", "Packs bought before stay until they end"), dialog.tnc.value)
        // an offer the list does not hold has no confirmation
        assertNull(viewModel.getEligibility(99))
    }

    // 97: the terms reach the terms page as written, a percent or plus sign included (the route decodes them once)
    @Test
    fun termsWithPercentAndPlusSignsReachTheTermsPage() {
        // A controller with no UI; the Compose navigator has to be registered before `graph` is
        // set, because the `composable` destinations need it.
        val nav = NavHostController(ApplicationProvider.getApplicationContext())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = MigrationRoute.MigrationLandingRoute) {
            composable<MigrationRoute.MigrationLandingRoute> { }
            // The terms route has a list argument, so its `typeMap` is required to encode and
            // decode it.
            composable<MigrationRoute.MigrationTncRoute>(typeMap = MigrationRoute.MigrationTncRoute.typeMap) { }
        }
        // Includes "%" and "+" because both change meaning under URL encoding.
        val tnc = ImmutableList(listOf("50% of the balance moves over", "Data+Voice packs stay", "No fee"))

        nav.navigate(MigrationRoute.MigrationTncRoute(tnc))

        // `toRoute` decodes the back stack entry's arguments, so equality here shows the list was
        // decoded exactly once.
        assertEquals(tnc, nav.currentBackStackEntry!!.toRoute<MigrationRoute.MigrationTncRoute>().tnc)
    }
}
