package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.model.bundle_model.BundleModel
import net.solroza.airtelsc.model.user_info.UserInfo

object ApiManager {

    private var promoLoading = false

    private var plansRefreshRequested = false

    var bundleModel: BundleModel? = null

    private var offerDetailsCallback: ((LiveDataModel) -> Unit)? =
        null

    private var dataUsageCallback: ((LiveDataModel) -> Unit)? = null

    private var userInfoLoading = false

    private var userInfoCallback: ((LiveDataModel) -> Unit)? =
        null

    var userInfo: UserInfo? = null

    private var advertisementsLoading = false

    var advertisementsCallback: ((LiveDataModel) -> Unit)? =
        null

    var advertisements: RobiAdvertisements? = null

    /**
     * Returns the cached model without a network call. Status is false while a plan refresh is
     * pending, which marks the data as stale until a service-list fetch completes.
     */
    fun getBundleModel(callback: ((LiveDataModel) -> Unit)?) {
        callback?.invoke(
            LiveDataModel(
                status = !plansRefreshRequested,
                data = bundleModel
            )
        )
    }

    /**
     * This flag is cleared only when getServiceList finishes, so until then every getBundlePacks
     * call reloads the bundle packs.
     */
    fun requestRefreshPlansList() {
        plansRefreshRequested = true
    }

    /**
     * Only the latest callback is kept. An earlier caller whose load is still running gets
     * nothing, and loaded results are delivered on an IO thread rather than the caller's.
     */
    fun getBundlePacks(callback: ((LiveDataModel) -> Unit)?) {
        offerDetailsCallback = callback
        if (bundleModel == null || plansRefreshRequested) {
            promoLoading = true
            CoroutineScope(Dispatchers.IO).launch {
                loadBundlePacks()
            }
        } else {
            log("Not loading again", "ApiManager")
            offerDetailsCallback?.invoke(
                LiveDataModel(
                    status = true,
                    data = bundleModel
                )
            )
        }
    }

    private suspend fun loadBundlePacks() {
        try {
            val response = ApiClient.apiService.getBundlePacks()

            if (response.isSuccessful) {
                // On an error response or an exception, the previous bundleModel is kept. A
                // successful response with no body stores null, so the next call fetches again.
                bundleModel = response.body()
                offerDetailsCallback?.invoke(
                    LiveDataModel(
                        true,
                        data = bundleModel
                    )
                )
            } else {
                offerDetailsCallback?.invoke(
                    LiveDataModel(
                        false,
                        null,
                        ErrorMapper.mapErrorBody(response.errorBody()),
                        httpCode = response.code()
                    )
                )
            }
        } catch (exception: Exception) {
            offerDetailsCallback?.invoke(
                LiveDataModel(
                    status = false,
                    error = ErrorMapper.mapError(exception)
                )
            )
        } finally {
            promoLoading = false
        }
    }

    suspend fun getServiceList() {
        try {
            val response = ApiClient.apiService.fetchServiceList()
            withContext(Dispatchers.Default) { handleServiceListResponse(response) }
        } catch (exception: Exception) {
            dataUsageCallback?.invoke(
                LiveDataModel(
                    status = false,
                    error = ErrorMapper.mapError(exception)
                )
            )
        } finally {
            // Runs even when the fetch fails, so any finished service-list attempt ends the
            // refresh request.
            plansRefreshRequested = false
        }
    }

    fun getDataUsage(callback: ((LiveDataModel) -> Unit)?) {
        dataUsageCallback = callback
        CoroutineScope(Dispatchers.IO).launch {
            getServiceList()
        }
    }

    fun getUserInfo(
        forceUpdate: Boolean,
        callback: ((LiveDataModel) -> Unit)
    ) {
        userInfoCallback = callback
        // forceUpdate bypasses the cache. Otherwise the cached value is delivered on the calling
        // thread.
        if (userInfo == null || forceUpdate) {
            userInfoLoading = true
            CoroutineScope(Dispatchers.IO).launch { getUserInfo() }
        } else {
            userInfoCallback?.invoke(
                LiveDataModel(
                    true,
                    data = userInfo
                )
            )
        }
    }

    private suspend fun getUserInfo() {
        try {
            val response = ApiClient.apiService.fetchUserInfo()

            withContext(Dispatchers.Default) {
                if (response.isSuccessful) {
                    userInfoLoading = false
                    userInfo = response.body()
                    userInfoCallback?.invoke(
                        LiveDataModel(
                            true,
                            data = userInfo
                        )
                    )
                    // This is posted after the callback, so the direct caller sees the new value
                    // first.
                    EventBus.getDefault().post(userInfo)
                } else {
                    userInfoLoading = false
                    log(
                        response.code().toString(),
                        "ApiManager"
                    )
                    userInfoCallback?.invoke(
                        LiveDataModel(
                            status = false,
                            httpCode = response.code()
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            userInfoLoading = false
            // An exception yields status false with no httpCode, which tells it apart from an HTTP
            // error response.
            userInfoCallback?.invoke(
                LiveDataModel(
                    status = false
                )
            )
        } finally {
            userInfoLoading = false
        }
    }

    fun getAdvertisements(callback: ((LiveDataModel) -> Unit)?) {
        advertisementsCallback = callback
        // Only a null cache starts a load. Once advertisements are set, this object never fetches
        // them again.
        if (advertisements == null) {
            advertisementsLoading = true
            CoroutineScope(Dispatchers.IO).launch { loadAdvertisements() }
        } else if (advertisementsCallback != null) advertisementsCallback?.invoke(
            LiveDataModel(
                true,
                data = advertisements
            )
        )
    }

    private suspend fun loadAdvertisements() {
        try {
            val response = ApiClient.apiService.getAdvertisements()

            withContext(Dispatchers.Default) {
                if (response.isSuccessful) {
                    advertisements = response.body()
                    advertisementsCallback?.invoke(
                        LiveDataModel(
                            true,
                            data = advertisements
                        )
                    )
                } else {
                    advertisementsCallback?.invoke(
                        LiveDataModel(
                            status = false,
                            httpCode = response.code()
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            advertisementsCallback?.invoke(LiveDataModel(false))
        } finally {
            advertisementsLoading = false
            // The callback is cleared after every load, so each registered callback gets at most
            // one result from a load. A callback registered while a load is running also receives
            // that load's result.
            advertisementsCallback = null
        }
    }
}
