/*
 * Hands the contact and profile repositories to ProfileImageByMsisdnComposable. On creation it
 * also starts one profile fetch in viewModelScope, and that fetch's failures never reach the UI.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class ProfilePictureViewModel @Inject constructor(
    val contactRepository: ContactRepositoryImpl,
    val profileRepository: ProfileRepository
) : ViewModel() {
    init {
        viewModelScope.launch {
            // Failures other than cancellation are only logged
            try {
                profileRepository.getProfile(false)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends normally when viewModelScope is
                // cleared; on the JVM the coroutine CancellationException is this same
                // java.util.concurrent type.
                if (e is CancellationException) {
                    throw e
                }
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }
}
