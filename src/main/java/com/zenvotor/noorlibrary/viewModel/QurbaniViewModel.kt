/*
 * Fetches a Qurbani category's cards for a language into one ContentState. It exposes that state
 * twice: as it is, and mapped to UiState for the online haat page.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.ContentState
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.UiState
import com.zenvotor.noorlibrary.data.repository.QurbaniRepository
import kotlinx.coroutines.launch

/** A Qurbani category's content cards. */
class QurbaniViewModel(private val repository: QurbaniRepository) : ViewModel() {

    private val content = MutableLiveData<ContentState>()

    @JvmName("contentLiveData")
    fun getQurbaniLiveData(): LiveData<ContentState> = content

    /** The same cards for the online haat page. */
    val qurbaniLiveData: LiveData<UiState> = content.map {
        // Success is rebuilt as UiState.Success with the same items; every other state is cast, so
        // it has to be a UiState as well.
        when (it) {
            is ContentState.Success -> UiState.Success(it.items)
            else -> it as UiState
        }
    }

    fun getContentByCat(category: Int, language: String) {
        // Nothing is posted before the response arrives, so the screen keeps its current state
        // while the request runs; ApiResource kinds other than Success and Error change nothing.
        viewModelScope.launch {
            // a failed call shows the no-connection layout (LoadingState), no cards the no-data one
            when (val response = repository.getCoantentByCat(category, language)) {
                is ApiResource.Success -> {
                    val cards = response.data.data
                    // A null list and an empty list both give EmptyState.
                    content.value = if (cards.isNullOrEmpty()) EmptyState else ContentState.Success(cards)
                }
                is ApiResource.Error -> content.value = LoadingState
                else -> {}
            }
        }
    }
}
