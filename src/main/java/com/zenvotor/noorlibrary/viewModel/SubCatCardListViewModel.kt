/*
 * Loads a sub-category's cards or its page patches and puts either result into the one
 * subCatLiveData: SubCatState.Success for cards and SubCatState.Patches for patches. Whichever
 * call answers last decides what the observer sees.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.SubCatState
import com.zenvotor.noorlibrary.data.repository.SubCatCardListRepository
import kotlinx.coroutines.launch

/** A sub-category's content cards (Hajj, Islamic event or prayer-learning tag). */
class SubCatCardListViewModel(private val repository: SubCatCardListRepository) : ViewModel() {

    val subCatLiveData = MutableLiveData<SubCatState>()

    /**
     * Cards are fetched by category id, language and tag. The state changes only when the response
     * arrives, and unmatched ApiResource kinds leave it as it was.
     */
    fun getSubCatList(categoryId: Int, language: String, tag: String) {
        viewModelScope.launch {
            // a failed call shows the no-connection layout (LoadingState), no cards the no-data one
            when (val response = repository.fetchSubCat(categoryId, language, tag)) {
                is ApiResource.Success -> {
                    val cards = response.data.data
                    // E.g. five cards give SubCatState.Success holding those five, while a null or
                    // empty list gives EmptyState.
                    subCatLiveData.value = if (cards.isNullOrEmpty()) EmptyState else SubCatState.Success(cards)
                }
                is ApiResource.Error -> subCatLiveData.value = LoadingState
                else -> {}
            }
        }
    }

    /** The patches of the sub-category page [pageTag] for [categoryId]. */
    fun getSubCatPatch(categoryId: String, language: String, pageTag: String, contentType: String?, subid: Int) {
        viewModelScope.launch {
            // Unlike getSubCatList, any ApiResource other than Success or Error sets EmptyState
            // here.
            when (val response = repository.fetchPatchByTag(categoryId, language, pageTag)) {
                is ApiResource.Success -> {
                    val patches = response.data.data
                    // A null or empty patch list gives EmptyState.
                    subCatLiveData.value = if (patches.isNullOrEmpty()) EmptyState else SubCatState.Patches(patches)
                }
                is ApiResource.Error -> subCatLiveData.value = LoadingState
                else -> subCatLiveData.value = EmptyState
            }
        }
    }
}
