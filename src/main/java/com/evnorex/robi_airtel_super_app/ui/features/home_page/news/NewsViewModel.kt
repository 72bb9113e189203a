/*
 * Loads the news section for the home page and exposes it as a stream of NewsUiState. refresh
 * launches a coroutine that emits Loading, fetches from the repository, maps each non-null item to
 * UI data and emits Success. Errors passed to onError are logged and turn into Fail with no data.
 * Every write goes to mutableState, and the screen reads state, which re-shares it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemListUiData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(
    val mainRepository: MainRepository,
    val authUtils: AuthUtils,
) : ViewModel() {

    /**
     * Stays Empty until refresh is first called, and nothing in this class calls it.
     */
    val mutableState = MutableStateFlow<NewsUiState>(NewsUiState.Empty)
    /**
     * Keeps sharing while a subscriber exists and for 5 seconds after the last one leaves,
     * starting from Empty.
     */
    val state = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        NewsUiState.Empty
    )

    /**
     * Each call starts a new coroutine and earlier ones are not cancelled, so overlapping calls
     * can interleave their emissions.
     */
    fun refresh() {
        viewModelScope.launch {
            handleApiCall(
                onError = { error ->
                    error.logException()
                    NewsUiState.Fail(null).also { mutableState.emit(it) }
                },
                block = {
                    mutableState.emit(NewsUiState.Loading)

                    // a missing response is reported through the error handler
                    val response = mainRepository.fetchProfile() ?: throw IllegalStateException("failed")
                    NewsUiState.Success(
                        NewsItemListUiData(
                            items = response.items?.mapIndexedNotNull { i, item ->
                                item?.let {
                                    // id is the position in the raw list, so skipped nulls leave
                                    // gaps: items [a, null, b] give ids 0 and 2.
                                    NewsItemUiData(
                                        id = i,
                                        thumbnail = it.image,
                                        title = it.title,
                                        time = it.publishedDate,
                                        description = it.description,
                                        link = it.link
                                    )
                                }
                            } ?: emptyList(),
                            sectionLink = response.viewMoreButton?.link
                        )
                    ).also {
                        // Success is emitted only after the whole list is mapped; a null items
                        // list becomes an empty list rather than a failure.
                        mutableState.emit(it)
                    }
                },
            )
        }
    }
}
