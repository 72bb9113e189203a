/*
 * Records network info through the home view model only when the flag state is true at the moment
 * of the call, logging a marker first; a false flag makes the call do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomePageScreenNetworkInfoCoroutine(
    private val viewmodel: HomeViewModel,
    private val shouldCallNetworkInfoState: State<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (shouldCallNetworkInfoState.value) {
            logMessage("NETWORK_INFO_CALLED" ,"NETWORK_INFO_API_CALL")
            viewmodel.recordNetworkInfo()
        }
    }
}
