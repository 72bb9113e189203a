/*
 * Supplies the gift OTP screen's data: the easy plan repository, exposed publicly, and a flow of
 * the signed-in profile's msisdn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class GiftOtpViewModel @Inject constructor(
    val repository: EasyPlanRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Each profile emission is mapped to its msisdn, and a null profile maps to null.
     */
    val msisdnFlow = profileRepository.observeProfileChanges().map { it?.msisdn }
}
