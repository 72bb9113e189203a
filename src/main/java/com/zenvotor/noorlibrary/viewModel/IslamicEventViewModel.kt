/*
 * Fetches the Islamic events for a language and turns the repository's ApiResource into one
 * ViewState for the list screen.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.ViewState
import com.zenvotor.noorlibrary.data.repository.IslamicEventRepository
import kotlinx.coroutines.launch

/** The Islamic events list. */
class IslamicEventViewModel(private val repository: IslamicEventRepository) : ViewModel() {

    /**
     * This is set only after a response, to EmptyState, Success or LoadingState; other ApiResource
     * kinds leave it unchanged, and no loading value is posted first.
     */
    val islamicEvent = MutableLiveData<ViewState>()

    fun getIslamicEvents(language: String) {
        viewModelScope.launch {
            // a failed call shows the no-connection layout (LoadingState), no events the no-data one
            when (val response = repository.getIslamicEevents(language)) {
                is ApiResource.Success -> {
                    val events = response.data.data
                    // A null list and an empty list both give EmptyState; e.g. three events give
                    // ViewState.Success holding those three.
                    islamicEvent.value = if (events.isNullOrEmpty()) EmptyState else ViewState.Success(events)
                }
                is ApiResource.Error -> islamicEvent.value = LoadingState
                else -> {}
            }
        }
    }
}
