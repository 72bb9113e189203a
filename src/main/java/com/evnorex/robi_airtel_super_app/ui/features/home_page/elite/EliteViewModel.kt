/*
 * Loads the elite discount list and exposes it as screen state. Construction calls refresh, which
 * moves the shared mutableUiState from Empty to Loading and then to Success with mapped items or
 * to Fail. Screens read uiState, which mirrors that flow.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EliteViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val authUtils: AuthUtils,
) : ViewModel() {

    /**
     * Only refresh writes this flow, and it holds Empty until the first load emits.
     */
    private val mutableUiState = MutableStateFlow<EliteUiState>(EliteUiState.Empty)

    /**
     * WhileSubscribed(5000) keeps collecting for five seconds after the last collector leaves, so
     * a brief gap such as a configuration change does not restart sharing. The latest value
     * survives in mutableUiState either way.
     */
    val uiState: StateFlow<EliteUiState> = mutableUiState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            EliteUiState.Empty
        )

    init {
        refresh()
    }

    /**
     * Returns the launched Job so a caller can wait on or cancel a reload. Overlapping calls run
     * independently, and whichever emits last sets the state.
     */
    fun refresh(): Job = viewModelScope.launch {
        handleApiCall(
            onError = {
                mutableUiState.emit(EliteUiState.Fail())
            },
            block = {
                mutableUiState.emit(EliteUiState.Loading)
                val response = loyaltyRepository.getDiscount(null, null, null, null, null, null, null)
                val data = response?.items?.filterNotNull()?.map { item ->
                    EliteData(
                        id = item.id,
                        logo = item.logo,
                        name = item.name,
                        discount = item.discount,
                    )
                }
                if (data != null) {
                    // An empty list still counts as Success; a response whose items are all null
                    // yields Success with no entries.
                    mutableUiState.emit(EliteUiState.Success(data))
                } else {
                    // A null response or a null items list ends in Fail, the same state the
                    // onError handler emits.
                    mutableUiState.emit(EliteUiState.Fail())
                }

            }
        )
    }
}
