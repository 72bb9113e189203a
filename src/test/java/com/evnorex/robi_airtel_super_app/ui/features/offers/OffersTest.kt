/*
 * Checks OffersViewModel and RechargeLandingViewModel against CommerceApi: the fetched tabs, their
 * packs and the selected tab, and that PagerTabDataByIdxFlow gives the data of a chosen tab index.
 * The main dispatcher is replaced by an UnconfinedTestDispatcher before each test and reset after
 * it, so coroutines the models start on Main run at once. Each test signs in and loads the profile
 * before building its model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.RechargeLandingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Jobs 51 and 45 (offer catalogue, recharge offers): the offer tabs and their packs come from the packages API.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class OffersTest {
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    /**
     * Builds a new roaming repository, with its own IO scope, on each call. It shares the
     * backend's preferences and cache.
     */
    private fun roaming(profile: ProfileRepositoryImpl) = RoamingRepositoryImpl(
        CommerceApi.service(RoamingApiServices::class.java), CommerceApi.preferences(), profile, CoroutineScope(Dispatchers.IO), CommerceApi.cache(),
    )

    @Test
    fun theOfferTabsListTheirPacks() = runBlocking<Unit> {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        profile.getProfile(true)
        val model = OffersViewModel(CommerceApi.preferences(), CommerceApi.packageRepository(profile), profile, roaming(profile))

        // `!!` fails the test at once if the fetch returns null.
        val tabs = model.fetchOffers("internet", null)!!

        assertEquals(listOf("Internet", "Bundle", "Redeem points"), tabs.map { it.name })
        // Only the first tab's packs are checked. `orEmpty` turns a null item list into an empty
        // one, so a missing list fails the comparison rather than throwing.
        assertEquals(listOf("1 GB 3 Days", "5 GB 7 Days"), tabs.first().items.orEmpty().map { it.name })
        assertEquals("Internet", model.currentOffer.value?.selectedTab?.name)
    }

    @Test
    fun eachPagerPageReadsItsTab() = runBlocking<Unit> {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        profile.getProfile(true)
        val model = OffersViewModel(CommerceApi.preferences(), CommerceApi.packageRepository(profile), profile, roaming(profile))

        val tabs = model.fetchOffers("internet", null)!!

        // Index tabs.size - 1 selects the last tab, and `first()` takes the flow's first emission
        // for it.
        val last = PagerTabDataByIdxFlow(model.tabbedDataChanges, tabs.size - 1).first()
        assertEquals(tabs.last().tab, last.primaryTabId)
        assertEquals(tabs.size - 1, last.selectedTabIdx)
    }

    @Test
    fun theRechargeLandingReadsTheRechargePackages() = runBlocking<Unit> {
        CommerceApi.signIn()
        val profile = CommerceApi.profileRepository()
        profile.getProfile(true)
        val model = RechargeLandingViewModel(CommerceApi.preferences(), CommerceApi.packageRepository(profile), profile, roaming(profile))

        val tabs = model.fetchOffers("recharge", null)!!

        // Counts the packs across every recharge tab: the backend's recharge packages add up to 3.
        assertEquals(3, tabs.sumOf { it.items.orEmpty().size })
    }
}
