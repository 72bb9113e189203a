/*
 * Decides whether the home screen's app guide runs, fetching its guide data at most once per
 * ViewModel at creation. init reads the saved shown flag and the force-update setting, and calls
 * fetchAppGuider only when neither holds. fetchAppGuider stores the response in appGuiderResponse.
 * The feature map, feature list and auto-close delay flows all derive from that stored response,
 * and shouldShowAppGuider combines the list with the two flags. onAppGuideFinished saves the shown
 * flag for later checks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.DashboardRepository
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeAppGuiderViewModel @Inject constructor(
    val dashboardRepository: DashboardRepository,
    val preferenceStorage: PreferenceStorage,
    val mainRepository: MainRepository
) : ViewModel() {

    /**
     * Stays null until init decides. It becomes true when the guide was already seen, a force
     * update applies, the call fails, or the fetched items are null or empty; it becomes false
     * only when items came back.
     */
    private val appGuiderVisible = MutableStateFlow<Boolean?>(null)
    val appGuiderVisibleFlow = appGuiderVisible.asStateFlow()

    val forceUpdateFlow = mainRepository.commonSettingsFlow()
        .map { it?.isForceUpdate == true }

    private val appGuiderResponse = MutableStateFlow<AppGuiderResponse?>(null)

    /**
     * mapNotNull skips the initial null response, so nothing is emitted until a fetch returns
     * items. associateBy keeps the last item when a feature repeats.
     */
    val featureItemsFlow = appGuiderResponse
        .mapNotNull {
            it?.items?.filterNotNull()
                ?.associateBy { item -> item.feature }
                ?.let { map -> HashMap(map) }
        }
        .flowOn(Dispatchers.Default)

    val featureListFlow = appGuiderResponse
        .mapNotNull {
            it?.items?.mapNotNull { i -> i?.feature }.also { i ->
                logMessage(i, "GUIDER_LIST")
            }
        }
        .flowOn(Dispatchers.Default)

    val autoCloseDelayFlow = appGuiderResponse
        .map { it?.config?.autoCloseDelay }

    /**
     * Holds its null start value until featureListFlow emits, which needs a fetched response with
     * non-null items. For example, not shown, no force update and two features give true.
     */
    val shouldShowAppGuider = combine(
        preferenceStorage.dashboardAppGuideShowedFlow,
        featureListFlow,
        forceUpdateFlow
    ) { isShown, list, isForceUpdate ->
        !isForceUpdate && !isShown && !list.isNullOrEmpty()
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        viewModelScope.launch {
            // Comparing with true treats a null stored flag as not seen.
            val hasSeenGuide = preferenceStorage.dashboardAppGuideShowedFlow.first() == true
            if (hasSeenGuide) {
                appGuiderVisible.value = true
            } else {
                val isForceUpdate = forceUpdateFlow.first()
                if (isForceUpdate == true || appGuiderResponse.value != null) {
                    appGuiderVisible.value = true
                } else {
                    handleApiCall(
                        onError = {
                            appGuiderVisible.value = true
                        },
                        block = {
                            fetchAppGuider().run {
                                // Three items give false; an empty or missing list gives true.
                                appGuiderVisible.value = this?.items.isNullOrEmpty()
                            }
                        }
                    )
                }
            }
        }
    }

    private suspend fun fetchAppGuider(): AppGuiderResponse? {
        val response = dashboardRepository.getAppHomeGuiderAppData()
        appGuiderResponse.value = response
        return response
    }

    fun onAppGuideFinished() {
        viewModelScope.launch {
            preferenceStorage.saveAppGuideShown()
        }
    }
}
