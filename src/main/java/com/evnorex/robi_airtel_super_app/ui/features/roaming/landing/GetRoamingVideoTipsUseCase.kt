/*
 * Guards a call to roamingRepository.updateAutoRenewal. It first checks whether the current
 * profile is a secondary account. It then reads the first user type derived from the stored login
 * response, and forwards the Boolean only for a non-secondary, non-Guest user.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorageMap6
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

public class GetRoamingVideoTipsUseCase(
  private val profileRepository: ProfileRepository,
  private val preferenceStorage: PreferenceStorage,
  private val roamingRepository: RoamingRepository,
) {
  /**
   * The result is whatever updateAutoRenewal returns, or null when skipped, so callers must handle
   * null.
   */
  public suspend operator fun invoke(id: Boolean) = run {
    val isComplete = profileRepository.isCurrentProfileSecondaryAccount()
    // first() suspends until the login-response flow emits, and it uses only that first value.
    val userType = PreferenceStorageMap6(preferenceStorage.loginResponseFlow).first()
    // Nothing is fetched when the profile is complete or the user is a guest
    if (!isComplete && userType != UserType.Guest) {
      roamingRepository.updateAutoRenewal(id)
    } else {
      null
    }
  }
}
