package net.solroza.airtelsc.ui.onboarding_splash

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class OnboardingSplashViewModel : BaseViewModel() {

    val appNavigationSettingsLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }

    fun loadAppNavigationSettingsData() {
        // Cached settings are published right away and the network request is skipped.
        ApiManager.getAppNavigationSettings()?.let {
            appNavigationSettingsLiveData.value = LiveDataModel(true, response = it)
            return
        }
        // The callback's LiveDataModel is passed through unchanged, including failures. It comes
        // on a worker thread, so it is posted.
        ApiManager.getAppNavigationSettingsData {
            appNavigationSettingsLiveData.postValue(it)
        }
    }

}
