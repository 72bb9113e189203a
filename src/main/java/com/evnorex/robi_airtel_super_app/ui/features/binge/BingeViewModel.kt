/*
 * Exposes the profile repository's observable profile stream, unchanged, so BingeLandingScreen can
 * wait for the MSISDN before opening Binge.
 */
package com.evnorex.robi_airtel_super_app.ui.features.binge

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BingeViewModel @Inject constructor(val profileRepository: ProfileRepository) : ViewModel() {
    val profileFlow = profileRepository.observeProfile()
}
