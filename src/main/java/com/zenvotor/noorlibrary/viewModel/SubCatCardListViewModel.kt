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

    fun getSubCatList(categoryId: Int, language: String, tag: String) {
        viewModelScope.launch {
            // a failed call shows the no-connection layout (LoadingState), no cards the no-data one
            when (val response = repository.fetchSubCat(categoryId, language, tag)) {
                is ApiResource.Success -> {
                    val cards = response.data.data
                    subCatLiveData.value = if (cards.isNullOrEmpty()) EmptyState else SubCatState.Success(cards)
                }
                is ApiResource.Error -> subCatLiveData.value = LoadingState
                else -> {}
            }
        }
    }
}
