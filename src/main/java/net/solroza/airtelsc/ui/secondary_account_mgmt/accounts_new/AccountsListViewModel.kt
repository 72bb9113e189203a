/*
 * Holds the LiveData streams for the secondary-account screens and runs their network calls on the
 * IO dispatcher. Those calls cover OTP creation, adding and deleting a secondary account, fetching
 * secondary accounts, and listing or unlinking parent accounts. Each call posts its outcome as a
 * LiveDataModel or a Resource for observers to render. The parent list returned by
 * getLinkedParentAccounts is cached in parentAccountList, and later unlinks trim that cache and
 * repost it. That is why a successful fetch with a non-null list must come before
 * unlinkParentAccount or updateList touch the cache.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.accounts_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.formatMsisdn
import net.solroza.airtelsc.extension.trackEvent
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class AccountsListViewModel : BaseViewModel() {

    /**
     * Each LiveData is created lazily on first access, so it exists once an observer or a post
     * first reads it.
     */
    val secondaryAccountsLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val secondaryAccountDeleteLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val createOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val addSecondaryAccountLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Carries loading, success or error states; a success can hold a null list when the server
     * omits one.
     */
    val linkedParentListLiveData by lazy { MutableLiveData<Resource<List<UnlinkAccountModel.LinkedTo>>>() }
    internal val unlinkParentAccountLiveData by lazy { MutableLiveData<Resource<SuccessResponse>>() }
    /**
     * Cache of the last non-null parent list; it is uninitialized until a fetch returns a list,
     * and reading it before then throws.
     */
    private lateinit var parentAccountList: ArrayList<UnlinkAccountModel.LinkedTo>

    /**
     * Locks on this instance, the same monitor as the synchronized block in unlinkParentAccount;
     * the lock is reentrant, so that block can call this method safely.
     */
    @Synchronized
    internal fun updateList(position: Int) {
        // An out-of-range position is ignored, e.g. with a size of 3 a position of 3 changes
        // nothing and posts nothing.
        if (parentAccountList.size > position) {
            parentAccountList.removeAt(position)
            // A fresh copy is posted so observers never hold the mutable cache; e.g. [A,B,C] at
            // position 1 leaves the cache [A,C] and posts a new [A,C], and removing the last entry
            // posts an empty list.
            val list = ArrayList<UnlinkAccountModel.LinkedTo>()
            if (parentAccountList.size > 0) {
                list.addAll(parentAccountList)
            }

            linkedParentListLiveData.postValue(Resource.success(list))
        }
    }

    fun createOTP(msisdn: String) {

        // The event is tracked before the request, whatever its outcome.
        trackEvent(msisdn, "AddSec")

        // This scope is not viewModelScope, so the request is not cancelled when the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.getApiService().createOTPForSecondaryAccount(msisdn)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        createOtpLiveData.postValue(
                            LiveDataModel(true, data = response.body())
                        )
                    } else {

                        // The safe cast yields null when the body is absent or the parser returns
                        // another type, which then leads to COMMON.
                        val errorResponse = response.errorBody()?.let { errorBody ->
                            ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java)
                        } as? FailedResponseModel

                        // A server reason selects OTHERS with that reason as the message; with no
                        // parsed reason the result is COMMON with an empty message, and the HTTP
                        // code is kept in both cases.
                        val apiError = errorResponse?.reason?.let {
                            ApiError.OTHERS
                        } ?: ApiError.COMMON

                        val errorMessage = errorResponse?.reason ?: ""

                        createOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiErrorCode = apiError,
                                errorMessage = errorMessage,
                                errorResponseCode = response.code()
                            )
                        )

                    }
                }

            } catch (e: Exception) {
                // Thrown errors carry only the mapped error code, with no message or response
                // code.
                createOtpLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiErrorCode = ErrorMapper.toApiError(e)
                    )
                )
            }
        }
    }

    fun deleteSecondaryAccount(msisdn: String) {

        // The formatted number is sent with the literal "88" prepended.
        val secondaryNumber = msisdn.formatMsisdn()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.getApiService()
                    .deleteSecondaryAccount("88$secondaryNumber")
                withContext(Dispatchers.Main) {
                    // Only the success flag is posted; the error body of a failed response is not
                    // read.
                    secondaryAccountDeleteLiveData.postValue(LiveDataModel(response.isSuccessful))
                }
            } catch (e: Exception) {
                secondaryAccountDeleteLiveData.postValue(
                    LiveDataModel(false, apiErrorCode = ErrorMapper.toApiError(e))
                )
            }
        }
    }

    fun getLinkedParentAccounts() {

        // Loading is posted on the caller's thread before the request starts.
        linkedParentListLiveData.postValue(Resource.loading(null))

        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.getApiService().getLinkedParentAccounts()

                if (response.isSuccessful) {

                    // A null body makes the non-null assertion throw, which the catch turns into
                    // an error with an empty message.
                    val linkedTo = response.body()!!.embedded?.linkedTo

                    // The cache is replaced only for a non-null list; a null list is still posted
                    // as success and the earlier cache stays.
                    linkedTo?.let {
                        parentAccountList = ArrayList<UnlinkAccountModel.LinkedTo>()
                        parentAccountList.addAll(it)
                    }
                    linkedParentListLiveData.postValue(Resource.success(linkedTo))
                } else {
                    val errorMessage = ErrorMapper.errorMessage(response.errorBody())
                    linkedParentListLiveData.postValue(Resource.error(null, errorMessage))
                }
            } catch (ex: Exception) {
                // Failures from exceptions carry an empty message.
                linkedParentListLiveData.postValue(Resource.error(null, ""))
                ex.printStackTrace()
            }
        }
    }

    fun unlinkParentAccount(position: Int, model: UnlinkAccountModel.LinkedTo) {

        unlinkParentAccountLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response =
                    ApiClient.getApiService().unLinkFromParentAccount(model.msisdn)

                if (response.isSuccessful) {

                    // The cached list is trimmed and posted before the unlink success is posted.
                    // The entry is looked up by model under the same lock as the removal.
                    synchronized(this@AccountsListViewModel) {
                        // The lookup uses equals on the model; if the entry is already gone, the
                        // index is -1 and neither the cache nor the posted list changes.
                        val index = parentAccountList.indexOf(model)
                        if (index >= 0) {
                            updateList(index)
                        }
                    }

                    // A null success body makes the assertion throw, and the catch then posts an
                    // error even though the list was already trimmed.
                    unlinkParentAccountLiveData.postValue(Resource.success(response.body()!!))
                } else {

                    val errorMessage = ErrorMapper.errorMessage(response.errorBody())

                    unlinkParentAccountLiveData.postValue(Resource.error(null, errorMessage))
                }
            } catch (ex: Exception) {
                unlinkParentAccountLiveData.postValue(Resource.error(null, ""))
                ex.printStackTrace()
            }
        }
    }

    /**
     * Success and error mapping match createOTP: a parsed reason gives OTHERS, otherwise COMMON,
     * along with the response code.
     */
    fun addSecondaryAccount(msisdn: String, otp: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.getApiService().addSecondaryAccount(msisdn, otp)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        addSecondaryAccountLiveData.postValue(
                            LiveDataModel(true, data = response.body())
                        )
                    } else {
                        val errorResponse = response.errorBody()?.let { errorBody ->
                            ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java)
                        } as? FailedResponseModel

                        val apiError = errorResponse?.reason?.let {
                            ApiError.OTHERS
                        } ?: ApiError.COMMON

                        val errorMessage = errorResponse?.reason ?: ""

                        addSecondaryAccountLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiErrorCode = apiError,
                                errorMessage = errorMessage,
                                errorResponseCode = response.code()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                addSecondaryAccountLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiErrorCode = ErrorMapper.toApiError(e)
                    )
                )
            }
        }
    }

    /**
     * Whatever ApiManager hands to the callback is posted unchanged, on whichever thread the
     * callback runs.
     */
    fun fetchSecondaryAccounts() {
        ApiManager.loadSecondaryAccounts { userInfoData ->
            secondaryAccountsLiveData.postValue(userInfoData)
        }
    }
}
