/*
 * Exposes ProfileRepository's profile flow to Goongoon screens, requesting it once when the
 * injected view model is created.
 */
package com.evnorex.robi_airtel_super_app.ui.features.goongoon

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoonGoonViewModel @Inject constructor(private val profileRepository: ProfileRepository) : ViewModel() {
    val profileFlow = profileRepository.profileFlow()
}
