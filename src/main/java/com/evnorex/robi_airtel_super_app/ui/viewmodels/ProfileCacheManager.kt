/*
 * A default interface method launches one coroutine in the caller's scope that collects the
 * session flow; only the logged-out state triggers a profile refresh, while other states do
 * nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels

import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

interface ProfileCacheManager {

    // Watches the login session and refreshes the cached profile once the user is logged out.
    fun refreshProfileCacheWhenRequired(
        coroutineScope: CoroutineScope,
        authRepository: AuthRepository,
        profileRepository: ProfileRepository,
    ) {
        coroutineScope.launch {

            // collectLatest cancels a refresh still running when a newer session state arrives, so
            // only the latest state's work finishes.
            authRepository.observeSession().collectLatest {

                when (it) {
                    is LoginSessionStates.LoggedOut -> {
                        profileRepository.refreshProfile()
                    }

                    is LoginSessionStates.LoggedIn -> {

                    }

                    else -> {}
                }

            }
        }
    }
}
