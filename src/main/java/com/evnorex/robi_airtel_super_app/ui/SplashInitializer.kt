package com.evnorex.robi_airtel_super_app.ui

import kotlinx.coroutines.flow.first

class SplashInitializer(private val model: LoginViewModel) {

    suspend fun run() {
        // Settings are fetched only when none are cached; the result may still be null.
        var commonSettings = model.mainRepository.observeSettings().value
        if (commonSettings == null) {
            commonSettings = model.mainRepository.updateSetting(true)
        }

        val isLoggedIn = model.preferenceStorage.userInfoFlow.first()
        if (isLoggedIn == true) {
            model.mainRepository.setLoginPreferences(false, false)
        }

        // Header-enrichment login is only attempted when enabled in the settings
        if (commonSettings != null && commonSettings.heLoginEnable == true) {
            val isRegistered = model.mainRepository.refreshToken()
            if (!isRegistered && model.networkMonitor.isConnectedFlow()) {
                val heWhitelistedMsisdn = commonSettings.heWhitelistedMsisdn
                // Only the first whitelisted number is used; null or empty sends none.
                val msisdn = if (heWhitelistedMsisdn.isNullOrEmpty()) {
                    null
                } else {
                    heWhitelistedMsisdn.first()
                }
                // Reads cached settings again, falling back to 30 when unset.
                val timeOut =
                    model.mainRepository.observeSettings().value?.heRequestTimeout ?: 30
                model.wrapWithLoadingState(LoginLoadingStates.HeLogin, HeLoginRequest(timeOut, model, msisdn))
            }
        }
        // Emitted on every path, after the steps above return.
        model.mutableLoadingState.emit(true)
    }
}
