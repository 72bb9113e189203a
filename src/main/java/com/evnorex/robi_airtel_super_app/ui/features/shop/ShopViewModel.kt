/*
 * Holds the shop screen's sections and filter toggles as state flows that start as null until the
 * first load. getItems fetches both from the repository, drops null entries and, for
 * secondary-account profiles, video content. It then keeps only the sections whose filter is
 * enabled. updateFilters and selectAllCategory change only the filter flow. Sections reflect those
 * toggles once confirmFilterPreference sends the enabled slugs and calls getItems again.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopTypesResponse
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShopViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {
    /**
     * Null means nothing has loaded yet; each successful getItems call replaces it.
     */
    private val mutableItems =
        MutableStateFlow<ImmutableList<SectionResponse<ShopItemResponse, ShopTypesResponse>>?>(null)
    /**
     * Collection continues for 5 seconds after the last subscriber leaves, and the flow reads null
     * before any load.
     */
    val items = mutableItems.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    private val mutableFilters = MutableStateFlow<ImmutableList<SectionFilterResponse>?>(null)
    val filters = mutableFilters.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(3000),
        null
    )

    suspend fun confirmFilterPreference(category: String?) {
        // Sends only the enabled filters' non-null slugs; with no filters loaded it sends an empty
        // list.
        val preference = mutableFilters.value?.value
            ?.filter { it.enabled == true }
            ?.mapNotNull { it.slug } ?: emptyList()
        repository.updatePreferences(PreferenceRequest("shop", preference))
        // Reloads with a forced refresh so the shown sections match the saved preference.
        getItems(category, true)
    }

    suspend fun getItems(category: String?, forceRefresh: Boolean) {
        // A null response returns early, leaving both flows at their previous values.
        val response = repository.authenticate(category, forceRefresh) ?: return
        val filters = response.filters
        val items = response.items?.filterNotNull()?.map {
            // The account check runs once per section inside the map.
            val items = if (repository.isCurrentProfileSecondaryAccount()) {
                it.items?.filterNotNull()?.filter { it.type != ContentType.VIDEO }
            } else it.items?.filterNotNull()
            return@map it.copy(items = items)
        }
            ?.filter {
                // Brand and banner sections are shown regardless of the selected filters
                when (it.sectionSlug) {
                    "browse-by-brands", "banner" -> true
                    else -> {
                        // A section with no matching filter, or a filter whose enabled is false or
                        // null, is dropped. For example, with one filter "deals" enabled, a
                        // "deals" section stays and an "offers" section goes.
                        return@filter filters?.find { filter ->
                            filter?.slug == it.sectionSlug
                        }?.enabled == true
                    }
                }
            }?.toImmutableList()

        // Filters are emitted before items.
        mutableFilters.emit(filters?.toImmutableList())
        mutableItems.emit(items)
    }

    /**
     * Like getItems but never forces a refresh and keeps video content, and a null response sets
     * both flows to null.
     */
    private suspend fun getItemss() {
        val response =
            repository.authenticate(null, false)
        val filters = response?.filters
        val items = response?.items?.filterNotNull()?.filter {
            when (it.sectionSlug) {
                "browse-by-brands", "banner" -> true
                else -> {
                    return@filter filters?.find { filter ->
                        filter?.slug == it.sectionSlug
                    }?.enabled == true
                }
            }
        }?.toImmutableList()

        mutableFilters.emit(filters?.toImmutableList())
        mutableItems.emit(items)
    }

    fun selectAllCategory() {
        viewModelScope.launch {
            val resultFilter =
                mutableFilters.value
                    ?.let { filters -> ImmutableList(filters.value.map { item -> item.copy(enabled = true) }) }

            mutableFilters.emit(resultFilter)
        }
    }

    fun updateFilters(itemUiData: SectionFilterResponse, isSelected: Boolean) {
        viewModelScope.launch {
            val resultFilter = mutableFilters.value?.value?.map { item ->
                when (item) {
                    // Entries are compared with itemUiData by equals; every equal entry takes
                    // isSelected, and the rest are kept unchanged.
                    itemUiData -> item.copy(enabled = isSelected)
                    else -> item
                }
            } ?: return@launch
            mutableFilters.emit(resultFilter.toImmutableList())
        }
    }
}
