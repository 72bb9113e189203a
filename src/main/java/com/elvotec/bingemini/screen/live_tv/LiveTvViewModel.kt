/*
 * Serves the live TV screen's categories, and the channel list of one category, from Repository.
 */
package com.elvotec.bingemini.screen.live_tv

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.Repository

/** The live TV page: its categories, and the channels of the category asked for last. */
class LiveTvViewModel : ViewModel() {
    /**
     * Starts as an empty LiveData, so fetchTvChannelCategory never returns null before
     * initTvChannelCategory. Observers of this first value see nothing once init replaces it.
     */
    private var tvChannelCategory: LiveData<AllTvCategoryModel> = MutableLiveData()
    /**
     * Reading categoryTV before initCategoryTv throws UninitializedPropertyAccessException.
     */
    lateinit var categoryTV: LiveData<ProductListFromCategory>

    fun initTvChannelCategory(context: Context) {
        tvChannelCategory = Repository.getTvChannelCategory(context)
    }

    fun fetchTvChannelCategory(): LiveData<AllTvCategoryModel> = tvChannelCategory

    /**
     * Each call replaces categoryTV, so observers must attach to the new LiveData.
     */
    fun initCategoryTv(category: Category, context: Context) {
        categoryTV = Repository.fetchCategoryTV(category, context)
    }
}
