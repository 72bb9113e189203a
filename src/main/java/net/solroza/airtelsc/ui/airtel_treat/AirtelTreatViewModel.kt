/*
 * Loads the customer's treat (elite) data and the wheel segment info, and sends points won from a
 * spin, each through ApiService. Each result reaches the UI through its own LiveData of
 * LiveDataModel. Every public method launches an IO coroutine that calls a private helper. The
 * helper starts a further coroutine, calls the API and passes a LiveDataModel to a callback, which
 * posts it. For the treat data, the callback first copies the parsed response into the public
 * elite fields. Observers of robiEliteLiveData can read those fields once it fires.
 */
package net.solroza.airtelsc.ui.airtel_treat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.getErrorMessage
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.model.AirtelTreatResponse
import net.solroza.airtelsc.model.AirtelTreatResponse.Header
import net.solroza.airtelsc.model.AirtelTreatResponse.HeaderDetails
import net.solroza.airtelsc.model.AirtelTreatResponse.Instruction
import net.solroza.airtelsc.model.AirtelTreatResponse.Points
import net.solroza.airtelsc.model.AirtelTreatResponse.TreatBanners
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiService

class AirtelTreatViewModel : BaseViewModel() {

    /**
     * customer tagged eliteCategory
     */
    var eliteCategory: String? = null

    /**
     * elite benefits map
     * key is string
     * value is map<string, boolean>
     */
    var eliteBenefits: Map<String, Map<String, Boolean?>?>? = null

    /**
     * upgrade instructions and their header
     */
    var eliteUpgradeInstructions: List<Instruction>? = null
    /**
     * Parsed from the "headers" entry of treatUpgradeInstructions. It stays null when that entry
     * is absent, because Gson turns null into "null" and parses it back to null.
     */
    var eliteUpgradeHeader: Header? = null

    /**
     * ways to earn points
     **/
    var eliteHowToEarnPoints: List<HeaderDetails>? = null

    /**
     * first entry of the customer's points
     */
    var elitePoints: Points? = null

    /**
     * Replaced only by a non-empty banner list, so an empty or missing list keeps the earlier
     * value.
     */
    var eliteBanners: List<TreatBanners>? = null

    /**
     * Last value given to sendPointsFromSpin. It is set before the request starts, so it holds
     * even when the request fails.
     */
    var pointsSpun: Int = 0

    /**
     * Created on first use, so the client is not built until a request is made.
     */
    private val apiService: ApiService by lazy {
        ApiClient.apiService()
    }

