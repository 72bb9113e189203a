/*
 * Fetches user info through ApiManager and reports success or failure as a Boolean on a LiveData
 * that BingeHostActivity observes to decide between reloading the page and leaving for the
 * dashboard.
 */
package net.solroza.airtelsc.ui.binge_host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.networking.utils.ApiManager

/**
 * A {@link androidx.lifecycle.ViewModel} class that'll interact with
 * api layer and perform some business logic
 */
class BingeHostViewModel : ViewModel() {

    private companion object {
        private const val TAG = "BingeHostViewModel"
    }

    val bingeUrlAndTokenLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getBingeUrlAndToken() {
        ApiManager.loadUserInfo {
            if (it.success) {
                // postValue may be called from any thread and delivers on the main thread; several
                // posts before delivery collapse into the last value.
                bingeUrlAndTokenLiveData.postValue(true)
                logInfo("getBingeUrlAndToken() Success", TAG)
            } else {
                bingeUrlAndTokenLiveData.postValue(false)
                logError("getBingeUrlAndToken() Failed!", TAG)
            }
        }
    }
}
