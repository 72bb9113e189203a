/*
 * Wraps the Binge API calls for the screens. Most methods go through load, which returns a
 * LiveData that emits loading and then the outcome of getResult around the API call. The sports
 * page chains several calls into one result. The category product list is paged through Paging.
 * The payment call reports into a StateFlow on the caller's scope instead.
 */
package com.elvotec.bingemini

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.elvotec.bingemini.model.SportsPageApiData
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.category_all.CategoryAllModel
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.dob.DobPaymentModel
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.uitility.Constant
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/**
 * The screens' data: each call emits LOADING, then SUCCESS or ERROR. The token and customer id
 * are read from the preferences at the time of the call.
 */
class AppDataSourceRepository(
    val dataSource: AppDataSource,
    val prefManager: SharedPreferences,
    localDataSource: Gson,
    val appPreference: SharedPreferences
) : BaseDataSource(localDataSource) {

    /**
     * Read fresh on each call, so a token saved after login is used by the next request; a null
     * from the preferences becomes an empty string.
     */
    fun token(): String = prefManager.getString(Constant.CUSTOMER_TOKEN, "") ?: ""

    fun customerId(): String = prefManager.getString(Constant.CUSTOMER_ID, "") ?: ""

    /**
     * The block starts once the LiveData gains an active observer; every public call builds a new
     * LiveData, so calling again makes a new request.
     */
    private fun <T> load(call: suspend () -> Result<T>): LiveData<Result<T>> = liveData {
        emit(Result.loading())
        emit(call())
    }

    /**
     * The sports page: its banners, its categories and the products of each category. It fails
     * as a whole when the categories can't be had; a category whose products fail stays empty.
     */
    fun getSportsPageApiData(request: SportsPageApiData): LiveData<Result<SportsPageApiData>> = load {
        val categories = getResult { dataSource.apiInterface.getAllTvCategoryList(token(), "mob-sports") }
        val model = categories.data
        // Without the category list there is nothing to build, so the error's message and code are
        // passed on, with "error" when the message is absent.
        if (model == null) {
            Result.error(categories.message ?: "error", errorCode = categories.errorCode)
        } else {
            val page = SportsPageApiData(categories = model)
            // A failed banner call only leaves the banners unset; the page can still succeed.
            getResult { dataSource.apiInterface.getBannerProducts(token(), "mob-sports") }.data?.let {
                page.banners = it.products
            }
            for (category in model.categories) {
                // Categories without an id are skipped.
                val id = category.category_id ?: continue
                // The category calls run one after another, so the total wait grows with the
                // number of categories; a failed call leaves that id out of categoryProducts.
                getResult {
                    dataSource.apiInterface.getPageCategoryProducts(token(), id, category.category_type ?: "", 1, -1)
                }.data?.let { page.categoryProducts[id] = it }
            }
            Result.success(page)
        }
    }

    fun getPagingCategoryProductList(categoryId: Int, categoryType: String): LiveData<PagingData<Product>> =
        Pager(PagingConfig(pageSize = 21, enablePlaceholders = false)) {
            CategoryProductPagingSource(this, categoryId, categoryType)
        }.liveData

    fun getProductDetails(productId: String): LiveData<Result<ProductDetailsModel>> = load {
        getResult { dataSource.apiInterface.getProductDetailsFromId(token(), productId, "vod") }
    }

    fun getCustomerInfo(): LiveData<Result<CustomerInformationModel>> = load {
        getResult { dataSource.apiInterface.getCustomerInformation(token(), customerId()) }
    }

    fun getTvChannelCategory(): LiveData<Result<AllTvCategoryModel>> = load {
        getResult { dataSource.apiInterface.getAllTvCategoryList(token(), "mob-home-tv") }
    }

    fun getCategoryTV(category: com.elvotec.bingemini.model.tv_category.Category): LiveData<Result<ProductListFromCategory>> = load {
        getResult {
            // A category without an id is sent as 0.
            dataSource.apiInterface.getPageCategoryProducts(token(), category.category_id ?: 0, "tv_channel", 1, -1)
        }
    }

    fun getCategoryList(pageName: String): LiveData<Result<CategoryAllModel>> = load {
        getResult { dataSource.apiInterface.getAllCategoryList(token(), pageName) }
    }

    fun getCategoryProduct(category: Category): LiveData<Result<ProductListFromCategory>> = load {
        getResult {
            dataSource.apiInterface.getPageCategoryProducts(token(), category.id, category.categoryType, 1, -1)
        }
    }

    fun getPackageRelevant(): LiveData<Result<PackageRelevant>> = load {
        // This endpoint returns a Retrofit Call, so awaitResponse suspends until the call
        // completes before getResult reads the response.
        getResult { dataSource.apiInterface.getPackageRelevant(token()).awaitResponse() }
    }

    fun fetchDobPaymentResponse(packageId: Int, scope: CoroutineScope): StateFlow<Result<DobPaymentModel>> {
        // Starts as loading and is set once more, so collectors see loading and then the single
        // outcome.
        val state = MutableStateFlow<Result<DobPaymentModel>>(Result.loading())
        // Runs on the caller's scope, so cancelling that scope drops the request; an exception
        // that reaches this coroutine goes to coroutineExceptionHandler and the state is not
        // updated.
        scope.launch(coroutineExceptionHandler) {
            state.value = getResult { dataSource.apiInterface.fetchDobPayment(token(), customerId(), packageId) }
        }
        return state
    }
}
