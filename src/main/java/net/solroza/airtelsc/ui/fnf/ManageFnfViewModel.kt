/*
 * Runs the friends-and-family network calls (list, add, edit image, delete) and an illustration
 * lookup, and hands each outcome to the UI as a LiveDataModel posted into a LiveData. Each public
 * method launches an IO coroutine that calls a private worker, passing a lambda that posts the
 * result into one of the LiveData fields. Each worker checks and sets a per-operation running
 * flag, launches its own coroutine, runs the Retrofit-style call on Dispatchers.IO, stores a
 * successful body in a field and invokes the lambda with success or a mapped error. The flag is
 * reset in finally. onCleared and the clear methods null the stored bodies.
 */
package net.solroza.airtelsc.ui.fnf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.logTagged
import net.solroza.airtelsc.extension.logTaggedEvent
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.fnfdetails.FNFDetails
import net.solroza.airtelsc.model.fnfdetails.FnfSuccess
import net.solroza.airtelsc.networking.utils.ApiManager

class ManageFnfViewModel : BaseViewModel() {

    /**
     * Lazy, so ApiClient.getApiService() is first called when the first request runs, not when the
     * ViewModel is built.
     */
    private val apiService by lazy { ApiClient.getApiService() }

    /**
     * Workers that take a callback assign it here, but inside each worker the parameter of the
     * same name shadows this field, so the coroutine invokes the lambda passed to that call.
     */
    private var addFnfApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null
    private var fnfListApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null
    private var deleteFnfApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null


    /**
     * Each holds the latest LiveDataModel for one operation. Callbacks run on IO threads, so
     * values are set with postValue rather than setValue.
     */
    val addFnfLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val fnfListLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val deleteFnfLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val introIllustrationsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * The last successful body of each call. Any of these can be null, either before a success or
     * after the matching clear method runs.
     */
    private var addFnfResponseModel: FnfSuccess? = null
    /**
     * Readable from outside so the UI can reuse the last fetched list without a new request. It is
     * written only by getFnfList and clearFnfList.
     */
    var fnfListResponseModel: FNFDetails? = null
        private set
    private var editFnfResponseModel: JsonObject? = null
    private var deleteFnfResponseModel: JsonObject? = null


    /**
     * Each flag keeps at most one request of its kind in flight. It is set before the launch and
     * reset in finally. Only the add flag is read and written under a lock.
     */
    private var isAddFnfApiRunning: Boolean = false
    private var isFnfListApiRunning: Boolean = false
    private var isDeleteFnfApiRunning: Boolean = false
    private var isEditFnfApiRunning: Boolean = false

    private val apiManager = ApiManager


