/*
 * Runs the AlarmReScheduler worker directly over preferences that hold two scheduled azans and a
 * last-updated time of now. It then checks that doWork succeeds, that each azan gets one alarm,
 * and that the stored list still holds both ids.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.workerParameters

// Job 11: the daily re-scheduler arms an alarm for every azan the user scheduled (timings refreshed today, so no fetch).
@RunWith(RobolectricTestRunner::class)
class AlarmReSchedulerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun rearmsTheScheduledAzans() = runBlocking {
        val preferences = PreferenceStorage(context)
        preferences.setScheduledAzanList(listOf(Azan(AzanId.Fajr, AzanType.Full, Time(5, 0)), Azan(AzanId.Isha, AzanType.Short, Time(19, 30))))
        preferences.setLastUpdatedTime(System.currentTimeMillis())

        val worker = AlarmReScheduler(context, workerParameters(Data.EMPTY))
        // The worker is built by hand rather than by a Hilt worker factory, so its AzanManager is
        // set here, before doWork runs.
        AlarmReScheduler_MembersInjector.injectAzanaManager(worker, AzanManager(context, preferences))

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Two azans (Fajr 05:00 and Isha 19:30) give two alarms.
        assertEquals(2, alarms.size)
        // The ids are compared as a set, so the order of the stored list does not matter.
        assertEquals(setOf(AzanId.Fajr, AzanId.Isha), preferences.getScheduledAzanList().map { it.id }.toSet())
    }
}
