/*
 * Watches the auth session and, each time it reports LoggedOut, requests the new-SIM offer status
 * on the IO dispatcher. observeAndClearDataAndLogout suspends for as long as the session flow
 * stays open, so the caller must run it in a scope it can cancel.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val newSimOfferRepository: NewSimOfferRepository
) {
    suspend fun observeAndClearDataAndLogout() {
        withContext(Dispatchers.IO) {
            // When a new session state arrives, collectLatest cancels a status request still
            // running for the previous state.
            authRepository.observeSession().collectLatest { state ->
                if (state is LoginSessionStates.LoggedOut) {
                    try {
                        newSimOfferRepository.getNewSimOfferStatus()
                        logMessage("Success", "logout")
                    } catch (e: Exception) {
                        // Rethrowing lets collectLatest cancel this block; other errors are only
                        // logged, so collection continues with the next state.
                        if (e is CancellationException) throw e
                        Logger.t("SAFELY_HANDLED").d(e)
                    }
                }
            }
        }
    }
}
