/*
 * Seeds the test server's catalogues with JSON and reads them back through the corporate dashboard
 * view models, which are built over a cards repository. One test checks that sections keep their
 * catalogue order and that their display_type strings map to DashboardTypeResponse values. The
 * other checks product prices: the regular price becomes the old price only when it differs from
 * the total.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B

import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.repository.AxentecRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSectionViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Job 111 (corporate dashboard): its sections with their cards, and the shop's products with their prices.
@RunWith(RobolectricTestRunner::class)
class AxentecTest {
    /**
     * Parses the JSON and stores it under the name in the server state, replacing any catalogue
     * already there. Malformed JSON throws in the parser before anything is stored.
     */
    private fun catalogue(name: String, json: String) {
        TestServer.server.state.catalogues[name] = JsonParser.parseString(json).asJsonObject
    }

    /**
     * Each call builds a new repository over the test API's CardsApiService.
     */
    private fun repository() = AxentecRepositoryImpl(OperatorApi.service(CardsApiService::class.java))

    @Test
    fun sectionsComeInOrderWithTheirDisplayType() = runBlocking {
        catalogue("corporate", """{"paths": ["corporate_section"], "items": [
            {"section_name": "Packs", "display_type": "Packs", "title": "Packs", "section_link": {"url": "packs"}},
            {"section_name": "Quick links", "display_type": "AxentecQuickLinks", "title": "Quick links", "section_link": {"url": "links"}}]}""")

        // The `!!` fails the test if the fetcher returns null rather than an empty list.
        val sections = AxentecViewModel(repository()).cachedSectionsFetcher.fetchData(false)!!

        assertEquals(listOf("Packs", "Quick links"), sections.map { it.section.sectionName })
        // The strings "Packs" and "AxentecQuickLinks" are expected to map to the enum constants of
        // the same names.
        assertEquals(listOf(DashboardTypeResponse.Packs, DashboardTypeResponse.AxentecQuickLinks), sections.map { it.section.displayType })
    }

    @Test
    fun aProductShowsItsOldPriceOnlyWhenItDiffers() = runBlocking {
        catalogue("corporate_products", """{"paths": ["corporate_products"], "items": [
            {"title": "Router", "price": {"total_price": 450, "regular_price": 500}},
            {"title": "Modem", "price": {"total_price": 300, "regular_price": 300}}]}""")

        // Destructuring takes the first two products in catalogue order, Router then Modem.
        val (router, modem) = RobiShopSectionViewModel(repository()).cachedDataFetcher.fetchData(false)

        // Router has total 450 and regular 500, so the current price is 450f and the previous
        // price is 500f. Modem's 300 and 300 are equal, so its previous price is null.
        assertEquals(450f, router.currentPrice)
        assertEquals(500f, router.previousPrice)
        assertNull(modem.previousPrice)
    }
}
