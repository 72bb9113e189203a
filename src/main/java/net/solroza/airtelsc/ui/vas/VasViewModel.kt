/*
 * Runs six VAS network calls. Each public method starts a coroutine on viewModelScope using the IO
 * dispatcher, calls one ApiClient.apiService() endpoint, switches to the main dispatcher and posts
 * a LiveDataModel to the LiveData field paired with it. Every result takes one of three shapes:
 * isSuccess true with the response body, isSuccess false with the HTTP status code, or isSuccess
 * false with an ErrorMapper result when the call throws. The methods share no state beyond their
 * own fields, so they can be called in any order.
 */
package net.solroza.airtelsc.ui.vas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

class VasViewModel: BaseViewModel() {

    /**
     * Each field is created on first access by lazy, so observing it before or after the matching
     * method runs gives the same instance. It keeps only the latest LiveDataModel posted by its
     * one method.
     */
    val activatedVasLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val vasCategoriesLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val vasListByCategoriesLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val deactivateAllVasLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val deactivateVasLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val activateVasLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Each call starts a new request. When calls overlap, each posts its own result, so whichever
     * finishes last is the value left in activatedVasLiveData.
     */
    fun loadActivatedVasList(){

        // viewModelScope cancels this coroutine when the ViewModel is cleared. Dispatchers.IO
        // keeps the network call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .getVasDetailsQuery()

                // The try block also covers this switch, so an exception thrown while building the
                // result is reported through ErrorMapper instead of escaping the coroutine.
                withContext(Dispatchers.Main) {

                    // Example: a 500 reply takes the else branch and posts isSuccess = false with
                    // statusCode = 500 and no data. A 200 reply posts isSuccess = true with data
                    // set to body(), which is null whenever body() returns null.
                    if (response.isSuccessful) {

                        // postValue queues the value for the main thread even though this code
                        // already runs there. Observers therefore see it on a later main-loop
                        // pass, and two posts made before that pass deliver only the second.
                        activatedVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        activatedVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                // Reached when the request itself throws, for example when there is no connection.
                // No status code exists in this case, so observers must read errorEntity. The post
                // is made from the IO dispatcher, which postValue permits.
                activatedVasLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }

    /**
     * Same flow as loadActivatedVasList, with getCategories feeding vasCategoriesLiveData.
     */
    fun loadVasCategories(){

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .getCategories()

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        vasCategoriesLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        vasCategoriesLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                vasCategoriesLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }

    /**
     * vasCategoryId is passed unchanged to getVasesByCategory. Results for every category go to
     * the single vasListByCategoriesLiveData, and that field carries no category id of its own. If
     * two categories are requested in a row, the observer keeps whichever result finishes last.
     */
    fun loadVasesByCategory(vasCategoryId: String){

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .getVasesByCategory(vasCategoryId)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        vasListByCategoriesLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        vasListByCategoriesLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                vasListByCategoriesLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }


    /**
     * Posts only to deactivateAllVasLiveData and refreshes no other field. A caller that wants an
     * updated activated list has to call loadActivatedVasList after this result arrives.
     */
    fun deactivateAllVas(){

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .deactivateAllVas()

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        deactivateAllVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        deactivateAllVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                deactivateAllVasLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }

    /**
     * productId and providerName are forwarded in that order to deactiveVas. Neither is checked
     * here, so empty strings reach the endpoint as they are.
     */
    fun deactivateVas(productId: String, providerName: String){

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .deactiveVas(productId, providerName)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        deactivateVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        deactivateVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                deactivateVasLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }

    /**
     * Mirrors deactivateVas: the same two arguments go to activateVas, and the outcome goes to
     * activateVasLiveData. Activation and deactivation results stay on separate fields, so one
     * cannot overwrite the other.
     */
    fun activateVas(productId: String, providerName: String){

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient
                    .apiService()
                    .activateVas(productId, providerName)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        activateVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {
                        activateVasLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (error: Exception) {

                activateVasLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorEntity = ErrorMapper.map(error)
                    )
                )
            }

        }

    }



}
