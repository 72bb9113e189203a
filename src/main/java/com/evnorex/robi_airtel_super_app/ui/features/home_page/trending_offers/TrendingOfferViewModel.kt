/*
 * Loads the Just For You banner list and publishes the outcome as a TrendingOffersUiState stream
 * for the home page. fetchTrendingOffers reads balance and profile from ProfileRepository and
 * passes both into DashboardRepository.requestJustForYouBanner. It then turns the response into
 * Success or Fail. The state stays Empty until the first fetch and moves to Loading at the start
 * of every fetch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.ContentType
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TrendingOfferViewModel @Inject constructor(
    val dashboardRepository: DashboardRepository,
    val profileRepository: ProfileRepository
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<TrendingOffersUiState> =
        MutableStateFlow(TrendingOffersUiState.Empty)

    val uiState: StateFlow<TrendingOffersUiState> = mutableUiState.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls can interleave
     * their emissions, and the last one to finish sets the final state.
     */
    fun fetchTrendingOffers(){
        viewModelScope.launch {
            // Each call emits Loading first; if saveDashboardData returns null, Fail becomes
            // the last state.
            mutableUiState.emit(TrendingOffersUiState.Loading)
            handleApiCall(
                onError = {
                    mutableUiState.emit(TrendingOffersUiState.Fail())
                },
                block = {
                    val balanceRes = profileRepository.getBalance(false)
                    val profileRes = profileRepository.getProfile(false)

                    var dashboardData = dashboardRepository.requestJustForYouBanner(balanceRes, profileRes)

                    // Fail is emitted when no response is returned
                    dashboardData?.let { data ->
                        val uiState = if (data.items.isNullOrEmpty()){
                            Throwable("Data not found!")
                            TrendingOffersUiState.Fail()
                        }else{
                            // For a secondary account, VIDEO items are dropped; nulls pass that
                            // filter because their type is null, so filterNotNull is still needed.
                            // Example: [video A, null, B] gives [B] for a secondary account and
                            // [A, B] otherwise.
                            val list = if (profileRepository.isCurrentProfileSecondaryAccount()){
                                //filtering out ContentType.VIDEO items
                                //filtering out null
                                data.items.filter { it?.type != ContentType.VIDEO }
                                    .filterNotNull()
                            }else{
                                //filtering out null
                                data.items.filterNotNull()
                            }
                            // A secondary account whose items are all VIDEO lands here with an
                            // empty list rather than Fail.
                            TrendingOffersUiState.Success(list)
                        }
                        mutableUiState.emit(uiState)
                    } ?: mutableUiState.emit(TrendingOffersUiState.Fail())
                }
            )
        }
    }
}