    /**
     * Sends a delete request for one number and reports the outcome through the given callback.
     */
    private fun deleteFnf(
        msisdn: String,
        deleteFnfApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null
    ) {

        this.deleteFnfApiCallback = deleteFnfApiCallback

        // A call made while a delete is running returns without a request, so its callback never
        // fires.
        if (isDeleteFnfApiRunning) {
            return
        }

        isDeleteFnfApiRunning = true

        ("deleteFnf").logMessage()

        viewModelScope.launch {

            // Moves the blocking network call off the main thread. The callback is therefore
            // invoked on an IO thread.
            withContext(Dispatchers.IO) {


                try {

                    val response = apiService.deleteFnF(msisdn)

                    // A successful response can still carry a null body, which is then passed on
                    // as the response.
                    if (response.isSuccessful) {
                        deleteFnfResponseModel = response.body()

                        "deleteFnf $deleteFnfResponseModel".logMessage()
                        deleteFnfApiCallback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                response = deleteFnfResponseModel
                            )
                        )
                    } else deleteFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = ErrorMapper.getErrorMessage(
                                response.errorBody()
                            ),
                            errorCode = response.code()
                        )
                    )


                } catch (exception: Exception) {
                    // On exceptions no errorCode is set. The message has the backend base string
                    // removed before it reaches the UI.
                    deleteFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = exception.localizedMessage?.replace("https://backend.example", "")
                        )
                    )
                    exception.printStackTrace()
                } finally {
                    // Resetting the flag in finally lets later deletes run even after an
                    // exception.
                    isDeleteFnfApiRunning = false
                }
            }


        }
    }


    /**
     * Updates the image and name of an existing entry. Unlike the other workers, it does not log
     * and does not store its callback in a field.
     */
    private fun editFnf(
        msisdn: String,
        base64: String?,
        name: String?,
        imageExtension: String?,
        editFnfApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null
    ) {
        if (isEditFnfApiRunning) {
            return
        }

        isEditFnfApiRunning = true

        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                try {
                    // Only msisdn is required. The image data, name and extension may each be null
                    // and are passed as given.
                    val response = apiService.postEditFnFImage(
                        msisdn,
                        base64,
                        name,
                        imageExtension
                    )
                    if (response.isSuccessful) {
                        editFnfResponseModel = response.body()

                        editFnfApiCallback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                response = editFnfResponseModel
                            )
                        )
                    } else editFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = ErrorMapper.getErrorMessage(
                                response.errorBody()
                            ),
                            errorCode = response.code()
                        )
                    )


                } catch (exception: Exception) {
                    editFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = exception.localizedMessage?.replace("https://backend.example", "")
                        )
                    )
                } finally {
                    isEditFnfApiRunning = false
                }
            }


        }
    }


    /**
     * Fetches the whole list and keeps the body in fnfListResponseModel, so the UI can read it
     * after the callback.
     */
    private fun getFnfList(fnfListApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null) {
        this.fnfListApiCallback = fnfListApiCallback

        if (isFnfListApiRunning) {
            return
        }

        isFnfListApiRunning = true

        "getFnfList".logMessage()

        viewModelScope.launch {


            withContext(Dispatchers.IO) {

                try {

                    val response = apiService.getFnFList()
                    if (response.isSuccessful) {
                        fnfListResponseModel = response.body()

                        fnfListApiCallback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                response = fnfListResponseModel
                            )
                        )
                    } else fnfListApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = ErrorMapper.getErrorMessage(
                                response.errorBody()
                            ),
                            errorCode = response.code()
                        )
                    )


                } catch (exception: Exception) {
                    fnfListApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = exception.localizedMessage?.replace("https://backend.example", "")
                        )
                    )
                } finally {
                    isFnfListApiRunning = false
                }

            }

        }
    }


    /**
     * Adds a number, choosing an endpoint by whether image data is present.
     */
    private fun postAddFnf(
        msisdn: String,
        name: String,
        base64: String?,
        imageName: String?,
        imageExtension: String?,
        addFnfApiCallback: ((apiValue: LiveDataModel) -> Unit)? = null,
    ) {

        this.addFnfApiCallback = addFnfApiCallback

        // The check and set happen together under the ViewModel's lock, so two threads cannot both
        // see false and start two adds.
        synchronized(this) {
            if (isAddFnfApiRunning) {
                return
            }

            isAddFnfApiRunning = true
        }

        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                try {

                    // For example, addFnf(number, partner) leaves base64 null, so
                    // addFnFWithoutImage is called and imageName and imageExtension are ignored.
                    val response = if (base64 == null) {
                        apiService.addFnFWithoutImage(
                            msisdn,
                            name)
                    } else {
                        apiService.addFnF(
                            msisdn,
                            name,
                            base64,
                            imageName,
                            imageExtension
                        )
                    }

                    if (response.isSuccessful) {
                        addFnfResponseModel = response.body()

                        addFnfApiCallback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                response = addFnfResponseModel
                            )
                        )
                    } else addFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = ErrorMapper.getErrorMessage(
                                response.errorBody()
                            ),
                            errorCode = response.code()
                        )
                    )


                } catch (exception: Exception) {
                    addFnfApiCallback?.invoke(
                        LiveDataModel(
                            isSuccess = false,
                            errorMessage = exception.localizedMessage?.replace("https://backend.example", "")
                        )
                    )
                } finally {
                    // Written as this@ManageFnfViewModel because a bare this here would be the
                    // coroutine scope, not the lock taken above.
                    synchronized(this@ManageFnfViewModel) {
                        isAddFnfApiRunning = false
                    }
                }

            }

        }
    }


    /**
     * Public entry for adding. It posts a default LiveDataModel first, then posts whatever
     * postAddFnf reports.
     */
    fun addFnf(
        number: String,
        partner: String,
        base64: String? = null,
        filename: String? = null,
        extension: String? = null,
    ) {
        addFnfLiveData.postValue(LiveDataModel())

        // postAddFnf starts its own coroutine and returns at once. This catch therefore only sees
        // exceptions thrown before that launch, and network failures arrive through the callback.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                postAddFnf(
                    msisdn = number,
                    name = partner,
                    base64 = base64,
                    imageName = filename,
                    imageExtension = extension,
                ) { addFnfLiveData.postValue(it) }
            } catch (exception: Exception) {
                addFnfLiveData.postValue(LiveDataModel(isSuccess = false, errorMessage = ""))
                exception.printStackTrace()
            }
        }

    }


    /**
     * Posts a default LiveDataModel, then asks getFnfList to post its result into fnfListLiveData.
     */
    fun fetchFnfList() {
        fnfListLiveData.postValue(LiveDataModel())
        "fetchFnfList".logTagged(TAG)

        viewModelScope.launch(Dispatchers.IO) {

            try {
                getFnfList { fnfListLiveData.postValue(it) }
            } catch (exception: Exception) {
                fnfListLiveData.postValue(LiveDataModel(isSuccess = false, errorMessage = ""))
                exception.printStackTrace()
            }


        }

    }

    /**
     * Loads navigation settings through ApiManager and posts only the illustration for this
     * screen.
     */
    fun fetchTextsAndIllustrations() {
        introIllustrationsLiveData.postValue(LiveDataModel())

        apiManager.getAppNavigationSettingsData { navigationResponse ->
            // Keep only the illustration for the family screen
            navigationResponse.response =
                (navigationResponse.response as AppNavigationSettingsResponseModel?)?.illustrations?.firstOrNull {
                    // The first illustration whose nav_type is "my_family" wins. If none matches,
                    // or the response is null or not that model, response becomes null and the
                    // wrapper is still posted.
                    it.nav_type == "my_family"
                }
            introIllustrationsLiveData.postValue(navigationResponse)
        }
    }

    /**
     * Edit results are posted into addFnfLiveData, so observers of adds also receive edit
     * outcomes. filename is sent as the name argument of editFnf.
     */
    fun postEditFnf(
        number: String,
        base64: String? = null,
        filename: String? = null,
        extension: String? = null,
    ) {
        addFnfLiveData.postValue(LiveDataModel())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                editFnf(
                    msisdn = number,
                    base64 = base64,
                    name = filename,
                    imageExtension = extension
                ) { addFnfLiveData.postValue(it) }

            } catch (exception: Exception) {
                addFnfLiveData.postValue(LiveDataModel(isSuccess = false, errorMessage = ""))
                exception.printStackTrace()
            }

        }

    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, which stops running requests.
     * This override also drops the stored response bodies.
     */
    override fun onCleared() {
        super.onCleared()
        clearAddFnf()
        clearDeleteFnf()
        clearEditFnf()
        clearFnfList()
        "onCleared() called".logTaggedEvent(TAG)
    }


    /**
     * Drops the cached add response. The clear methods only null the fields and do not touch the
     * LiveData values.
     */
    fun clearAddFnf() {
        addFnfResponseModel = null
    }

    fun clearDeleteFnf() {
        deleteFnfResponseModel = null
    }

    fun clearEditFnf() {
        editFnfResponseModel = null
    }

    fun clearFnfList() {
        fnfListResponseModel = null
    }

    /**
     * Unlike add and list, no default LiveDataModel is posted before the request, so
     * deleteFnfLiveData keeps its previous value until the result arrives.
     */
    fun deleteFnfNumber(msisdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteFnf(msisdn) { deleteFnfLiveData.postValue(it) }

            } catch (exception: Exception) {
                deleteFnfLiveData.postValue(LiveDataModel(isSuccess = false, errorMessage = ""))
                exception.printStackTrace()
            }
        }

    }


    companion object {
        /**
         * The class's simple name, used as the tag for the tagged log calls in this ViewModel.
         */
        private val TAG = ManageFnfViewModel::class.java.simpleName
    }

}
