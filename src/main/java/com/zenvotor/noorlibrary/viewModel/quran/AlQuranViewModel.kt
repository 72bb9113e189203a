/*
 * Loads Quran content through AlQuranRepository and turns each result into what the pages show.
 * The three list calls map a repository result to a HomeState and post it to their own LiveData.
 * The two verse calls skip LiveData and hand the ayat data straight to a callback. The list calls
 * set LiveData.value, so they have to run on the main thread.
 */
package com.zenvotor.noorlibrary.viewModel.quran

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.HomeState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.AlQuranRepository
import com.zenvotor.noorlibrary.model.quranv2.ayat.Data

/**
 * The Quran pages' data: the home patches, the surah and juz lists (as HomeState: a failed call is
 * LoadingState, the no-connection layout; nothing to show is EmptyState) and the ayats of a surah
 * or juz, which go to the reader's callback (null when the call failed).
 */
class AlQuranViewModel(private val repository: AlQuranRepository) : ViewModel() {

    /**
     * Each list has a private mutable holder and a read-only LiveData view of it for observers.
     */
    private val homePatch = MutableLiveData<HomeState>()
    val homePatchLiveData: LiveData<HomeState> = homePatch

    private val surahList = MutableLiveData<HomeState>()
    val surahListLiveData: LiveData<HomeState> = surahList

    private val paraList = MutableLiveData<HomeState>()
    val paraListLiveData: LiveData<HomeState> = paraList

    /** The signed-in user's ([token]) Quran home, in the chosen language. */
    suspend fun getQuranHomePatch(token: String) {
        // An empty token skips the request and shows the no-connection state at once.
        if (token.isEmpty()) {
            homePatch.value = LoadingState
            return
        }
        // A null stored language falls back to "bn". A success with null or empty data becomes
        // EmptyState, and any other result becomes LoadingState.
        homePatch.value = when (val result = repository.getQuranHomePatch(AppPreference.language ?: "bn")) {
            is ApiResource.Success ->
                if (result.data.data.isNullOrEmpty()) EmptyState else HomeState.Success2(result.data)
            else -> LoadingState
        }
    }

    suspend fun getSurahList(language: String, page: Int, limit: Int) {
        // Unlike the home and juz calls, this one needs no token and uses the language it is
        // given.
        surahList.value = when (val result = repository.getSurahList(language, page, limit)) {
            is ApiResource.Success ->
                if (result.data.data.isNullOrEmpty()) EmptyState else HomeState.Success(response = result.data)
            else -> LoadingState
        }
    }

    suspend fun getParaList(token: String, page: Int, limit: Int) {
        if (token.isEmpty()) {
            paraList.value = LoadingState
            return
        }
        // Data is checked with isEmpty, not isNullOrEmpty, so this result's list is a non-null
        // type.
        paraList.value = when (val result = repository.getParaList(AppPreference.language ?: "bn", page, limit)) {
            is ApiResource.Success ->
                if (result.data.data.isEmpty()) EmptyState else HomeState.Success(data = result.data)
            else -> LoadingState
        }
    }

    suspend fun getVersesByChapter(language: String, page: Int, limit: Int, surahId: Int, callback: (Data?) -> Unit) {
        val result = repository.getVersesByChapter(language, page, limit, surahId)
        // A failed call, or a success without data, passes null, so the reader must handle a null
        // page.
        callback((result as? ApiResource.Success)?.data?.data)
    }

    suspend fun getVersesByJuz(language: String, page: Int, limit: Int, juzNumber: Int, callback: (Data?) -> Unit) {
        val result = repository.getVersesByJuz(language, page, limit, juzNumber)
        callback((result as? ApiResource.Success)?.data?.data)
    }
}
