/*
 * Loads data packages for one MainProduct, stores the body in that product's cache and passes the
 * cached value to internetPackagesCallback. The product picks both the request and the cache slot;
 * CAMPUS_MIGRATION uses the CAMPUS product type and the CAMPUS cache. Unlike the favourite-app
 * loader, this code does not switch to the main dispatcher and keeps the callback after the call.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.getErrorMessage
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.utils.MainProduct
import retrofit2.Response

internal suspend fun ApiManager.loadInternetPackages(product: MainProduct) {
    try {
        // Both when expressions must cover every MainProduct value, so a new enum value will not
        // compile until it has a branch here and in the success mapping below.
        val response: Response<DataPackageModel> = when (product) {
            MainProduct.GENERAL -> {
                ApiClient.apiService().loadInternetPack()
            }

            MainProduct.YOLO -> {
                ApiClient.apiService().loadInternetPackWithProductType(MainProduct.YOLO.type)
            }

            MainProduct.CAMPUS -> {
                ApiClient.apiService().loadInternetPackWithProductType(MainProduct.CAMPUS.type)
            }

            MainProduct.CAMPUS_MIGRATION -> {
                ApiClient.apiService().loadInternetPackWithProductType(MainProduct.CAMPUS.type)
            }
        }

        if (response.isSuccessful) {
            // The callback gets the value read back through the matching getter after the setter
            // runs, not response.body() directly.
            val model = when (product) {
                MainProduct.GENERAL -> {
                    setGeneralDataPack(response.body())
                    getGeneralDataPack()
                }

                MainProduct.YOLO -> {
                    setYoloDataPack(response.body())
                    getYoloDataPack()
                }

                MainProduct.CAMPUS -> {
                    setCampusDataPack(response.body())
                    getCampusDataPack()
                }

                MainProduct.CAMPUS_MIGRATION -> {
                    setCampusDataPack(response.body())
                    getCampusDataPack()
                }
            }
            internetPackagesCallback?.invoke(
                LiveDataModel(
                    isSuccessful = true,
                    data = model
                )
            )
        } else {
            // A non-2xx response reports the HTTP code and a message parsed from the error body
            // instead of an ApiError.
            internetPackagesCallback?.invoke(
                LiveDataModel(
                    isSuccessful = false,
                    statusCode = response.code(),
                    message = response.errorBody().getErrorMessage()
                )
            )
        }
    } catch (ex: Exception) {
        internetPackagesCallback?.invoke(
            LiveDataModel(
                isSuccessful = false,
                error = ex.toApiError()
            )
        )
    } finally {
        // internetPackagesCallback is not reset here, so a registered callback is invoked again on
        // the next load.
        setInternetPackagesLoading(false)
    }
}
