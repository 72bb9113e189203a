/*
 * Refreshes the user's balance in the injected scope rather than the caller's, so the request is
 * not tied to the screen that asked for it; failures are logged, not returned.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class LifecycleIndependentDataSyncUsecase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val profileRepository: ProfileRepository
) {
    /**
     * This function sync the balance of the user
     */
    fun syncBalance() {
        coroutineScope.launch {
            try {
                profileRepository.getBalance(true)
            } catch (e: Exception) {
                // Cancellation is rethrown so the launched coroutine still stops when its scope is
                // cancelled; any other exception ends up only in the log.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }
}
