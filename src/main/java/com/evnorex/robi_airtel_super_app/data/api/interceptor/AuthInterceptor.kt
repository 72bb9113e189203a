/*
 * Adds the stored bearer token to requests for the API base host and recovers from 401 replies. On
 * a 401 it locks the interceptor and retries at once if the token has already changed. Otherwise
 * it runs the token refresh, then heTokenRefreshHelper, and only if both fail logs out and returns
 * an error body. Logout is published through sessionStates, which starts as null.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.data.model.LocalBroadcastEventType
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.data.utils.TokenRefreshUtils
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import java.net.HttpURLConnection
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly

@Singleton
class AuthInterceptor(
    context: Context,
    private val authUtils: AuthUtils,
    appInfo: AppInfo,
    private val localBroadCastUtils: LocalBroadCastUtils,
    private val tokenRefreshUtils: TokenRefreshUtils,
    private val heTokenRefreshHelper: HETokenRefreshHelper,
    private val preferenceStorage: PreferenceStorage,
) : BaseInterceptor() {

    private val logTag = lazy { this::class.java.simpleName }

    internal val mutableSessionStates = MutableStateFlow<LoginSessionStates?>(null)
    val sessionStates: StateFlow<LoginSessionStates?> = mutableSessionStates.asStateFlow()

    /**
     * This is null when basePath fails to parse; any request with a non-null host then differs
     * from it and is sent without the token.
     */
    private val hostname: String? =
        try {
            Uri.parse(appInfo.basePath).host
        } catch (_: Throwable) {
            null
        }

    /**
     * Compares the token that was sent with the one stored now: "Bearer abc" against a stored
     * "abc" is current, against "xyz" it is stale. With no header and no credentials both sides
     * are null, so it is not stale.
     */
    fun isAuthorizationStale(request: Request): Boolean {
        val bearerToken = request.header("Authorization")?.drop("Bearer ".length)
        return bearerToken != authUtils.getStoredCredentials()?.accessToken
    }

    /**
     * Clears the saved credentials and login state, broadcasts LOGOUT_EVENT and then publishes
     * LoggedOut.
     */
    fun logout() {
        preferenceStorage.sharedPreferencesStorage.remove("com.evnorex.robi_airtel_super_app.local_storage.AUTH_CRED_2")
        preferenceStorage.loginResponseState.value = null
        localBroadCastUtils.triggerEvent(LocalBroadcastEventType.LOGOUT_EVENT)
        mutableSessionStates.value = LoginSessionStates.LoggedOut(false, true)
    }

    fun withAuthHeaders(request: Request): Request {
        val builder = request.newBuilder()
        builder.url(builder.build().url.toString())
        // The stored token is set first, so an Authorization header already on the request
        // overwrites it in the copy loop below.
        authUtils.getStoredCredentials()?.let {
            builder.header("Authorization", "Bearer ${it.accessToken}")
        }
        request.headers.forEach { (name, value) ->
            builder.header(name, value)
        }
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Other hosts pass through untouched. If the URL cannot become a URI, the check falls back
        // to adding auth.
        val skipAuthorization = try {
            val uri = chain.request().url.toUri()
            uri.host != hostname
        } catch (e: Exception) {
            false
        }

        if (skipAuthorization) {
            return chain.proceed(chain.request())
        }

        val preparedRequest = withAuthHeaders(chain.request())
        var response = chain.proceed(preparedRequest)
        // Each retry rebuilds from the original request, so it carries whatever token is stored at
        // that moment.
        val retryRequest = { chain.proceed(withAuthHeaders(chain.request())) }
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Only one thread refreshes at a time. Threads that were waiting then find their token
            // stale and simply retry.
            synchronized(this) {
                if (isAuthorizationStale(preparedRequest)) {
                    // Access token changed while waiting so retry without refreshing
                    response.closeQuietly()
                    response = retryRequest()
                } else if (authUtils.hasCredentials() && !authUtils.isGuestUser()) {
                    Logger.t(logTag.value).d("Calling refresh token")
                    response.closeQuietly()

                    val refreshTokenStates = tokenRefreshUtils.proceedWithRefresh(
                        chain = chain,
                        initialRequest = preparedRequest,
                    )

                    // Success is judged by the stored token changing, not by refreshTokenStates.
                    if (isAuthorizationStale(preparedRequest)) {
                        Logger.t(logTag.value).d("Refresh token call succeed.")
                        refreshTokenStates?.closeQuietly()
                        response = retryRequest()
                    } else {
                        Logger.t(logTag.value).d("Refresh token call failed.")
                        refreshTokenStates?.closeQuietly()
                        // Blocks the calling OkHttp thread until the suspend call returns.
                        val success = runBlocking {
                            heTokenRefreshHelper.tryHeRefresh()
                        }
                        if (success) {
                            response = retryRequest()
                        } else {
                            logout()
                            // The 401 status and headers are kept, and only the body is replaced.
                            response = buildErrorResponse(response)
                        }
                    }
                }
            }
        }

        return response
    }
}
