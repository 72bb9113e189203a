/*
 * Runs the shop-locator network calls on IO coroutines and publishes each outcome to a LiveData
 * holder as a LiveDataModel. Every call takes the same path: call the API service, then post one
 * of three results. A successful response posts the typed body with status true. An unsuccessful
 * HTTP response posts the reason parsed from a FailedResponseModel error body, plus the status
 * code. An exception posts the mapping from ErrorMapper. Only searchShop is debounced and cancels
 * its earlier request, while the all-shops and nearest-shop fetches run independently, so
 * overlapping calls can post in any order.
 */
package net.solroza.airtelsc.ui.airtel_sheba_locator

import net.solroza.airtelsc.core.setOrPostValue
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.model.shop_locator.ShopLocatorSearchModel
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.nearest_shop_model.NearestShopModel
import net.solroza.airtelsc.model.shop_locator_search_model.Store
import net.solroza.airtelsc.utils.ApiError

class AirtelShebaLocatorViewModel : BaseViewModel() {

    /**
     * Created lazily on first access, so every observer and every post share this one instance.
     */
    val nearestShopModelLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }

    val currentLocationLiveData: MutableLiveData<Location> = MutableLiveData()

    val searchSuggestionLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }

    val allShopsLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }

    val viewSearchClickedPoint: MutableLiveData<Store> = MutableLiveData()

    /**
     * Holds only the most recent search, so the next searchShop call can cancel it.
     */
    private var searchJob: Job? = null

    fun searchShop(query: String) {
        // Cancelling a search still in its 800 ms delay drops it, so only the last query in a
        // burst reaches the network. For example, typing "d", "dh" and "dha" 300 ms apart sends
        // one request, for "dha".
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            Dispatchers.IO
        ) {
            // Debounce
            delay(800)
            try {
                val response = ApiClient.getApiService().searchShopModel(query)

                if (response.isSuccessful) {
                    // A null body fails the non-null cast, and the catch block below then reports
                    // it as an error.
                    searchSuggestionLiveData.setOrPostValue(
                        LiveDataModel(
                            status = true,
                            data = response.body() as ShopLocatorSearchModel
                        )
                    )
                } else {
                    val errorResponse =
                        response.errorBody()?.let { ResponseBodyParser.parseAs(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    // This is true when there is no error body, when it does not parse, or when it
                    // has no reason. For example, a 500 response with an empty body posts COMMON,
                    // reason "" and statusCode 500. A body carrying a reason posts OTHERS with
                    // that text.
                    val commonError = errorResponse?.reason == null
                    searchSuggestionLiveData.setOrPostValue(
                        LiveDataModel(
                            status = false,
                            error = if (commonError) ApiError.COMMON else ApiError.OTHERS,
                            reason = errorResponse?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // A superseded search is cancelled, so this rethrow lets it end silently. Without
                // it, the cancelled query would post an error over the newer search's result.
                if (e is CancellationException) throw e
                searchSuggestionLiveData.setOrPostValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.toApiError(exception = e)
                    )
                )
            }
        }
    }

    fun fetchAllShops() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            try {
                // Reuses the search endpoint with an empty query and no debounce. The job is not
                // stored, so repeated calls are not cancelled.
                val response = ApiClient.getApiService().searchShopModel("")

                if (response.isSuccessful) {
                    allShopsLiveData.setOrPostValue(
                        LiveDataModel(
                            status = true,
                            data = response.body() as ShopLocatorSearchModel
                        )
                    )
                } else {
                    val errorResponse =
                        response.errorBody()?.let { ResponseBodyParser.parseAs(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    val commonError = errorResponse?.reason == null
                    allShopsLiveData.setOrPostValue(
                        LiveDataModel(
                            status = false,
                            error = if (commonError) ApiError.COMMON else ApiError.OTHERS,
                            reason = errorResponse?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                allShopsLiveData.setOrPostValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.toApiError(exception = e)
                    )
                )
            }
        }
    }

    fun fetchNearestShop(lat: Double, lng: Double) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            try {
                // The coordinates are sent as their Double string forms, so 23.81 becomes "23.81".
                val response =
                    ApiClient.getApiService().findShopByLatLng(lat.toString(), lng.toString())

                if (response.isSuccessful) {
                    nearestShopModelLiveData.setOrPostValue(
                        LiveDataModel(
                            status = true,
                            data = response.body() as NearestShopModel
                        )
                    )
                } else {
                    val errorResponse =
                        response.errorBody()?.let { ResponseBodyParser.parseAs(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    val commonError = errorResponse?.reason == null
                    nearestShopModelLiveData.setOrPostValue(
                        LiveDataModel(
                            status = false,
                            error = if (commonError) ApiError.COMMON else ApiError.OTHERS,
                            reason = errorResponse?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                nearestShopModelLiveData.setOrPostValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.toApiError(exception = e)
                    )
                )
            }
        }
    }

}
