/*
 * Supplies navigation settings to SmartPlanFragment through appNavigationSettingsLiveData. When
 * ApiManager.getAppNavigationSettings() returns a value, it is published at once, wrapped as a
 * success. Only when it returns null is getAppNavigationSettingsData called, and that callback's
 * LiveDataModel is forwarded unchanged.
 */
package net.solroza.airtelsc.ui.dashboard.smart_plan

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class SmartPlanFragmentViewModel : BaseViewModel() {

    /**
     *  Live Data Models
     */
    val appNavigationSettingsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     *  Api Calls
     */

    fun fetchAppNavigationSettingsData() {
        ApiManager.getAppNavigationSettings()?.let {
            appNavigationSettingsLiveData.setOrPostValue(
                LiveDataModel(
                    success = true, response = it
                )
            )
        } ?: run {
            ApiManager.getAppNavigationSettingsData {
                appNavigationSettingsLiveData.setOrPostValue(it)
            }
        }
    }
}
