/*
 * Supplies paged product lists for one category, taken from the repository, to the activity.
 */
package com.elvotec.bingemini.screen.more_products

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.movielist_category.Product

class MoreProductsActivityVM (
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {
    private val TAG = "MoreProductsActivityVM"
    private val _productList = MutableLiveData<PagingData<Product>>()

    /**
     * Each call asks the repository for a new stream and caches its paging data in viewModelScope.
     * Loaded pages are then shared with later observers until the ViewModel is cleared.
     */
    fun getProductList(categoryId: Int, categoryTYpe: String): LiveData<PagingData<Product>> {
        val newResult: LiveData<PagingData<Product>> = repository.getPagingCategoryProductList(
            categoryId, categoryTYpe
        )
            .cachedIn(viewModelScope)
        _productList.setValue(newResult.getValue())
        return newResult
    }

}
