/*
 * Checks that the home Elite card's view model, built from HomeRepositories' loyalty and
 * auth-utils pieces, reaches Success with the server's discounts. Its uiState is kept collected on
 * the main scope while the test waits for Success, then the item names and the first item's
 * discount text are compared.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 39: the Elite card on home lists the partner discounts the server's loyalty discount endpoint gives.
@RunWith(RobolectricTestRunner::class)
class EliteCardTest {
    @Test
    fun eliteCardListsTheServersDiscounts() {
        val repositories = HomeRepositories()
        val viewModel = EliteViewModel(repositories.loyalty, repositories.authUtils)
        // Cancelled in finally, so the collector does not outlive the test even when an assert
        // fails.
        val watcher = MainScope().launch { viewModel.uiState.collect {} }
        try {
            awaitUntil { viewModel.uiState.value is EliteUiState.Success }
            val items = viewModel.uiState.value.items
            assertEquals(listOf("Recharge", "Buy a pack"), items.map { it.name })
            assertEquals("10% off", items.first().discount?.displayText)
        } finally {
            watcher.cancel()
        }
    }
}
