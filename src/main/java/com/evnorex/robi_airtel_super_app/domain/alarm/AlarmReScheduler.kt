/*
 * A WorkManager worker that refreshes stored prayer timings at most once a day and then
 * reschedules azans. The refresh runs under a five-second timeout and only when azans are
 * scheduled. Its ordinary failures are logged and skipped. A timeout, or any exception from
 * rescheduleAllAzan, ends in Result.retry().
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout

@HiltWorker
class AlarmReScheduler @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var azanaManager: AzanManager

    @Inject
    lateinit var mainRepository: MainRepository

    override suspend fun doWork(): Result {
        try {
            try {
                withTimeout(5_000L) {
                    // A null or empty stored azan list skips the refresh, but rescheduleAllAzan
                    // still runs below.
                    val azans = azanaManager
                        .preferenceStorage
                        .getScheduledAzanFlow()
                        .flowOn(Dispatchers.IO)
                        .first() ?: return@withTimeout

                    if (azans.isEmpty()) return@withTimeout

                    val location = azanaManager
                        .preferenceStorage
                        .getLastNamazTimingLocation()

                    val lastUpdatedTime = azanaManager
                        .preferenceStorage
                        .getLastUpdatedTime() ?: 0L

                    // A null last update counts as 0, so the refresh runs; one made 23 hours ago
                    // gives inWholeDays 0 and is skipped.
                    if ((System.currentTimeMillis() - lastUpdatedTime).milliseconds.inWholeDays < 1) return@withTimeout

                    val timings = mainRepository.setSettingValue(location)
                    if (timings != null){
                        azanaManager.updateTimings(timings)
                    }

                    // This is recorded even when setSettingValue returned null, so the next
                    // refresh waits another day.
                    azanaManager
                        .preferenceStorage
                        .setLastUpdatedTime(System.currentTimeMillis())
                }
            } catch (e: Exception) {
                // A timeout throws TimeoutCancellationException, which is rethrown here, skips
                // rescheduleAllAzan and reaches the outer catch.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }

            azanaManager.rescheduleAllAzan()

            return Result.success()
        } catch (e: Exception) {
            return Result.retry()
        }
    }

    companion object {}
}
