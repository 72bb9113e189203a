/*
 * Loads a category's text or image content page by page, and a location's Ramadan timings. Both
 * content loaders share literatureListData, so the value does not show which kind was asked for.
 * Ramadan results go to ramadanListData instead. Each call publishes loading at once, then success
 * or an error with the exception's message.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.model.roza.RamadanTimeResponse
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory
import kotlinx.coroutines.launch

/** Text content (duas, guides, organisations) of a category, and Ramadan timings. */
class LiteratureViewModel(private val repository: RestRepository) : ViewModel() {

    /**
     * Whichever content loader finishes last leaves its result here.
     */
    val literatureListData = MutableLiveData<Resource<LiteratureListResponse>>()
    val ramadanListData = MutableLiveData<Resource<RamadanTimeResponse>>()

    /** The category's text content; subCategoryId "undefined" asks for all of it. */
    fun loadTextBasedLiteratureListBySubCategory(subCategory: String, subCategoryId: String, pageNo: String) {
        literatureListData.value = Resource.loading(null)
        viewModelScope.launch {
            // Any exception the repository throws becomes an error value rather than escaping the
            // coroutine.
            literatureListData.value = try {
                Resource.success(repository.getTextLiteratureBySubCategory(subCategory, subCategoryId, pageNo))
            } catch (e: Exception) {
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    /** The category's image content (e.g. the Namazer Daak cards); subCategoryId "undefined" asks for all of it. */
    fun loadImageBasedLiteratureListBySubCategory(subCategory: String, subCategoryId: String, pageNo: String) {
        // This follows the same flow as the text loader; only the repository call differs.
        literatureListData.value = Resource.loading(null)
        viewModelScope.launch {
            literatureListData.value = try {
                Resource.success(repository.getImageLiteratureBySubCategory(subCategory, subCategoryId, pageNo))
            } catch (e: Exception) {
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    fun loadRamadanTimingData(location: String, language: String) {
        // This is separate from the content list, so its loading state never touches
        // literatureListData.
        ramadanListData.value = Resource.loading(null)
        viewModelScope.launch {
            ramadanListData.value = try {
                Resource.success(repository.getRamadanTime(location, language))
            } catch (e: Exception) {
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    companion object {
        /**
         * FACTORY builds the view model from the single RestRepository it is given.
         */
        val FACTORY = singleArgViewModelFactory(::LiteratureViewModel)
    }
}
