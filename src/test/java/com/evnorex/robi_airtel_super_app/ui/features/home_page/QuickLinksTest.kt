/*
 * Builds QuickLinkViewModel on a dashboard repository aimed at TestServer.server, asks it for
 * quick links and waits for Success. The tiles' titles are compared in order, and the first tile's
 * deeplink URL is checked so the nested deeplink object is known to be parsed as well.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinkUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinkViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 36: the home quick links come from the server's dashboard-quick-links list; each tile keeps its title and link.
@RunWith(RobolectricTestRunner::class)
class QuickLinksTest {
    @Test
    fun quickLinksListTheServersTiles() {
        val viewModel = QuickLinkViewModel(dashboardRepository())
        viewModel.getQuickLinks()
        awaitUntil { viewModel.uiState.value is QuickLinkUiState.Success }
        // The cast holds because the wait above ends only on Success.
        val tiles = (viewModel.uiState.value as QuickLinkUiState.Success).data.items
        assertEquals(listOf("Recharge", "Buy a pack"), tiles.map { it.title })
        assertEquals("robi://recharge", tiles.first().deeplink.url)
    }
}
