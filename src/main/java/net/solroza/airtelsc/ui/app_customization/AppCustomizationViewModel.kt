/*
 * Loads the navigation settings once, when the view model is created, and exposes them through
 * appNavigationSettings. A copy already held by ApiManager is posted at once as a success;
 * otherwise the callback fetch posts whatever LiveDataModel it produces.
 */
package net.solroza.airtelsc.ui.app_customization

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class AppCustomizationViewModel : BaseViewModel() {

    val appNavigationSettings by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Set by the activity from the first theme's background; empty means no URL is known yet.
     */
    var customFirstThemeBgUrl = ""

    init {
        fetchAppNavigationSettingsData()
    }

    private fun fetchAppNavigationSettingsData() {
        val settings = ApiManager.getAppNavigationSettings()

        settings?.let { data ->
            appNavigationSettings.postValue(
                LiveDataModel(
                    success = true,
                    response = data
                )
            )

            return
        }

        ApiManager.getAppNavigationSettingsData {
            appNavigationSettings.postValue(it)
        }
    }
}
