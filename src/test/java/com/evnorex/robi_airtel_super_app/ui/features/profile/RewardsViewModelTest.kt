/*
 * Checks that RewardsViewModel keeps the first activity-points answer. A plain second call returns
 * the earlier titles even after the server's catalogue changes, and only refresh = true fetches
 * the new list. The activities helper rewrites the catalogue the shared test server answers from,
 * so it must run before the view model call it prepares for. The repository is a
 * LoyaltyRepositoryImpl wired to OperatorApi services and the signed-in profile repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService
import com.evnorex.robi_airtel_super_app.data.repository.EliteUpgradeRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.RewardsViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 91 (rewards): the activities that earn points; the tab keeps them until it asks for a refresh.
@RunWith(RobolectricTestRunner::class)
class RewardsViewModelTest {
    /**
     * This replaces the "activity" catalogue in the shared TestServer state. Each title becomes an
     * item worth 10 points, not completed, whose activity is its title. For example,
     * activities("A", "B") serves two items joined by ", " inside the items array.
     */
    private fun activities(vararg titles: String) {
        TestServer.server.state.catalogues["activity"] = JsonParser.parseString(
            """{"paths": ["activity_points"], "items": [${titles.joinToString { """{"title": "$it", "points": 10, "isCompleted": false, "activity": "$it"}""" }}]}"""
        ).asJsonObject
    }

    @Test
    fun activitiesAreKeptUntilRefreshed() = runBlocking {
        // One LoyaltyApiService is shared by the loyalty repository and the elite-upgrade
        // repository it wraps.
        val loyalty = OperatorApi.service(LoyaltyApiService::class.java)
        val repository = LoyaltyRepositoryImpl(
            loyalty, OperatorApi.service(CardsApiService::class.java), OkHttpCacheManager(OkHttpClient()),
            EliteUpgradeRepositoryImpl(loyalty), OperatorApi.profileRepository(), CoroutineScope(Dispatchers.IO),
        )
        val viewModel = RewardsViewModel(repository)
        // Each element is cast to ActivityPointItem and only its title is kept. A null list throws
        // here, which fails the test.
        fun titles(list: List<*>?) = list!!.map { (it as ActivityPointItem).title }

        activities("Recharge", "Buy a pack")
        assertEquals(listOf("Recharge", "Buy a pack"), titles(viewModel.getActivityPoints()))

        // The server now answers only "Daily check-in". The next call without refresh must still
        // give the two earlier titles.
        activities("Daily check-in")
        assertEquals(listOf("Recharge", "Buy a pack"), titles(viewModel.getActivityPoints()))
        assertEquals(listOf("Daily check-in"), titles(viewModel.getActivityPoints(refresh = true)))
    }
}
