/*
 * Loads brand sections and their filters from the repository into two state flows, lets the UI
 * toggle filters in memory, and saves the enabled filter slugs as a preference. getBrands fills
 * both flows, while selectAllCategory and updateFilters only rewrite the filter list.
 * confirmFilterPreference sends the enabled slugs and then calls getBrands with refresh set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopItemResponse
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ShopBrandViewModel @Inject constructor(
    private val repository: MainRepository,
) : ViewModel() {

    private val mutableItems = MutableStateFlow<ImmutableList<SectionResponse<ShopItemResponse, ShopBrandTypeResponse>>?>(null)
    val items = mutableItems.asStateFlow()

    private val mutableFilters = MutableStateFlow<ImmutableList<SectionFilterResponse>?>(null)
    /**
     * Shared through stateIn, so collection stops three seconds after the last subscriber leaves;
     * until the first value arrives it reads null.
     */
    val filters = mutableFilters.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3_000), null)

    suspend fun getBrands(
        category: String?,
        refresh: Boolean,
    ) {
        // A null response leaves both flows unchanged.
        val response = repository.refreshSession(category, refresh) ?: return

        mutableItems.emit(response.items?.toImmutableList())
        // Filters are replaced only when the response has them, with null entries dropped; a
        // response without filters keeps the current selection.
        response.filters?.filterNotNull()?.let { mutableFilters.emit(it.toImmutableList()) }
    }

    fun selectAllCategory() {
        viewModelScope.launch {
            // If no filters are loaded, null is emitted.
            val updatedFilters = mutableFilters.value?.value?.map { filter ->
                filter.copy(enabled = true)
            }

            mutableFilters.emit(updatedFilters?.toImmutableList())
        }
    }

    /**
     * Matching uses equality, so a copy whose enabled flag no longer equals the current entry
     * matches nothing.
     */
    fun updateFilters(itemUiData: SectionFilterResponse, isSelected: Boolean) {
        viewModelScope.launch {
            // Only the matching filter gets the new selection state
            val updatedFilters = mutableFilters.value?.value?.map { filter ->
                if (filter == itemUiData) filter.copy(enabled = isSelected) else filter
            } ?: return@launch

            mutableFilters.emit(updatedFilters.toImmutableList())
        }
    }

    suspend fun confirmFilterPreference(category: String?) {
        // Only filters whose enabled is exactly true count, entries without a slug are skipped,
        // and no filters gives an empty list.
        val activeSlugs = mutableFilters.value?.value?.filter { it.enabled == true }
            ?.mapNotNull { it.slug } ?: emptyList()

        val request = PreferenceRequest(
            category = "brand",
            slugs = activeSlugs,
        )

        repository.updatePreferences(request)
        // Reloads after saving, so the returned filters replace the local ones.
        getBrands(category, true)
    }
}
