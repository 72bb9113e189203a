/*
 * Copies each non-null remote config emitted by the repository into the shared
 * DeeplinkHandler.sdkConfig for as long as this view model lives, so deep link handling elsewhere
 * can read it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeeplinkInitiatorViewModel @Inject constructor(
    val repository: RemoteConfigRepository
) : ViewModel() {

    init {
        viewModelScope.launch {
            repository.observeRemoteConfig().collect {
                // Null emissions are skipped, so the last non-null config stays in place instead
                // of being cleared.
                if (it != null) DeeplinkHandler.sdkConfig = it
            }
        }
    }
}
