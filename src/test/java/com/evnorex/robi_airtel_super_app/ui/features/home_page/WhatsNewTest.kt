/*
 * Two tests of WhatsNewViewModel against TestServer.server: one expects the served banners' titles
 * in order, the other takes away the server's "home" catalogue entry and expects the view model to
 * end in Fail. The second test puts the entry back in a finally block, so a failed wait does not
 * leave the shared server without it for later tests.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new.WhatsNewViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Job 38: the "what's new" carousel shows the server's banners; an empty banner list counts as a failure.
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    @Test
    fun bannersComeFromTheServer() {
        val viewModel = WhatsNewViewModel(dashboardRepository())
        viewModel.fetchWhatsNewData()
        awaitUntil { viewModel.state.value is WhatsNewUiState.Success }
        assertEquals(listOf("Recharge", "Buy a pack"), viewModel.state.value.items.map { it.title })
    }

    @Test
    fun anEmptyBannerListIsAFailure() {
        val catalogues = TestServer.server.state.catalogues
        // remove returns the entry it took out, or null when there was none.
        val home = catalogues.remove("home")
        try {
            val viewModel = WhatsNewViewModel(dashboardRepository())
            viewModel.fetchWhatsNewData()
            awaitUntil { viewModel.state.value is WhatsNewUiState.Fail }
        } finally {
            // Put back only if it existed, so a missing entry is never replaced by anything.
            if (home != null) catalogues["home"] = home
        }
    }
}
