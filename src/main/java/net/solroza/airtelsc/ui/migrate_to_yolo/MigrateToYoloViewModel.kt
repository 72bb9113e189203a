/*
 * Runs the two network calls behind the migration screen and publishes each outcome on its own
 * LiveData. Each call launches in viewModelScope, switches to the IO dispatcher and wraps the API
 * response in a LiveDataModel: the body on HTTP success, the mapped error body plus status code
 * otherwise, and a bare failure model when anything throws. Results go out through postValue from
 * a background thread, so observers receive them on the main thread, and several quick posts can
 * merge so that only the latest is delivered.
 */
package net.solroza.airtelsc.ui.migrate_to_yolo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

class MigrateToYoloViewModel : BaseViewModel() {

    /**
     * Created lazily on first access and holds the latest product-details result.
     */
    val productTypeLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getUserProductType() {

        // viewModelScope ties the coroutine to the view model's lifetime, and withContext moves
        // the blocking work off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                try {

                    val response = ApiClient.getApiService().fetchProductDetails()

                    if (response.isSuccessful) {

                        productTypeLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                response = response.body()
                            )
                        )

                    } else {

                        // Failure details come from ErrorMapper reading the error body; the HTTP
                        // code is kept with them so observers can tell failures apart.
                        val errorResponseModel = ErrorMapper.getErrorMessage(
                            response.errorBody()
                        )

                        productTypeLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                errorResponseModel = errorResponseModel,
                                responseCode = response.code()
                            )
                        )
                    }

                } catch (e: Exception) {

                    // Any exception, such as a network failure, yields a failure model with no
                    // error details and no response code.
                    productTypeLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false
                        )
                    )
                }
            }
        }
    }

    val campusMigrationLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Follows the same success, error and exception paths as getUserProductType, but calls
     * migrateToCampus and posts to campusMigrationLiveData.
     */
    fun migrateUserToCampus() {

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {

                    val response = ApiClient.getApiService().migrateToCampus()

                    if (response.isSuccessful) {

                        campusMigrationLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                response = response.body()
                            )
                        )

                    } else {

                        val errorResponseModel = ErrorMapper.getErrorMessage(
                            response.errorBody()
                        )

                        campusMigrationLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                errorResponseModel = errorResponseModel,
                                responseCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {

                    campusMigrationLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false
                        )
                    )
                }
            }
        }
    }
}
