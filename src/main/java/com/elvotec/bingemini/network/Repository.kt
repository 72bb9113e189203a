/*
 * Fetches catalogue data from APIInterface and hands each result back through a new
 * MutableLiveData that the caller observes: product details, TV and binge category lists, banner
 * products, and per-category product lists. Each fetch reads the customer token with Utility,
 * makes the call on Dispatchers.IO inside a fresh CoroutineScope, then switches to
 * Dispatchers.Default to post the outcome. Three companion fields act as a process-wide cache
 * shared by all callers: the banner list, the binge category model, and the original model
 * together with its category id. Most fetchers post null when the call throws or returns a code
 * above 299, so observers must handle null.
 */
package com.elvotec.bingemini.network

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.BaseDataSource
import com.elvotec.bingemini.model.banner_product.Product
import com.elvotec.bingemini.model.binge_original.OringinalModel
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.uitility.Utility
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor keeps an AppDataSource and SharedPreferences, but every fetch here lives in the
 * companion object and takes a Context instead, so callers need no Repository instance.
 */
class Repository(
    val dataSource: AppDataSource,
    val prefManager: SharedPreferences
) : BaseDataSource(Gson()) {

    /**
     * The cached values last for the whole process and are written only after successful
     * responses. Nothing in this file clears them, so a cached value is served until another
     * assignment replaces it.
     */
    companion object {
        var cacheoringinalMode: OringinalModel? = null
        /**
         * This id records which category cacheoringinalMode was fetched for. It is private, so
         * only getProductFromCategory updates it.
         */
        private var cacheoringinalCategoryId: Int? = null
        var cachelistofBanner: List<Product>? = null
        var cacheallTvCategoryModel: AllTvCategoryModel? = null

        /**
         * Only a successful response is posted here. The exception handler is empty, so a thrown
         * call leaves the LiveData with no value at all, unlike the other fetchers, which post
         * null.
         */
        fun getProductDetails(id: String, context: Context): MutableLiveData<ProductDetailsModel> {

            val productDetaails: MutableLiveData<ProductDetailsModel> =
                MutableLiveData<ProductDetailsModel>()
            // The scope is created per call and is not tied to any lifecycle, so the request keeps
            // running after the caller is gone.
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }).launch {

                launch(Dispatchers.IO) {
                    val apii = APIInterface.create()
                    val token = Utility.getCustomerTokenFromPrefer(context)
                    val result =
                        apii.getProductDetailsFromId(token, id, "vod")
                    // The switch to Default is used only for posting. postValue hands the value to
                    // observers on the main thread.
                    withContext(Dispatchers.Default) {

                        if (result.isSuccessful) {
                            productDetaails.postValue(result.body()!!)
                        }
                    }
                }
            }
            return productDetaails!!
        }

        /**
         * Loads the "mob-home-tv" category list on every call, with no caching.
         */
        fun getTvChannelCategory(context: Context): MutableLiveData<AllTvCategoryModel> {
            val mydata: MutableLiveData<AllTvCategoryModel> =
                MutableLiveData<AllTvCategoryModel>()
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> mydata.postValue(null) }).launch {
                launch(Dispatchers.IO) {
                    val apii = APIInterface.create()
                    val token = Utility.getCustomerTokenFromPrefer(context)
                    val result = apii.getAllTvCategoryList(token, "mob-home-tv")
                    withContext(Dispatchers.Default) {
                        if (result.isSuccessful) {
                            mydata.postValue(result.body()!!)
                        }
                        // This check runs separately from the success branch above. For example, a
                        // 200 posts the body and skips both null branches, while a 401 or a 500
                        // posts null.
                        if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            mydata.postValue(null)
                        } else if (result.code() > 299) {
                            mydata.postValue(null)
                        }
                    }
                }
            }
            return mydata
        }

        fun getBingeBannerProduct(context: Context): MutableLiveData<List<Product>> {

            val mydata: MutableLiveData<List<Product>> =
                MutableLiveData<List<Product>>()
            // With a cached list, no request is made. The cached list is still delivered through
            // postValue, so observers receive it later on the main thread.
            if (cachelistofBanner != null) {
                mydata.postValue(cachelistofBanner)
            } else {
                CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> mydata.postValue(null) }).launch {

                    launch(Dispatchers.IO) {

                        val apii = APIInterface.create()
                        val token = Utility.getCustomerTokenFromPrefer(context)
                        val result = apii.getBingeOriginalProduct(token)
                        withContext(Dispatchers.Default) {

                            if (result.isSuccessful) {
                                // Only an exact 200 is cached and posted. Another 2xx such as 204
                                // is successful, but it falls through to the "greater than
                                // HTTP_OK" branch below and posts null.
                                if (result.code() == HttpURLConnection.HTTP_OK) {
                                    cachelistofBanner = result.body()!!.products
                                    mydata.postValue(result.body()!!.products)
                                }
                            }
                            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                mydata.postValue(null)
                            } else if (result.code() > HttpURLConnection.HTTP_OK) {
                                mydata.postValue(null)
                            }
                        }
                    }
                }
            }
            return mydata

        }

        fun fetchCategoryTV(
            category: Category,
            context: Context
        ): MutableLiveData<ProductListFromCategory> {

            val mydata: MutableLiveData<ProductListFromCategory> =
                MutableLiveData<ProductListFromCategory>()

            // The handler turns any thrown network error, or a null body hitting !!, into a null
            // value for observers.
            CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> mydata.postValue(null) }).launch {
                launch(Dispatchers.IO) {

                    val apii = APIInterface.create()
                    val token = Utility.getCustomerTokenFromPrefer(context)
                    // category_id must be non-null. Otherwise the !! throws inside the IO
                    // coroutine, and null is posted to the returned LiveData.
                    val result = apii.getPageCategoryProducts(
                        token,
                        category.category_id!!,
                        "tv_channel",
                        1,
                        -1
                    )
                    withContext(Dispatchers.Default) {

                        if (result.isSuccessful) {
                            mydata.postValue(result.body()!!)
                        }
                        if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            mydata.postValue(null)
                        } else if (result.code() > 299) {
                            mydata.postValue(null)
                        }
                    }
                }
            }
            return mydata
        }

        fun getBingeCategory(context: Context): MutableLiveData<AllTvCategoryModel> {

            val mydata: MutableLiveData<AllTvCategoryModel> =
                MutableLiveData<AllTvCategoryModel>()

            // This uses the same endpoint as getTvChannelCategory with the "mob-binge-original"
            // section, but here the first successful result is cached.
            if (cacheallTvCategoryModel != null) {
                mydata.postValue(cacheallTvCategoryModel)
            } else {
                CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> mydata.postValue(null) }).launch {
                    launch(Dispatchers.IO) {
                        val apii = APIInterface.create()
                        val token = Utility.getCustomerTokenFromPrefer(context)
                        val result = apii.getAllTvCategoryList(token, "mob-binge-original")
                        withContext(Dispatchers.Default) {
                            // This is an else-if chain, so a successful response never reaches the
                            // null branches.
                            if (result.isSuccessful) {
                                cacheallTvCategoryModel = result.body()!!
                                mydata.postValue(result.body()!!)
                            } else if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                mydata.postValue(null)
                            } else if (result.code() > 299) {
                                mydata.postValue(null)
                            }
                        }
                    }
                }
            }
            return mydata!!
        }

        fun getProductFromCategory(
            category: Category,
            context: Context
        ): MutableLiveData<OringinalModel> {

            val mydata: MutableLiveData<OringinalModel> =
                MutableLiveData<OringinalModel>()
            // The cached model is returned only when it was fetched for the same category.
            if (cacheoringinalMode != null && cacheoringinalCategoryId == category.category_id) {
                mydata.postValue(cacheoringinalMode)
            } else {
                CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> mydata.postValue(null) }).launch {
                    launch(Dispatchers.IO) {
                        val apii = APIInterface.create()
                        val token = Utility.getCustomerTokenFromPrefer(context)
                        // The page arguments 1 and -1 match those used in fetchCategoryTV.
                        val result = apii.getBingeCategoryPageCategoryProducts(
                            token,
                            category.category_id!!,
                            "vod",
                            1,
                            -1
                        )
                        withContext(Dispatchers.Default) {

                            if (result.isSuccessful) {
                                // The model and its category id are stored together so that the
                                // cache check above compares against the right category. For
                                // example, after a fetch for id 5, another call with id 5 is
                                // served from the cache, while id 7 triggers a new fetch that
                                // replaces the cached model.
                                cacheoringinalMode = result.body()!!
                                cacheoringinalCategoryId = category.category_id
                                mydata.postValue(result.body()!!)
                            }
                            // After the body has been posted for a success, a 401 or any code
                            // above 299 posts null instead. These codes are never successful, so
                            // both branches are skipped on success.
                            if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                mydata.postValue(null)
                            } else if (result.code() > 299) {
                                mydata.postValue(null)
                            }
                        }
                    }
                }
            }

            return mydata!!
        }


    }
}
