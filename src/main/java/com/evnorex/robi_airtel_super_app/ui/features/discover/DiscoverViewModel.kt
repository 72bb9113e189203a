/*
 * Holds the discover screen's sections and section filters as state flows, loaded from
 * MainRepository and narrowed by remote config. getItems fetches a response, keeps the items whose
 * section matches an enabled filter, then publishes filters and items. selectAllCategory and
 * updateFilters change only the filter state, so items stay as they were until
 * confirmFilterPreference sends the enabled slugs and calls getItems(true) to reload.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverTypeResponse
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Stays null until getItems first emits, and is set back to null when the response is null.
     */
    private val mutableItems =
        MutableStateFlow<ImmutableList<SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>>?>(
            null
        )

    /**
     * Recomputed whenever items or config change; null configs are skipped, so nothing beyond the
     * initial null appears until a config arrives.
     */
    val discoverUiItems: StateFlow<ImmutableList<SectionResponse<DiscoverItemResponse, DiscoverTypeResponse>>?> =
        combine(mutableItems, remoteConfigRepository.observeRemoteConfig().filterNotNull()) { items, config ->
            if (config.isSdkBlocked("noor")) {
                // With "noor" blocked, each section whose display type is NamazTiming is dropped;
                // a null item list stays null.
                items?.value?.filter {
                    if (config.isSdkBlocked("noor")) {
                        it.displayType != DiscoverTypeResponse.NamazTiming
                    } else {
                        !config.isSdkBlocked("goon_goon") || it.displayType != DiscoverTypeResponse.GoonGoon
                    }
                }?.toImmutableList()
            } else {
                items
            }
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val mutableFilters = MutableStateFlow<ImmutableList<SectionFilterResponse>?>(null)

    val filters = mutableFilters.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)

    /**
     * Only filters whose enabled is exactly true count, null slugs are skipped, and null filters
     * send an empty list.
     */
    suspend fun confirmFilterPreference() {
        val selectedSlugs = mutableFilters.value
            ?.value
            ?.filter { it.enabled == true }
            ?.mapNotNull { it.slug } ?: emptyList()

        mainRepository.updatePreferences(PreferenceRequest("discover", selectedSlugs))
        getItems(true)
    }

    suspend fun getItems(notificationEnabled: Boolean = false) {
        val response = mainRepository.setNotificationsEnabled(notificationEnabled)

        // A null enabled counts as off, and an item whose section slug matches no filter is
        // dropped; with filters a(true) and b(false), only items in section a remain.
        val filtersList = response?.filters
        // Keep only the sections whose matching filter is enabled
        val itemsList = response?.items?.filterNotNull()?.filter { item ->
            filtersList?.find { it?.slug == item.sectionSlug }?.enabled == true
        }?.toImmutableList()

        mutableFilters.emit(filtersList?.toImmutableList())
        mutableItems.emit(itemsList)
    }

    /**
     * While filters are still null, this re-emits null and changes nothing.
     */
    fun selectAllCategory() {
        viewModelScope.launch {
            val updatedFilters =
                mutableFilters.value?.let { current ->
                    ImmutableList(current.value.map { filter -> filter.copy(enabled = true) })
                }
            mutableFilters.emit(updatedFilters)
        }
    }

    /**
     * The filter is found by whole-object equality, so a copy whose fields differ from the current
     * state matches nothing and the list is re-emitted unchanged.
     */
    fun updateFilters(itemUiData: SectionFilterResponse, isSelected: Boolean) {
        viewModelScope.launch {
            val filtersList = mutableFilters.value?.value ?: return@launch

            val updatedFilters = filtersList
                .map {
                    if (it == itemUiData) it.copy(enabled = isSelected) else it
                }
                .toImmutableList()

            mutableFilters.emit(updatedFilters)
        }
    }
}
