/*
 * Fetches roaming packs and the active pack, buys or changes a roaming plan, and creates a roaming
 * payment, reporting each outcome through its own LiveData. Every public method takes the same
 * path. It launches a coroutine on the IO dispatcher and calls the service; on a successful
 * response it casts the body to the expected model and posts a success; on an unsuccessful one it
 * parses the error body into FailedResponseModel and posts a failure with an ApiError, message and
 * status code. On any thrown exception it maps it with ErrorMapper and posts a failure. The
 * methods read no fields of this class except these LiveData holders, so observers tell results
 * apart only by which holder fires.
 */
package net.solroza.airtelsc.ui.roaming.roaming_dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.roaming.RoamingActivePackResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.utils.ApiError

class RoamingDashboardViewModel : BaseViewModel() {

    /**
     * Each holder is created on first access and keeps only its latest LiveDataModel. Because
     * results arrive via postValue, several posts made before the main thread runs can reach
     * observers as just the last one.
     */
    val roamingPacksLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val activePackLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    /**
     * Receives the results of buyPrepaidRoamingPack.
     */
    val prepaidRoamingPlanLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    /**
     * Receives the results of changeRoamingPlanTo, so prepaid and postpaid plan actions are
     * observed separately.
     */
    val postpaidRoamingPlanLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    /**
     * Receives the results of createRoamingPayment.
     */
    val rechargeLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    fun buyPrepaidRoamingPack(packId: String) {

        // The job belongs to viewModelScope, so it ends when the view model is cleared. Since it
        // runs off the main thread, results must be posted with postValue rather than set.
        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getService().buyPrepaidRoamingPack(packId)

                if (response.isSuccessful) {
                    // If the body is null or of another type, this cast throws, and the catch
                    // block below reports the call as a mapped error instead.
                    val successResponse = response.body() as SuccessResponse
                    prepaidRoamingPlanLiveData.postValue(LiveDataModel(isSuccess = true, response = successResponse))
                } else {

                    // The safe cast leaves errorBody null when there is no error body or when the
                    // parser returns something other than FailedResponseModel.
                    val errorBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    // A reason in the error body selects OTHERS and becomes failMessage. For
                    // example, a 400 response whose body carries reason "Pack not available" posts
                    // OTHERS, that text and code 400. A missing body or reason gives COMMON with
                    // an empty failMessage.
                    val errorType: ApiError =
                        if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    prepaidRoamingPlanLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = errorType,
                            failMessage = errorBody?.reason ?: "",
                            serverResponseCode = response.code()
                        )
                    )
                }

            } catch (exception: Exception) {
                // Network, parsing or cast failures land here. They carry no server code or
                // message, so those LiveDataModel fields keep whatever defaults the model
                // declares.
                exception.printStackTrace()
                val errorType: ApiError = ErrorMapper.map(exception)
                prepaidRoamingPlanLiveData.postValue(LiveDataModel(isSuccess = false, errorType = errorType))
            }
        }
    }

    /**
     * Follows the same flow as buyPrepaidRoamingPack, differing only in the service call and the
     * target LiveData.
     */
    fun changeRoamingPlanTo(packId: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getService().changeRoamingPlanTo(packId)

                if (response.isSuccessful) {
                    // As above, a null or mistyped body throws here and is handled by the catch
                    // block.
                    val successResponse = response.body() as SuccessResponse
                    postpaidRoamingPlanLiveData.postValue(LiveDataModel(isSuccess = true, response = successResponse))
                } else {

                    val errorBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    val errorType: ApiError =
                        if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    postpaidRoamingPlanLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = errorType,
                            failMessage = errorBody?.reason ?: "",
                            serverResponseCode = response.code()
                        )
                    )
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                val errorType: ApiError = ErrorMapper.map(exception)
                postpaidRoamingPlanLiveData.postValue(LiveDataModel(isSuccess = false, errorType = errorType))
            }
        }
    }

    /**
     * Amount and email are passed to the service exactly as given. No checks are made here, so
     * empty or malformed values reach the server and return as its error response.
     */
    fun createRoamingPayment(amount: String, email: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getService().createRoamingPayment(amount, email)

                if (response.isSuccessful) {
                    // A successful payment is expected to carry a RoamingCreateResponse rather
                    // than a plain SuccessResponse.
                    val successResponse = response.body() as RoamingCreateResponse
                    rechargeLiveData.postValue(LiveDataModel(isSuccess = true, response = successResponse))
                } else {

                    val errorBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    val errorType: ApiError =
                        if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    rechargeLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = errorType,
                            failMessage = errorBody?.reason ?: "",
                            serverResponseCode = response.code()
                        )
                    )
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                val errorType: ApiError = ErrorMapper.map(exception)
                rechargeLiveData.postValue(LiveDataModel(isSuccess = false, errorType = errorType))
            }
        }
    }

    /**
     * Takes no arguments and reports the current pack through activePackLiveData.
     */
    fun getRoamingActivePack() {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getService().getRoamingActivePack()

                if (response.isSuccessful) {
                    // Observers must cast the response field back to RoamingActivePackResponse,
                    // since LiveDataModel holds it without that type.
                    val successResponse = response.body() as RoamingActivePackResponse
                    activePackLiveData.postValue(LiveDataModel(isSuccess = true, response = successResponse))
                } else {

                    val errorBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    val errorType: ApiError =
                        if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    activePackLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = errorType,
                            failMessage = errorBody?.reason ?: "",
                            serverResponseCode = response.code()
                        )
                    )
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
                val errorType: ApiError = ErrorMapper.map(exception)
                activePackLiveData.postValue(LiveDataModel(isSuccess = false, errorType = errorType))
            }
        }
    }

    /**
     * Loads the list of available roaming packs into roamingPacksLiveData.
     */
    fun getRoamingPacks() {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getService().getRoamingPacks()

                if (response.isSuccessful) {
                    // Observers of roamingPacksLiveData read this RoamingPacksResponse from the
                    // response field.
                    val successResponse = response.body() as RoamingPacksResponse
                    roamingPacksLiveData.postValue(LiveDataModel(isSuccess = true, response = successResponse))
                } else {

                    val errorBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    val errorType: ApiError =
                        if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    roamingPacksLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            errorType = errorType,
                            failMessage = errorBody?.reason ?: "",
                            serverResponseCode = response.code()
                        )
                    )
                }

            } catch (exception: Exception) {
                // Failures here reach only roamingPacksLiveData, so other holders keep their
                // previous values.
                exception.printStackTrace()
                val errorType: ApiError = ErrorMapper.map(exception)
                roamingPacksLiveData.postValue(LiveDataModel(isSuccess = false, errorType = errorType))
            }
        }
    }
}
