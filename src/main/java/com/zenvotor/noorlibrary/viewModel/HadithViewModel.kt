/*
 * Loads hadith collections, the chapters of a collection and the hadith previews of a chapter
 * through HadithRepository, each into its own ChapterUiState LiveData. Each public get method
 * launches a coroutine in viewModelScope, waits for the repository, casts the result to the
 * matching ApiResource type and passes it to a private process method. That method maps Loading to
 * LoadingState, a Success with null or empty data to EmptyState, and any other Success to the
 * matching ChapterUiState. Other outcomes leave the LiveData unchanged.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.ChapterUiState
import com.zenvotor.noorlibrary.callbacks.ClearState
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.repository.HadithRepository
import com.zenvotor.noorlibrary.model.hadith.HadithResponse
import com.zenvotor.noorlibrary.model.hadith.chapter.HadithChapterResponse
import com.zenvotor.noorlibrary.model.hadith.preview.HadithPreviewResponse
import kotlinx.coroutines.launch

class HadithViewModel(private val hadithRepository: HadithRepository) : ViewModel() {

    /**
     * Collection state, written by processHadithCollection.
     */
    private val _hadithLiveData : MutableLiveData<ChapterUiState> = MutableLiveData<ChapterUiState>()
    private val _hadithChapterLiveData : MutableLiveData<ChapterUiState> =  MutableLiveData<ChapterUiState>()
    private val _hadithPreviewLiveData : MutableLiveData<ChapterUiState> = MutableLiveData<ChapterUiState>()

    fun getHadithCollection(language: String) {
        viewModelScope.launch {
            // The repository call suspends, so processing starts only after it returns; assigning
            // value is allowed because viewModelScope runs on the main dispatcher.
            val response = hadithRepository.getHadithCollection(language)
            processHadithCollection(response as ApiResource<HadithResponse>)
        }
    }

    /**
     * A null response matches neither branch, so no state is set.
     */
    private fun processHadithCollection(response: ApiResource<HadithResponse>?) {
        if (response is ApiResource.Loading) {
            _hadithLiveData.value = LoadingState
        } else if (response is ApiResource.Success) {
            val collectionData = response.data.data
            // For example, a Success whose inner list is null or [] yields EmptyState, and the
            // return skips CollectionState.
            if (collectionData.isNullOrEmpty()) {
                _hadithLiveData.value = EmptyState
                return
            }
            _hadithLiveData.value = ChapterUiState.CollectionState(response.data.data)
        }
    }

    /**
     * page and limit are passed to the repository unchanged.
     */
    fun getHadithChapterByCollection( language : String, bookId : Int, page : Int, limit : Int){
        viewModelScope.launch {
            val response = hadithRepository.getChapterByCollection(
                language,
                bookId = bookId,
                page,
                limit
            )
            processHadithChapterResponse(response as ApiResource<HadithChapterResponse>)
        }

    }

    /**
     * Same mapping as processHadithCollection, applied to the chapter stream.
     */
    private fun processHadithChapterResponse(response: ApiResource<HadithChapterResponse>) {
        if (response is ApiResource.Loading) {
            _hadithChapterLiveData.value = LoadingState
        } else if (response is ApiResource.Success) {
            val chapterData = response.data.data
            if (chapterData.isNullOrEmpty()) {
                _hadithChapterLiveData.value = EmptyState
                return
            }
            _hadithChapterLiveData.value = ChapterUiState.ChapterState(response.data.data)
        }
    }

    /**
     * chapterId and paging values are passed to the repository unchanged.
     */
    fun getHadithPreview(language: String, bookId : Int,chapterId : Int, page : Int, limit : Int){
        viewModelScope.launch {
            val response = hadithRepository.getHadithPreview(
                language,
                bookId = bookId,
                chapterId,
                page,
                limit
            )
            hadithPreviewProcess(response as ApiResource<HadithPreviewResponse>)
        }
    }

    private fun hadithPreviewProcess(
        response: ApiResource<HadithPreviewResponse>,
    ) {
        if (response is ApiResource.Loading) {
            _hadithPreviewLiveData.value = LoadingState
        } else if (response is ApiResource.Success) {
            val hadithData = response.data.data
            if (hadithData.isNullOrEmpty()) {
                _hadithPreviewLiveData.value = EmptyState
                return
            }
            // Unlike the other two streams, this wraps the whole response rather than its inner
            // list, so PreviewState keeps the other fields of HadithPreviewResponse.
            _hadithPreviewLiveData.value = ChapterUiState.PreviewState(response.data)
        }
    }

    /**
     * Public accessors that return the backing LiveData instances themselves.
     */
    val hadithLiveData: MutableLiveData<ChapterUiState>
        get() = _hadithLiveData

    val hadithChapterLiveData: MutableLiveData<ChapterUiState>
        get() = _hadithChapterLiveData

    val hadithPreviewLiveData : MutableLiveData<ChapterUiState>
        get() = _hadithPreviewLiveData

    /**
     * Resets only the preview stream; the collection and chapter streams keep their last value.
     */
    fun clear(){
        _hadithPreviewLiveData.value = ClearState
    }
}
