/*
 * Runs SaveNotificationWorker directly against an in-memory Room database. Each test serializes a
 * NotificationEntity to JSON under the input key "data", injects the repository by hand, calls
 * doWork and reads the repository back. An entity with a title must give success and one stored
 * row with that title. An empty title must give failure and no rows.
 */
package com.evnorex.robi_airtel_super_app.work_manager

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepositoryImpl
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.workerParameters

// Job 10: a pushed notification handed to the worker lands in the in-app inbox; one without a title does not.
@RunWith(RobolectricTestRunner::class)
class SaveNotificationWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new test instance for each test, so each test gets its own in-memory
     * database, closed after it, and rows never carry over.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = NotificationLocalRepositoryImpl(Dispatchers.IO, database.notificationDao())

    @After
    fun close() = database.close()

    private fun run(entity: NotificationEntity): ListenableWorker.Result = runBlocking {
        val worker = SaveNotificationWorker(context, workerParameters(workDataOf("data" to Gson().toJson(entity))))
        // The worker is constructed here rather than by WorkManager, so its repository is set
        // through the generated members injector before doWork runs.
        SaveNotificationWorker_MembersInjector.injectNotificationRepository(worker, repository)
        worker.doWork()
    }

    /**
     * Only the title varies, so the two tests differ in that field alone.
     */
    private fun notification(title: String) = NotificationEntity(
        id = 0, title = title, description = "1 GB bonus added", date = 1_765_000_000, isRead = 0,
        expiredAt = null, buttonText = "", linkType = null, link = null, image = null,
    )

    @Test
    fun savesThePushInTheInbox() {
        assertEquals(ListenableWorker.Result.success(), run(notification("Bonus")))
        assertEquals(listOf("Bonus"), runBlocking { repository.getAllNotifications() }.map { it.title })
    }

    @Test
    fun refusesAPushWithoutTitle() {
        assertEquals(ListenableWorker.Result.failure(), run(notification("")))
        assertEquals(0, runBlocking { repository.getAllNotifications() }.size)
    }
}
