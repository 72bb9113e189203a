/*
 * Checks that the exact-alarm permission broadcast makes AlarmPermissionReceiver re-arm the stored
 * azans, with Robolectric running a test Application that also acts as Hilt's component manager.
 * The receiver's injector builds an AzanManager over a PreferenceStorage of this App. The test
 * stores one Asr azan, sends the broadcast to its own package, then polls the shadow AlarmManager,
 * so one stored azan must yield exactly one alarm.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitUntil

// Job 13: when the exact-alarm permission changes, the receiver (registered in the manifest) re-arms the scheduled azans.
@RunWith(RobolectricTestRunner::class)
@Config(application = AlarmPermissionReceiverTest.App::class)
class AlarmPermissionReceiverTest {
    /** The receiver's part of the app's singleton graph: its injector, filled as the generated component fills it. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt's receiver injection takes this object as the injector, so it has to implement
         * AlarmPermissionReceiver_GeneratedInjector; each inject call builds a new AzanManager.
         */
        override fun generatedComponent(): Any = object : AlarmPermissionReceiver_GeneratedInjector {
            override fun inject(alarmPermissionReceiver: AlarmPermissionReceiver) =
                AlarmPermissionReceiver_MembersInjector.injectAzanManager(alarmPermissionReceiver, AzanManager(this@App, PreferenceStorage(this@App)))
        }
    }

    @Test
    fun permissionChangeRearmsTheAzans() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        runBlocking { PreferenceStorage(app).setScheduledAzanList(listOf(Azan(AzanId.Asr, AzanType.Beep, Time(15, 45)))) }

        // setPackage makes the intent explicit, so it reaches the receiver declared in the
        // manifest.
        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(app.packageName))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The receiver may arm the alarm after sendBroadcast returns, so this waits before the
        // count is checked.
        awaitUntil { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
