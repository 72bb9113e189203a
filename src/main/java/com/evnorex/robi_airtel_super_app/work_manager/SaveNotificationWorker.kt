/*
 * A Hilt-built background worker reads a JSON notification from its input data under the key
 * "data", parses it with Gson and stores it through the local notification repository. Missing or
 * empty input, or an empty title or description, ends the work as failure, while any thrown
 * exception asks WorkManager to retry.
 */
package com.evnorex.robi_airtel_super_app.work_manager

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

@HiltWorker
class SaveNotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var notificationRepository: NotificationLocalRepository

    override suspend fun doWork(): Result {
        return try {
            val data = inputData.getString("data")
            if (!data.isNullOrEmpty()) {
                val notification = Gson().fromJson(data, NotificationEntity::class.java)
                // Both fields must be non-empty, so a title "Offer" with an empty description
                // returns failure and nothing is stored.
                if (notification.title.length > 0 && notification.description.length > 0) {
                    notificationRepository.addNotification(notification)
                    Result.success()
                } else {
                    Result.failure()
                }
            } else {
                Result.failure()
            }
        } catch (ex: Exception) {
            // Parse errors as well as repository errors land here, so malformed JSON is retried
            // rather than failed.
            Result.retry()
        }
    }
}
