package com.evnorex.robi_airtel_super_app.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SendOtpForSocialLoginRequestModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.login.SocialOtpVerifyRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorageMap6
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.LogoutUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.domain.usecase.RegistrationUseCase
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.wrapWithCommonRetryableFlow
import com.evnorex.robi_airtel_super_app.ui.ui_model.LoadingQueueFlowBuilder
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import com.facebook.CallbackManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val mainRepository: MainRepository,
    internal val registrationUseCase: RegistrationUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    internal val preferenceStorage: PreferenceStorage,
    internal val networkMonitor: NetworkMonitor,
    internal val accountSwitchUseCase: AccountSwitchUseCase,
    internal val notificationLocalRepository: NotificationLocalRepository,
    internal val analyticsManager: AnalyticsManager,
    internal val cacheManager: OkHttpCacheManager,
    internal val logoutUseCase: LogoutUseCase
) : ViewModel() {

    internal val mutableLoadingState = MutableStateFlow(false)
    val loadingState = mutableLoadingState.asStateFlow()

    /**
     * Starts null and is written by SessionStatesCollector, which never writes null back.
     */
    internal val loginSessionState = MutableStateFlow<LoginSessionStates?>(null)
    private val loadingQueue = LoadingQueueFlowBuilder<LoginLoadingStates>()

    val loginSessionFlow: StateFlow<LoginSessionStates?> = loginSessionState.asStateFlow()
    val loadingQueueFlow = loadingQueue.stateFlow

    /**
     * The stored user type (Guest without a login); null until it first emits. WhileSubscribed(5000) keeps the upstream
     * running for five seconds after the last collector leaves.
     */
    val preferencesFlow = PreferenceStorageMap6(preferenceStorage.loginResponseFlow).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )
    /**
     * The social login methods the settings offer; missing settings or methods give an empty list,
     * which is also the value before the first emission.
     */
    val sessionStatesFlow = SocialLoginMethodsFlow(mainRepository.observeSettings()).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    val profileFlow = mainRepository.getAuthState()

    /**
     * Each observer gets its own coroutine, so one that suspends indefinitely does not hold up the
     * other.
     */
    init {
        viewModelScope.launch { SessionInitializer(this@LoginViewModel).run() }
        viewModelScope.launch { LogoutOnInit(this@LoginViewModel).run() }
    }

    /**
     * Splash start-up: settings, the stored login, then the header-enrichment login when the
     * settings enable it. Each collection runs the steps again, so a retry repeats them.
     */
    fun initSplash(): Flow<Unit> = flow {
        // Settings are fetched only when none are cached; the result may still be null.
        var commonSettings = mainRepository.observeSettings().value
        if (commonSettings == null) {
            commonSettings = mainRepository.updateSetting(true)
        }

        // The first version quietly logged out a stored login whose user info (data.user) read true;
        // this API's login response has no such field, so a stored session is kept.

        // Header-enrichment login is only attempted when enabled in the settings
        if (commonSettings != null && commonSettings.heLoginEnable == true) {
            val isRegistered = mainRepository.refreshToken()
            if (!isRegistered && networkMonitor.isConnectedFlow()) {
                val heWhitelistedMsisdn = commonSettings.heWhitelistedMsisdn
                // Only the first whitelisted number is used; null or empty sends none.
                val msisdn = if (heWhitelistedMsisdn.isNullOrEmpty()) {
                    null
                } else {
                    heWhitelistedMsisdn.first()
                }
                // Reads cached settings again, falling back to 30 when unset.
                val timeOut =
                    mainRepository.observeSettings().value?.heRequestTimeout ?: 30
                wrapWithLoadingState(LoginLoadingStates.HeLogin) { requestHeLogin(timeOut, msisdn.orEmpty()) }
            }
        }
        // Emitted on every path, after the steps above return.
        mutableLoadingState.emit(true)
        emit(Unit)
    }

    fun syncProfileWithContact() {
        viewModelScope.launch { syncProfileWithContact(this@LoginViewModel) }
    }

    /**
     * The caller suspends until the Google login body finishes on ioDispatcher.
     */
    suspend fun requestGoogleLogin(activity: Activity) {
        withContext(ioDispatcher) { requestGoogleLoginBody(activity) }
    }

    /**
     * OtpLogin is removed on success and on any Exception, including cancellation, so the queue is
     * not left loading.
     */
    suspend fun requestOtpLogin(number: String, otpResponse: SendOtpResponse?) {
        loadingQueue.addState(LoginLoadingStates.OtpLogin)
        try {
            // number is the typed OTP; it is checked against the number the OTP was sent to.
            mainRepository.requestOtpLogin(otpResponse?.msisdn.orEmpty(), number)
            loadingQueue.removeState(LoginLoadingStates.OtpLogin)
        } catch (e: Exception) {
            loadingQueue.removeState(LoginLoadingStates.OtpLogin)
            throw e
        }
    }

    suspend fun sendOtpForSocialLogin(param: SendOtpForSocialLoginRequestModel) =
        wrapWithLoadingState(LoginLoadingStates.GoogleLogin, LoginViewModelSendOtpForSocialLogin2(this, param))

    suspend fun requestOtpLoginResend(otpResponse: SendOtpResponse) = wrapWithLoadingState(
        LoginLoadingStates.OtpLogin, LoginViewModelRequestOtpLoginResend2(this, otpResponse)
    )

    // Keeps the state in the loading queue while the block runs; failures also clear it before rethrowing.
    suspend fun <T> wrapWithLoadingState(states: LoginLoadingStates, function: suspend () -> T): T {
        // The state is added before the block starts, so observers see loading for the block's
        // whole run.
        loadingQueue.addState(states)
        val result = try {
            function()
        } catch (e: Exception) {
            loadingQueue.removeState(states)
            throw e
        }
        // Removal is repeated on each path rather than placed in finally, so errors that are not
        // Exceptions leave the state in place.
        loadingQueue.removeState(states)
        return result
    }

    /**
     * Returns the launched Job so callers can join or cancel the logout.
     */
    fun requestLogout(keepOnboarding: Boolean = true, navigate: Boolean = false) = viewModelScope.launch {
        LoginViewModelRequestLogout1(this@LoginViewModel, keepOnboarding, navigate)(this)
    }

    fun goBackFromRegistration() {
        viewModelScope.launch { RegistrationBackAction(this@LoginViewModel).run() }
    }

    fun sendPhoneLoginOtp(phoneNumber: String) = wrapWithCommonRetryableFlow(
        LoginViewModelSendPhoneLoginOtp1(this, phoneNumber)
    )

    suspend fun verifySocialOtp(
        phone: String,
        otp: String,
        otpResponse: SendOtpResponse?,
        socialLoginResponse: SocialLoginResponse
    ) {
        // Same rule as requestOtpLogin: OtpLogin is cleared on every Exception path. Here the
        // exception is also logged before being rethrown.
        loadingQueue.addState(LoginLoadingStates.OtpLogin)
        try {
            mainRepository.verifySocialOtp(
                SocialOtpVerifyRequest(
                    phone,
                    socialLoginResponse.provider,
                    socialLoginResponse.providerId,
                    otpResponse?.referenceId,
                    otp,
                    socialLoginResponse.name
                )
            )
            loadingQueue.removeState(LoginLoadingStates.OtpLogin)
        } catch (e: Exception) {
            e.logException()
            loadingQueue.removeState(LoginLoadingStates.OtpLogin)
            throw e
        }
    }

    suspend fun requestFacebookLogin(activity: Activity) {
        wrapWithLoadingState(LoginLoadingStates.FacebookLogin) {
            requestFacebookLoginBody(activity)
        }
    }

    internal val lazyValue = lazy { CallbackManager.Factory.create() }

    /**
     * The Facebook login callback manager, created on first use.
     */
    val fbCallbackManager: CallbackManager get() = lazyValue.value as CallbackManager
    val mutableFlagState = MutableStateFlow(false)
    /**
     * The latest version-update popup of the settings; null until settings with one arrive.
     */
    private val nonNullSessionFlowA = VersionUpdatePopupFlow(LoginViewModelVersionUpdateFlow(mainRepository.observeSettings()))
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * The latest force-update popup of the settings; null until settings flagged for a forced
     * update arrive.
     */
    val nonNullSessionFlowB = ForceUpdatePopupFlow(LoginViewModelForceUpdateFlow(mainRepository.observeSettings()))
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )
}