    /**
     * live data object
     */
    val robiEliteLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val wheelSegmentInfoLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val pointsFromSpinLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * fetch elite data
     */
    fun fetchRobiElite() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getRobiElite {
                    if (it.success) {
                        // Any exception thrown inside this callback, such as a failed cast, is
                        // caught by the helper's own catch. That catch then calls the callback
                        // again with success = false, which posts a failure.
                        val response = it.response as AirtelTreatResponse?
                        response?.let { data ->
                            if (data.statusMessage == "Success") {
                                val gson = Gson()
                                eliteCategory = data.category
                                eliteBenefits = data.treatBenefits

                                data.treatUpgradeInstructions?.let { instructions ->
                                    eliteUpgradeHeader = gson.fromJson(gson.toJson(instructions["headers"]), Header::class.java)
                                    // Every key except "headers" becomes an Instruction of the key
                                    // and its value. A value that is not a String becomes null
                                    // rather than throwing, e.g. {"Gold":"text","Silver":5} gives
                                    // ("Gold","text") and ("Silver",null).
                                    val categories = instructions.filterKeys { it != "headers" }.map { Instruction(it.key, it.value as? String) }
                                    "categories ${categories.size}".logVerbose("RobiEliteStatusFragment")
                                    eliteUpgradeInstructions = categories
                                }

                                "fetchRobiElite: $eliteUpgradeInstructions".logVerbose("RobiEliteViewModel")

                                // Assigned even when null, unlike points and banners below.
                                eliteHowToEarnPoints = data.treatPoints

                                if (!data.points.isNullOrEmpty()) {
                                    // Only the first points entry is kept. A null or empty list
                                    // leaves the previous value.
                                    elitePoints = data.points.first()
                                }

                                if (!data.treatBanners.isNullOrEmpty()) {
                                    eliteBanners = data.treatBanners
                                }
                            } else {
                                // The same model is changed into a failure and posted below, so
                                // observers always receive exactly one value per successful HTTP
                                // call.
                                it.success = false
                                it.errorMessage = data.statusMessage
                            }
                            robiEliteLiveData.postValue(it)
                        } ?: run {
                            it.success = false
                            robiEliteLiveData.postValue(it)
                        }
                    } else {
                        // Keeps the error message and HTTP code set by the helper.
                        it.success = false
                        it.errorMessage = it.errorMessage
                        robiEliteLiveData.postValue(it)
                    }
                }
            } catch (exception: Exception) {
                // Posted with an empty error message, so observers get no server text for this
                // case.
                robiEliteLiveData.postValue(LiveDataModel(success = false, errorMessage = ""))
                exception.printStackTrace()
            }
        }
    }

    /**
     * Posts the helper's result unchanged, whether success or failure.
     */
    fun fetchWheelSegmentInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getWheelSegmentInfo {
                    wheelSegmentInfoLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                wheelSegmentInfoLiveData.postValue(LiveDataModel(success = false, errorMessage = ""))
                exception.printStackTrace()
            }
        }
    }

    /**
     * The request carries the given points as they are, with no range check in this class.
     */
    fun sendPointsFromSpin(pointsSpun: Int) {
        this.pointsSpun = pointsSpun
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postPointsFromSpin(pointsSpun) {
                    pointsFromSpinLiveData.postValue(it)
                }
            } catch (exception: Exception) {
                pointsFromSpinLiveData.postValue(LiveDataModel(success = false, errorMessage = ""))
                exception.printStackTrace()
            }
        }
    }

    /**
     * Returns true when no date is given. Otherwise the spin counts as available unless formatDate
     * with this pattern returns "0". Any exception during formatting returns false.
     */
    fun checkIfDailySpinAvailable(dateString: String?): Boolean {
        "checkDailySpinStatus() called".logDebug(TAG)
        if (dateString.isNullOrEmpty()) {
            return true
        }
        return try {
            "checkIfDailySpinAvailable ${dateString.formatDate("dd MMMM yyyy hh:mm:ss aaa")}".logInfo(
                "RobiEliteViewModel"
            )
            dateString.formatDate("dd MMMM yyyy hh:mm:ss aaa") != "0"
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Returns at once, because the request runs in a new coroutine. The callback runs on an IO
     * thread, which is why callers use postValue instead of setting the value directly.
     */
    private fun getRobiElite(callback: ((LiveDataModel) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getAirtelTreatData()
                    if (response.isSuccessful) {
                        // The body is passed untyped in response; fetchRobiElite casts it.
                        callback?.invoke(
                            LiveDataModel(
                                success = true,
                                response = response.body()
                            )
                        )
                    } else {
                        // A non-2xx status reports the parsed error body and the HTTP code.
                        callback?.invoke(
                            LiveDataModel(
                                success = false,
                                errorMessage = response.errorBody().getErrorMessage(),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // Network or parsing failures report neither a message nor a code.
                    callback?.invoke(LiveDataModel(success = false))
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Same request pattern as getRobiElite, against the wheel segment endpoint.
     */
    private fun getWheelSegmentInfo(callback: ((LiveDataModel) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getWheelSegmentInfo()
                    if (response.isSuccessful) {
                        callback?.invoke(
                            LiveDataModel(
                                success = true,
                                response = response.body()
                            )
                        )
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                success = false,
                                errorMessage = response.errorBody().getErrorMessage(),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // Unlike getRobiElite, the stack trace is not printed here.
                    callback?.invoke(LiveDataModel(success = false))
                }
            }
        }
    }

    /**
     * Same request pattern as getRobiElite, sending requestedPoints to the spin endpoint.
     */
    private fun postPointsFromSpin(requestedPoints: Int, callback: ((LiveDataModel) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.addPointFromSpin(requestedPoints)
                    if (response.isSuccessful) {
                        callback?.invoke(LiveDataModel(success = true, response = response.body()))
                    } else {
                        callback?.invoke(LiveDataModel(success = false, errorMessage = response.errorBody().getErrorMessage(), errorCode = response.code()))
                    }
                } catch (exception: Exception) {
                    // Any failure reaches the observer as success = false without a message or
                    // code.
                    callback?.invoke(LiveDataModel(success = false))
                }
            }
        }
    }

}
