/*
 * Gives one HomeRepositories' AuthUtils a login token, builds TrendingOfferViewModel from that
 * same object's dashboard and profile repositories, and waits for Success. Using one
 * HomeRepositories matters: both repositories were built with the AuthUtils that now holds the
 * token. The banner titles are compared in the server's order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOffersUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 38 (trending offers): for a signed-in user the "just for you" banners are asked for with the user's balance and come from the server.
@RunWith(RobolectricTestRunner::class)
class TrendingOffersTest {
    @Test
    fun signedInUserSeesTheServersBanners() {
        val repositories = HomeRepositories()
        // Set before the view model exists, so its first request is made with the access token.
        repositories.authUtils.updateToken(LoginResponse().apply { token = AuthCredentials("access", null, "refresh", null) })
        val viewModel = TrendingOfferViewModel(repositories.dashboard, repositories.profile)
        viewModel.fetchTrendingOffers()
        awaitUntil { viewModel.uiState.value is TrendingOffersUiState.Success }
        assertEquals(listOf("Recharge", "Buy a pack"), viewModel.uiState.value.items.map { it.title })
    }
}
