/*
 * Loads one page of videos for a category and sub-category into videoList: first loading, then
 * success with the reply or an error with the exception's message.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.video.category.VideosByCategoryApiResponse
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory
import kotlinx.coroutines.launch

/** The videos of a category's sub-category (the list under the player). */
class VideoViewModel(private val repository: RestRepository) : ViewModel() {

    val videoList = MutableLiveData<Resource<VideosByCategoryApiResponse>>()

    /**
     * catId, subCatId and pageNo go to the repository as strings; each call overwrites videoList,
     * so a later page replaces the earlier one there.
     */
    fun loadIslamicVideosByCatId(catId: String, subCatId: String, pageNo: String) {
        videoList.value = Resource.loading(null)
        viewModelScope.launch {
            videoList.value = try {
                Resource.success(repository.getVideosBySubCategory(catId, subCatId, pageNo))
            } catch (e: Exception) {
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::VideoViewModel)
    }
}
