/*
 * Signs in with Google through Credential Manager and passes the returned ID token to the
 * repository. A Sign in with Google option is wrapped in a credential request and the user picks
 * an account. Only a custom credential of the Google ID token type is used. Credential errors are
 * logged and then rethrown to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.evnorex.robi_airtel_super_app.gen_utils.logException

internal suspend fun LoginViewModel.requestGoogleLoginBody(activity: Activity) {
    try {
        val credentialManager = CredentialManager.create(activity)

        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder("nonce")
            .build()

        val googleIdRequest: GetCredentialRequest =
            GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption).build()


        // Suspends while the account picker is shown; a cancelled picker or no available
        // credential arrives as a GetCredentialException.
        val result = credentialManager.getCredential(
            activity,
            googleIdRequest
        )
        val credential = result.credential
        when (credential) {
            is CustomCredential -> {
                // Other custom credential types are ignored.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        // The repository call with the token runs inside wrapWithLoadingState with
                        // LoginLoadingStates.GoogleLogin.
                        wrapWithLoadingState(LoginLoadingStates.GoogleLogin) { mainRepository.changePassword(googleIdTokenCredential.idToken) }


                    } catch (e: GoogleIdTokenParsingException) {
                        e.stackTraceToString()
                        throw e
                    }
                }
            }
            else -> {
                // Catch any unrecognized credential type here.
                throw RuntimeException("Unexpected type of credential")
            }

        }

    } catch (e: GetCredentialException) {
        // The error is logged here, then rethrown so the caller still sees the failure.
        e.logException()
        throw e
    }

}
