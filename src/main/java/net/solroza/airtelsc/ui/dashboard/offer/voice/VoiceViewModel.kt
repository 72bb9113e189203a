/*
 * Fetches the voice offers through ApiManager and exposes them in LiveData as one mixed list of
 * bundle and product models. Inside the callback, a viewModelScope coroutine on the Default
 * dispatcher parses the response, maps each element of the "voices" array by its "type" field and
 * posts the list; a failed call or an empty array posts null.
 */
package net.solroza.airtelsc.ui.dashboard.offer.voice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.w
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.product_migration_model.AirtelProduct
import net.solroza.airtelsc.networking.utils.ApiManager

class VoiceViewModel(
    private val mApplication: Application
) : AndroidViewModel(mApplication) {

    companion object {

        const val TAG = "VoiceBundleViewModel"

        const val VOICE_TYPE_BUNDLE = "bundle"
        const val VOICE_TYPE_RECHARGE = "recharge"
        const val VOICE_TYPE_DIALER = "dialer"
    }

    /**
     * Elements are BundleItem or AirtelProduct, so observers must check each element's type; null
     * signals failure or no voices.
     */
    val voicesListLiveData by lazy { MutableLiveData<List<Any>?>() }

    override fun onCleared() {
        super.onCleared()
        w("onCleared() called", TAG)
    }

    /**
     * Each call starts a new request, and each response replaces the LiveData value.
     */
    fun loadRateCuttersAndVoicePackages() {
        ApiManager.loadVoiceAndRateCutters { data: LiveDataModel ->

            // Parsing runs off the main thread, so results are posted
            viewModelScope.launch(Dispatchers.Default) {

                if (data.success) {

                    val response = data.response as JsonObject

                    val dataList = arrayListOf<Any>()

                    val voicesArray = response.getAsJsonArray("voices")

                    if (voicesArray.size() > 0) {

                        voicesArray.forEach {

                            val obj = it.asJsonObject

                            // Only an exact "bundle" type becomes BundleItem; any other type, such
                            // as recharge or dialer, is parsed as AirtelProduct.
                            if (obj["type"].asString == "bundle") {
                                val model = Gson().fromJson(obj, BundleItem::class.java)

                                dataList.add(model)

                            } else {
                                val model = Gson().fromJson(obj, AirtelProduct::class.java)
                                dataList.add(model)
                            }
                        }

                        // The list keeps the array's order.
                        voicesListLiveData.postValue(dataList)

                    } else {
                        voicesListLiveData.postValue(null)
                    }

                } else voicesListLiveData.postValue(null)

            }
        }
    }
}
