/*
 * Loads the What's New banner list from the dashboard repository and exposes it as a read-only
 * state flow. Each fetch sets Loading first, then Fail or Success depending on what the repository
 * call yields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val repository: DashboardRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow<WhatsNewUiState>(WhatsNewUiState.Empty)
    val state = mutableState.asStateFlow()

    fun fetchWhatsNewData() {
        viewModelScope.launch {
            mutableState.emit(WhatsNewUiState.Loading)

            val result = handleApiCall(
                onError = {
                    mutableState.emit(WhatsNewUiState.Fail())
                }
            ) {
                repository.requestWhatsNewBanner()
            }

            if (result != null) {
                // A missing or empty item list counts as a failure, so Success never carries an
                // empty list.
                if (result.items.isNullOrEmpty()) {
                    Throwable("Data not found!")
                    mutableState.emit(WhatsNewUiState.Fail())
                } else {
                    // Null entries are dropped, so Success can hold fewer items than the response
                    // listed.
                    mutableState.emit(WhatsNewUiState.Success(result.items.filterNotNull()))
                }
            }
        }
    }
}
