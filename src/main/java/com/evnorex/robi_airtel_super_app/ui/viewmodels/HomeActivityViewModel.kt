/*
 * Home-screen view model that, as soon as it is created, passes its viewModelScope and both
 * repositories to the ProfileCacheManager refresh, then logs an INIT message under its tag.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeActivityViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val authRepository: AuthRepository
) : ViewModel(), ProfileCacheManager {

    init {
        // Runs in init, so the refresh is requested once per view model instance.
        refreshProfileCacheWhenRequired(viewModelScope, authRepository, profileRepository)
        logMessage("INIT", TAG)
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
