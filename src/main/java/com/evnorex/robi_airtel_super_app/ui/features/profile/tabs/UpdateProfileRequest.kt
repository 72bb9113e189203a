/*
 * Wraps the profile update call as a suspend function object over the form's state holders,
 * reading their values only when invoked rather than when built.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.ProfilePicUpdateResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel

internal class UpdateProfileRequest(
    private val profileViewModel: ProfileViewModel?,
    private val emailState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val genderApiData: MutableState<String?>,
    private val birthdayEpoch: MutableState<Long?>,
) : suspend () -> ProfilePicUpdateResponse? {
    /**
     * Returns null without calling anything when there is no view model; a null gender is sent as
     * "", while a null birthday epoch passes through unchanged.
     */
    override suspend fun invoke(): ProfilePicUpdateResponse? {
        return (profileViewModel ?: return null).updateProfile(
            name = nameState.value,
            email = emailState.value,
            gender = genderApiData.value.orEmpty(),
            date = birthdayEpoch.value
        )
    }
}
