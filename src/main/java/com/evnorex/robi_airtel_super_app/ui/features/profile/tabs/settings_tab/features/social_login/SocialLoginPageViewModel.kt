/*
 * Links the signed-in account to a Google or Facebook identity and exposes which social login
 * methods the settings allow. The Google path gets an ID token from Credential Manager and passes
 * it to linkAccount, which reports through loadingState and errorMessage and refetches the account
 * after a successful link. The Facebook path registers a callback on a shared CallbackManager
 * inside a callbackFlow, starts the SDK login and emits one FacebookLoginStates value.
 * requestFacebookLink takes that first value while a loading state sits in loadingQueue.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.SettingsRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.FacebookLoginStates
import com.evnorex.robi_airtel_super_app.ui.LoginLoadingStates
import com.evnorex.robi_airtel_super_app.ui.ui_model.LoadingQueueFlowBuilder
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SocialLoginPageViewModel @Inject constructor(
    private val authRepository: AuthRepository, private val settingsRepository: SettingsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    val repository: AuthRepository get() = authRepository
    /**
     * Used only by the Google path: set true when a link starts and set back to false by
     * linkAccount or by the error branches of requestGoogleLink.
     */
    val loadingState = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * Holds the Facebook loading state while a Facebook request or link call is running.
     */
    val loadingQueue = LoadingQueueFlowBuilder<LoginLoadingStates>()

    /**
     * Null settings or a null list give an empty list, and null entries are dropped. The upstream
     * is kept for five seconds after the last collector leaves.
     */
    val socialLoginMethods = settingsRepository.observeSettings().map {
        it?.socialLoginMethods?.filterNotNull() ?: emptyList()
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), emptyList())


    private suspend fun linkAccount(idToken: String, provider: String) {
        // On an HTTP error the nested message of the parsed CommonError is emitted, which can
        // itself be null.
        val response = handleApiCall(onHttpException = { _, _, error: CommonError? ->
            errorMessage.emit(error?.error?.message)
        }) {
            authRepository.linkAccount(idToken, provider)
        }

        // Cleared whatever the outcome, so the account refetch below runs without the loading
        // flag.
        loadingState.emit(false)

        // re-request account
        if (response != null) {
            // The account is refetched only on a successful link; a failed call gives null and skips
            // the refresh.
            authRepository.getAccount()
        }
    }

    suspend fun requestGoogleLink(activity: Activity) {
        loadingState.emit(true)

        // The credential request and the whole link, including linkAccount's emits and API call,
        // run on the injected dispatcher.
        withContext(ioDispatcher) {
            try {
                val googleIdOption = GetSignInWithGoogleOption.Builder("nonce")
                    .build()

                // Create the Credential Manager request
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()

                val credentialManager = CredentialManager.create(activity)

                val result = credentialManager.getCredential(
                    request = request, context = activity
                )

                val credential = result.credential
                // Only a CustomCredential carrying a Google ID token is linked; any other
                // credential class reports "Unexpected type of credential".
                if (credential is CustomCredential) {
                    // Check if credential is of type Google ID
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        // Create Google ID Token
                        try {
                            val googleIdTokenCredential =
                                GoogleIdTokenCredential.createFrom(credential.data)
                            linkAccount(idToken = googleIdTokenCredential.idToken, provider = "google")
                        } catch (e: GoogleIdTokenParsingException) {
                            e.stackTraceToString()
                            loadingState.emit(false)
                            // The full stack trace text, not a short message, becomes the visible
                            // error.
                            errorMessage.emit(e.stackTraceToString())
                        }
                    }
                } else {
                    loadingState.emit(false)
                    errorMessage.emit("Unexpected type of credential")
                }
            } catch (e: GetCredentialException) {
                // A failed or cancelled credential request only clears loading and sets no error
                // message.
                loadingState.emit(false)
            }
        }
    }

    // Wrapper function to add and remove state
    private suspend fun <T : LoginLoadingStates, S> wrapWithLoadingState(
        state: T, action: suspend () -> S
    ): S {
        loadingQueue.addState(state)
        val result = try {
            action()
        } catch (e: Exception) {
            loadingQueue.removeState(state)
            throw e
        }
        loadingQueue.removeState(state)
        return result
    }

    /**
     * Lazy, so one instance is created on first use and shared by registerCallback, the unregister
     * in awaitClose and fbCallbackManager.
     */
    private val callbackManager = lazy { CallbackManager.Factory.create() }

    /**
     * The Facebook callback manager HomeActivity forwards activity results to.
     */
    val fbCallbackManager: CallbackManager get() = callbackManager.value

    /**
     * Suspends in awaitClose until one of the callbacks closes the channel or the collector
     * cancels, then unregisters the callback.
     */
    private fun linkWithFacebook(activity: Activity) = callbackFlow {

        val loginManager = LoginManager.getInstance()

        loginManager.registerCallback(
            callbackManager.value, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // onSuccess is not a suspend function, so the link call runs in a coroutine of
                    // the producer scope. Success is sent only after linkAccount returns, and an
                    // exception from it fails the flow and reaches the caller of first().
                    launch {
                        wrapWithLoadingState(LoginLoadingStates.FacebookLogin) {
                            authRepository.linkAccount(result.accessToken.token, "facebook")
                        }
                        trySend(FacebookLoginStates.Success(result))
                        close()
                    }
                }

                override fun onError(error: FacebookException) {
                    // The error is logged as JSON before it is forwarded.
                    logMessage(error.toJsonString())

                    trySend(FacebookLoginStates.Error(error))
                    close()
                }

                override fun onCancel() {
                    trySend(FacebookLoginStates.Cancel)
                    close()
                }
            }
        )

        // Asks Facebook for the public profile and email permissions. The result then arrives
        // through the registered callback.
        loginManager.logInWithReadPermissions(activity, listOf("public_profile", "email"))

        awaitClose { loginManager.unregisterCallback(callbackManager.value) }
    }

    /**
     * Returns exactly one of Success, Error or Cancel. Taking the first value ends collection, and
     * that triggers the unregister in awaitClose.
     */
    suspend fun requestFacebookLink(activity: Activity): FacebookLoginStates {
        return wrapWithLoadingState(LoginLoadingStates.FacebookLogin) {
            linkWithFacebook(activity).first()
        }
    }

}
