/*
 * Loads dashboard quick links from the repository and exposes them as a read-only state flow. The
 * state moves from Empty to Loading, then to Success with the mapped links, or to Failed on an
 * HTTP error.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuickLinkViewModel @Inject constructor(private val repository: DashboardRepository) :
    ViewModel() {

    /**
     * The flow starts as Empty, not Loading, so observers see Empty until getQuickLinks is called.
     */
    private val mutableUiState = MutableStateFlow<QuickLinkUiState>(QuickLinkUiState.Empty)

    val uiState = mutableUiState.asStateFlow()

    /**
     * Each call launches a new coroutine, so repeated calls can run at the same time and emit
     * states in either order.
     */
    fun getQuickLinks() {
        viewModelScope.launch {
            handleApiCall(
                onHttpException = { _, _, _ -> mutableUiState.emit(QuickLinkUiState.Failed) }
            ) {

                // Show loading state initially
                mutableUiState.emit(QuickLinkUiState.Loading)

                // Call the API
                val response = repository.getDashboardQuickLinks()
                // A null response or null item list still yields Success with an empty list, never
                // Empty. Null entries are dropped and missing fields get defaults; for example,
                // [null, {title=null}] gives one link with title "". The event title is always "".
                val data = response?.items?.filterNotNull()?.map { item ->
                    UiQuickLink(item.images ?: Images(), item.title ?: "", "", item.link ?: Link(null, null, null, null, null))
                } ?: emptyList()

                // Emit success state with the data
                mutableUiState.emit(QuickLinkUiState.Success(UiQuickLinkData(data)))

            }
        }
    }
}
