/*
 * Sends the azan receiver's fire and cancel actions as broadcasts to this package, then reads the
 * application shadow to check that the first starts AzanService and the second stops it.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 12: the azan alarm's broadcast starts the azan service, and its cancel action stops it.
@RunWith(RobolectricTestRunner::class)
class AzanReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
        // Idling the main looper runs the delivered receiver before the test reads the shadow's
        // started and stopped services.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fireStartsTheAzanServiceAndCancelStopsIt() {
        broadcast("notification.azan.fire")
        assertEquals(AzanService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        broadcast("notification.azan.cancel")
        assertEquals(AzanService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
