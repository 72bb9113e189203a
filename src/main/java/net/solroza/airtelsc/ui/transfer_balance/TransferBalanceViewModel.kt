/*
 * Sends balance transfer requests and their OTP verification to the API and publishes each outcome
 * through LiveData for the screen to observe. The create and verify calls run in an IO coroutine,
 * then wrap the HTTP result in a LiveDataModel: a success carries the response body, an HTTP error
 * carries the parsed reason and status code, and a thrown exception carries the mapped error. The
 * view model keeps no state linking the two steps, so the caller decides their order. Quick
 * transfer amounts are a fixed list pushed on request.
 */
package net.solroza.airtelsc.ui.transfer_balance

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapError
import net.solroza.airtelsc.extension.parseMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse

class TransferBalanceViewModel : BaseViewModel() {

    /**
     * Each LiveData is created lazily on first access; by lazy is synchronized by default, so the
     * IO coroutine and the UI thread get the same instance.
     */
    val createBalanceTransferLiveData: MutableLiveData<LiveDataModel> by lazy {
        return@lazy MutableLiveData<LiveDataModel>()
    }
    val verifyBalanceTransferLiveData: MutableLiveData<LiveDataModel> by lazy {
        return@lazy MutableLiveData<LiveDataModel>()
    }
    val quickTransferLiveData: MutableLiveData<List<Int>> by lazy {
        return@lazy MutableLiveData<List<Int>>()
    }

    /**
     * Destination and amount are passed on as strings unchanged; no validation happens here.
     */
    fun createBalanceTransferRequest(destination: String, amount: String) {
        CoroutineScope(Dispatchers.IO).launch {

            try {

                // Any exception thrown by this call or while handling its response lands in the
                // catch below.
                val response = ApiClient.apiService().createBalanceTransferRequest(destination, amount)

                withContext(Dispatchers.Main) {

                    // isSuccessful covers HTTP status 200 to 299, so a 201 takes this branch while
                    // a 400 goes to the error branch.
                    if (response.isSuccessful) {

                        // postValue is used even on Main, so observers receive the value
                        // asynchronously on the main thread.
                        createBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )

                    } else {

                        // If the error body is null or parsing does not return a SuccessResponse,
                        // the safe cast gives null, so the posted message is null while the status
                        // code, for example 401, is still reported.
                        val errorResponse =
                            response.errorBody()?.parseMessage(SuccessResponse::class.java) as? SuccessResponse
                        createBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                message = errorResponse?.reason,
                                code = response.code()
                            )
                        )
                    }
                }
            } catch (exc: Exception) {
                // This catch runs on the IO thread, where postValue can be called directly without
                // switching to Main.
                createBalanceTransferLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        error = exc.mapError()
                    )
                )
            }
        }
    }

    fun loadQuickTransferData() {
        // A new list is posted on each call, so observers receive the four amounts 20, 50, 100 and
        // 200 again even when nothing changed.
        quickTransferLiveData.postValue(listOf(20, 50, 100, 200))
    }

    /**
     * Sends only the OTP; which transfer it confirms is not passed from this view model.
     */
    fun verifyBalanceTransferRequest(otp: String) {
        CoroutineScope(Dispatchers.IO).launch {

            try {

                val response = ApiClient.apiService().verifyBalanceTransferRequest(otp)
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {

                        verifyBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )
                    } else {
                        // The same reason-or-null handling applies here as on the create error
                        // path.
                        val errorResponse =
                            response.errorBody()?.parseMessage(SuccessResponse::class.java) as? SuccessResponse
                        verifyBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                message = errorResponse?.reason,
                                code = response.code()
                            )
                        )
                    }
                }
            } catch (exc: Exception) {
                verifyBalanceTransferLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        error = exc.mapError()
                    )
                )
            }
        }
    }
}
