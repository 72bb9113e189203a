/*
 * Supplies the channel player's data as LiveData of Result. Categories, the customer and a
 * category's channels come straight from the repository, while a channel's details are fetched
 * here.
 */
package com.elvotec.bingemini.screen.tv_details

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.Result

/** The channel player's data: channel categories, their channels, a channel's details, the customer. */
class WatchTvFragmentViewModel(
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {

    fun fetchTvChannelCategory(): LiveData<Result<AllTvCategoryModel>> = repository.getTvChannelCategory()

    fun getCustomerInfo(): LiveData<Result<CustomerInformationModel>> = repository.getCustomerInfo()

    /**
     * Emits loading first so observers can show progress, then one result. The request uses the
     * saved token, the id as text and the "tv_channel" type.
     */
    fun getProductDetails(channelId: Int): LiveData<Result<ProductDetailsModel>> = liveData {
        emit(Result.loading())
        emit(repository.getResult {
            repository.dataSource.apiInterface.getProductDetailsFromId(repository.token(), channelId.toString(), "tv_channel")
        })
    }

    fun getCategoryTV(category: Category): LiveData<Result<ProductListFromCategory>> = repository.getCategoryTV(category)
}
