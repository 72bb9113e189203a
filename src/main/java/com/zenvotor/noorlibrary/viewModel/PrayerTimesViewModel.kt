/*
 * Fetches prayer times from the repository in viewModelScope coroutines and publishes each outcome
 * as a PrayerTimesUiState on one of two LiveData streams. Each fetch method awaits the repository
 * and passes the result to its own processor, which maps ApiResource to Loaded, LoadingState or
 * Error. Both paths share the repository but write to separate LiveData, so a later call on one
 * path never replaces the other's state.
 */
package com.zenvotor.noorlibrary.viewModel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.PrayerTimesUiState
import com.zenvotor.noorlibrary.data.repository.PrayerTimesRepository
import com.zenvotor.noorlibrary.model.prayertimes.PrayerTimesResponse
import kotlinx.coroutines.launch

class PrayerTimesViewModel(
    private val prayerTimesRepository: PrayerTimesRepository
) : ViewModel() {
    /**
     * Only stored here; the ViewModel keeps it across configuration changes for whoever sets it.
     */
    var listState: Parcelable? = null
    private val _prayerTimes = MutableLiveData<PrayerTimesUiState>()
    private val _prayerTimesTomorrow = MutableLiveData<PrayerTimesUiState>()
    val prayerTimes: MutableLiveData<PrayerTimesUiState>
        get() = _prayerTimes


    fun getPrayerTimes(localtion: String, language: String, requiredDate: String) {
        viewModelScope.launch {
            val response =
                prayerTimesRepository.getPrayerTimes(localtion, language, requiredDate)
            // The type argument is erased, so at runtime this cast checks only that the result is
            // an ApiResource.
            processPrayerTimeResponse(response as ApiResource<PrayerTimesResponse>)
        }
    }

    private fun processPrayerTimeResponse(response: ApiResource<PrayerTimesResponse>) {
        // Success and Loading post their own state; any other ApiResource is posted as Error.
        when (response) {
            is ApiResource.Success -> {
                // A Success wrapper is not enough: a body whose success flag is false still posts
                // Error.
                if (response.data.success) {
                    // postValue queues the update for the main thread, so it is valid from any
                    // coroutine dispatcher.
                    _prayerTimes.postValue(PrayerTimesUiState.Loaded(response.data))
                } else {
                    _prayerTimes.postValue(PrayerTimesUiState.Error)
                }
            }

            is ApiResource.Loading -> {
                _prayerTimes.postValue(LoadingState)
            }

            else -> {
                _prayerTimes.postValue(PrayerTimesUiState.Error)
            }
        }
    }

    /**
     * Same repository call as getPrayerTimes; only the target LiveData differs, and the caller
     * chooses the date through requiredDate.
     */
    fun getPrayerTimesBdTomorrow(localtion: String, language: String, requiredDate: String) {
        viewModelScope.launch {
            val response =
                prayerTimesRepository.getPrayerTimes(localtion, language, requiredDate)
            processPrayerTimeResponseTomorrow(response as ApiResource<PrayerTimesResponse>)
        }
    }

    private fun processPrayerTimeResponseTomorrow(response: ApiResource<PrayerTimesResponse>) {
        when (response) {
            is ApiResource.Success -> {
                if (response.data.success) {
                    _prayerTimesTomorrow.postValue(PrayerTimesUiState.Loaded(response.data))
                } else {
                    _prayerTimesTomorrow.postValue(PrayerTimesUiState.Error)
                }
            }

            is ApiResource.Loading -> {
                _prayerTimesTomorrow.postValue(LoadingState)
            }

            else -> {
                _prayerTimesTomorrow.postValue(PrayerTimesUiState.Error)
            }
        }
    }

    /**
     * Returns the same instance that processPrayerTimeResponseTomorrow posts to.
     */
    fun getPrayerTimesTomorrow(): MutableLiveData<PrayerTimesUiState> = _prayerTimesTomorrow
}
