/*
 * Checks two shop view models against a MainRepository built as a dynamic proxy, which answers by
 * method name and records what the view models send. Each test loads sections, changes the
 * category filters, confirms them, then checks the PreferenceRequest recorded through
 * updatePreferences. JUnit makes a new instance for every test, so saved and refreshes start empty
 * each time.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopResponse
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Jobs 102 (shop) and 103 (shop by brand): the server's sections are shown as the enabled category filters allow,
// and the chosen categories are saved as the user's "shop" / "brand" preference before the list is reloaded.
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * Each PreferenceRequest passed to updatePreferences, in call order.
     */
    private val saved = mutableListOf<PreferenceRequest>()
    /**
     * The Boolean second argument of each authenticate call: the first test expects false from
     * getItems(null, false), then true from the reload after confirming.
     */
    private val refreshes = mutableListOf<Boolean>()
    /**
     * Both responses share these filters: phones starts enabled and laptops disabled.
     */
    private val filters = listOf(SectionFilterResponse(true, "phones", "Phones"), SectionFilterResponse(false, "laptops", "Laptops"))

    /**
     * Methods not listed answer null; updatePreferences also answers null, after recording its
     * request.
     */
    private val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
        when (method.name) {
            "authenticate" -> ShopResponse(listOf("phones", "laptops", "banner").map { SectionResponse(sectionSlug = it) }, filters)
                .also { refreshes += args[1] as Boolean }
            "refreshSession" -> ShopBrandResponse(listOf(SectionResponse(sectionSlug = "browse-by-brands")), filters)
            "isCurrentProfileSecondaryAccount" -> false
            "updatePreferences" -> null.also { saved += args[0] as PreferenceRequest }
            else -> null
        }
    } as MainRepository

    @Test
    fun shopShowsTheEnabledCategoriesAndSavesTheChoice() {
        val viewModel = ShopViewModel(main)
        // Gives items and filters a collector for the whole test while awaitUntil polls their
        // values; it is cancelled in finally.
        val watcher = MainScope().launch { launch { viewModel.items.collect {} }; viewModel.filters.collect {} }
        try {
            runBlocking { viewModel.getItems(null, false) }
            awaitUntil { viewModel.items.value != null }
            // Of phones, laptops and banner, laptops is dropped because its filter is off; banner
            // stays, having no filter in the list.
            assertEquals(listOf("phones", "banner"), viewModel.items.value!!.value.map { it.sectionSlug })
            viewModel.updateFilters(filters[1], true)
            // Waits until both filters read enabled, so the confirmed preference holds both slugs.
            awaitUntil { viewModel.filters.value?.value?.all { it.enabled == true } == true }
            runBlocking { viewModel.confirmFilterPreference(null) }
            assertEquals(listOf(PreferenceRequest("shop", listOf("phones", "laptops"))), saved)
            assertEquals(listOf(false, true), refreshes)
        } finally {
            watcher.cancel()
        }
    }

    @Test
    fun brandsSelectAllSavesEveryCategory() {
        val viewModel = ShopBrandViewModel(main)
        val watcher = MainScope().launch { viewModel.filters.collect {} }
        try {
            runBlocking { viewModel.getBrands(null, false) }
            // Unlike the first test, items is read straight after getBrands returns, without
            // waiting.
            assertEquals(listOf("browse-by-brands"), viewModel.items.value!!.value.map { it.sectionSlug })
            awaitUntil { viewModel.filters.value != null }
            viewModel.selectAllCategory()
            awaitUntil { viewModel.filters.value?.value?.all { it.enabled == true } == true }
            runBlocking { viewModel.confirmFilterPreference("mobile") }
            assertEquals(listOf(PreferenceRequest("brand", listOf("phones", "laptops"))), saved)
        } finally {
            watcher.cancel()
        }
    }
}
