/*
 * Names which of four login methods is loading; it is sealed, so a when can be exhaustive.
 */
package com.evnorex.robi_airtel_super_app.ui

sealed class LoginLoadingStates {
    data object HeLogin: LoginLoadingStates()
    data object OtpLogin: LoginLoadingStates()
    data object GoogleLogin: LoginLoadingStates()
    data object FacebookLogin: LoginLoadingStates()
}
