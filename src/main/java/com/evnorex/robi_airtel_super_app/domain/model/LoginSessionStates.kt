package com.evnorex.robi_airtel_super_app.domain.model

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import kotlinx.parcelize.Parcelize

/** The session states the app navigates by. */
sealed class LoginSessionStates : Parcelable {

    @Parcelize
    data class LoggedIn(
        val firstNameMissing: Boolean,
        val isChildAccount: Boolean,
        val loginType: LoginTypes,
        val isUserRelogin: Boolean,
    ) : LoginSessionStates()

    @Parcelize
    data class LoggedOut(
        val userRequestedLogout: Boolean = false,
        val tokenExpired: Boolean = false,
    ) : LoginSessionStates()

    /** Signed in, but the first-login details are still missing. */
    @Parcelize
    data class NotRegistered(val loginInfo: LoginResponse?) : LoginSessionStates()

    /** Signed in with a social account that no phone number is linked to yet. */
    @Parcelize
    data class UnlinkedSocialLogin(val socialLoginResponse: SocialLoginResponse?) : LoginSessionStates()
}
