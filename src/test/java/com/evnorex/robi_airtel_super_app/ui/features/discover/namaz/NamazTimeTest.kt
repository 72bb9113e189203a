/*
 * Drives NamazTimeViewModel with a MainRepository proxy that answers only setSettingValue; it
 * records the district passed and returns fixed fajr and isha timings, and every other call
 * returns null. A MainScope coroutine keeps collecting namazTiming for the whole test, and setting
 * districtFlow triggers the fetch. Setting and then cancelling a fajr azan are each checked both
 * on the view model's timing and on Robolectric's shadow AlarmManager. The collector is cancelled
 * in finally, so it does not outlive the test.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.NamazTimingResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanId
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType
import com.evnorex.robi_airtel_super_app.domain.alarm.Time
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.awaitUntil

// Job 100 (prayer times): the district's timings are shown; setting an azan for a prayer schedules an alarm and
// marks the prayer, cancelling it removes both.
@RunWith(RobolectricTestRunner::class)
class NamazTimeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun districtTimingsAndAzanAlarm() {
        val asked = mutableListOf<String?>()
        val main = Proxy.newProxyInstance(MainRepository::class.java.classLoader, arrayOf(MainRepository::class.java)) { _, method, args ->
            if (method.name == "setSettingValue") {
                // args[0] is the district; each call is recorded so the test can check it was
                // asked exactly once.
                asked += args[0] as String?
                NamazTimingResponse(fajr = 1_765_000_000, isha = 1_765_050_000, location = args[0] as String?)
            } else null
        } as MainRepository
        val viewModel = NamazTimeViewModel(main, AzanManager(context, PreferenceStorage(context)))
        // MainScope dispatches on the main looper, which Robolectric runs on the test thread.
        val watcher = MainScope().launch { viewModel.namazTiming.collect {} }
        try {
            viewModel.districtFlow.value = "Dhaka"
            awaitUntil { viewModel.namazTiming.value != null }
            val timing = viewModel.namazTiming.value!!
            assertEquals(listOf<String?>("Dhaka"), asked)
            assertEquals("Dhaka", timing.location)
            // The server gives seconds and the timing holds milliseconds: 1_765_000_000 s becomes
            // 1_765_000_000_000 ms.
            assertEquals(1_765_000_000_000L, timing.fajr.time)

            // The shadow lists the alarms currently set, so the counts below reflect both
            // scheduling and cancelling.
            val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
            // A short fajr azan at 5:00.
            val azan = Azan(AzanId.Fajr, AzanType.Short, Time(5, 0))
            viewModel.setAzan(azan)
            awaitUntil { viewModel.namazTiming.value?.fajr?.azan?.type == AzanType.Short }
            // Once the timing shows the azan, exactly one alarm is set.
            assertEquals(1, alarms.scheduledAlarms.size)
            viewModel.cancelAzan(azan)
            // Cancelling clears the azan from the fajr timing, and the alarm count drops back to
            // zero.
            awaitUntil { viewModel.namazTiming.value?.fajr?.azan == null }
            assertEquals(0, alarms.scheduledAlarms.size)
        } finally {
            watcher.cancel()
        }
    }
}
