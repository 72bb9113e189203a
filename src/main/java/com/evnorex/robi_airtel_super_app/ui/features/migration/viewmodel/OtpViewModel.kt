/*
 * Holds the account repository in a public property so callers can reach it directly, and narrows
 * the stream of profile changes to a stream of just the MSISDN.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class OtpViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    profileRepository: ProfileRepository,
) : ViewModel() {
    /**
     * Emits null whenever the profile is null, so collectors must handle a missing number; the
     * mapping runs only while the flow is collected.
     */
    val msisdnFlow = profileRepository.observeProfileChanges().map { it?.msisdn }
}
