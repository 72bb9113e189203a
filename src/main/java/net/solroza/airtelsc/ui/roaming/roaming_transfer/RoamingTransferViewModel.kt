/*
 * Loads the roaming transfer pack list and the USD to BDT rate, and submits a pack transfer, each
 * as a request on the IO dispatcher inside viewModelScope. All three methods follow the same path.
 * They call ApiClient.service, and on success post a LiveDataModel with status true and the cast
 * body. Otherwise they post status false with an error taken from the parsed error body or, on an
 * exception, from ErrorMapper. Each method posts only to its own LiveData, so observers of one
 * result are never signalled by another call.
 */
package net.solroza.airtelsc.ui.roaming.roaming_transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class RoamingTransferViewModel : BaseViewModel() {

    /**
     * Created lazily on first access; results arrive from a background coroutine, which is why
     * every update uses postValue rather than setValue.
     */
    val roamingTransferPacks by lazy { MutableLiveData<LiveDataModel>() }
    val roamingTransferredPack by lazy { MutableLiveData<LiveDataModel>() }
    val usdToBdtRateLiveData by lazy { MutableLiveData<LiveDataModel>() }

    // Own JVM name, since the getter of roamingTransferPacks already takes getRoamingTransferPacks()
    @JvmName("fetchRoamingTransferPacks")
    fun getRoamingTransferPacks() {
        // Runs in viewModelScope, so the request is tied to this view model's lifetime and the
        // network call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service.getRoamingTransferPacks()
                if (response.isSuccessful) {
                    // If the body is null, this cast throws, and the failure is reported through
                    // ErrorMapper in the catch block instead of as a success.
                    val packs = response.body() as RoamingTransferPacksResponse

                    roamingTransferPacks.postValue(
                        LiveDataModel(
                            status = true,
                            data = packs
                        )
                    )

                } else {
                    // The safe cast gives null when there is no error body or parse returns
                    // something other than FailedResponseModel, and that null leads to COMMON
                    // below.
                    val parse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    // For example, a 400 whose body has a reason posts OTHERS, that reason and
                    // code 400, while a 500 with an empty body posts COMMON, an empty errorMsg and
                    // code 500.
                    val apiError =
                        if (parse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    roamingTransferPacks.postValue(
                        LiveDataModel(
                            status = false,
                            error = apiError,
                            errorMsg = parse?.reason ?: "",
                            code = response.code()
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                val error = ErrorMapper.map(e)
                // The exception path carries no HTTP code or message, only the mapped error, so
                // observers cannot rely on code or errorMsg here.
                roamingTransferPacks.postValue(LiveDataModel(status = false, error = error))
            }
        }
    }

    /**
     * Same success and failure handling as the pack list, posting a DollarRateResponse to
     * usdToBdtRateLiveData.
     */
    fun getUsdToBdtRate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service.getUsdToBdtRate()
                if (response.isSuccessful) {
                    val rate = response.body() as DollarRateResponse

                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            data = rate
                        )
                    )

                } else {
                    val parse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    val apiError =
                        if (parse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            error = apiError,
                            errorMsg = parse?.reason ?: "",
                            code = response.code()
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                val error = ErrorMapper.map(e)
                usdToBdtRateLiveData.postValue(LiveDataModel(status = false, error = error))
            }
        }
    }

    /**
     * Sends packId to the transfer endpoint and posts to roamingTransferredPack, which is separate
     * from roamingTransferPacks, so a transfer result does not replace the loaded pack list.
     */
    fun transferRoamingPack(packId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service.transferRoamingPack(packId)
                if (response.isSuccessful) {
                    val pack = response.body() as RoamingTransferPackResponse

                    roamingTransferredPack.postValue(
                        LiveDataModel(
                            status = true,
                            data = pack
                        )
                    )

                } else {
                    val parse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    val apiError =
                        if (parse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    roamingTransferredPack.postValue(
                        LiveDataModel(
                            status = false,
                            error = apiError,
                            errorMsg = parse?.reason ?: "",
                            code = response.code()
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                val error = ErrorMapper.map(e)
                roamingTransferredPack.postValue(LiveDataModel(status = false, error = error))
            }
        }
    }

}
