/*
 * Supplies the VOD detail screen's data as LiveData from the repository. loadAllMovieData makes
 * two calls in order, first the product details and then the package-relevance check, and wraps
 * both results in one success. The other methods pass repository LiveData through; the two
 * category keys pick the ad list and the detail list.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.category_all.CategoryAllModel
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.network.Result
import retrofit2.awaitResponse

/** The VOD detail screen's data. */
class MovieDetailsActivityVM(
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {

    /** The product's details and whether the customer's number is on the operator's network. */
    data class MovieDetailsData(
        val productDetailsResult: Result<ProductDetailsModel>?,
        val onOffNetStatusResult: Result<PackageRelevant>?
    )

    /**
     * Emits loading, then one final result. If the details call fails, the on-net call is skipped
     * and only the details' message and code are passed on.
     */
    fun loadAllMovieData(productId: String): LiveData<Result<MovieDetailsData>> = liveData {
        emit(Result.loading())
        val details = repository.getResult {
            repository.dataSource.apiInterface.getProductDetailsFromId(repository.token(), productId, "vod")
        }
        if (details.status == Result.Status.ERROR) {
            // A null message from the failed call becomes "error".
            emit(Result.error(details.message ?: "error", errorCode = details.errorCode))
        } else {
            val onNet = repository.getResult {
                repository.dataSource.apiInterface.getPackageRelevant(repository.token()).awaitResponse()
            }
            // Success even when the on-net call failed: its own Result, with its status, sits
            // inside MovieDetailsData for the screen to check.
            emit(Result.success(MovieDetailsData(details, onNet)))
        }
    }

    fun loadRelatedMovieData(productId: String): LiveData<Result<ProductDetailsModel>> =
        repository.getProductDetails(productId)

    fun getCustomerInfo(): LiveData<Result<CustomerInformationModel>> = repository.getCustomerInfo()

    /**
     * "mob-vod-ad" here and "mob-vod-detail" below pick which category list the repository asks
     * for.
     */
    fun getAdCategoryList(): LiveData<Result<CategoryAllModel>> = repository.getCategoryList("mob-vod-ad")

    fun getCategoryList(): LiveData<Result<CategoryAllModel>> = repository.getCategoryList("mob-vod-detail")

    fun getCategoryProduct(category: Category): LiveData<Result<ProductListFromCategory>> =
        repository.getCategoryProduct(category)
}
