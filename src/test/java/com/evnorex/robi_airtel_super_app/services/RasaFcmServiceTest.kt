/*
 * Hands a data-only RemoteMessage to a RasaFcmService that Robolectric creates inside the real
 * application. The results are then read from shadows: exactly one posted notification and its
 * title, the intent behind its content PendingIntent, and the WorkManager jobs tagged with
 * SaveNotificationWorker's class name. The message carries a title, description, linkType and
 * link. The link should come back as the "url" extra of the SplashActivity intent.
 */
package com.evnorex.robi_airtel_super_app.services

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.ui.SplashActivity
import com.evnorex.robi_airtel_super_app.work_manager.SaveNotificationWorker
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer

// Job 9: a push with a title and a body is shown as a notification that opens the splash with its link, and is handed
// to the inbox worker. The service is injected from the app's Hilt component.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class RasaFcmServiceTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Touching TestServer.server once before the class's tests makes the shared test
            // server exist before the application needs it.
            TestServer.server
        }
    }

    @Test
    fun aPushIsShownAndSavedToTheInbox() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // setupService creates the service and runs its onCreate, so its injected fields are set
        // before onMessageReceived is called.
        Robolectric.setupService(RasaFcmService::class.java).onMessageReceived(
            RemoteMessage.Builder("robi@fcm.googleapis.com")
                .addData("title", "Bonus").addData("description", "1 GB bonus added")
                .addData("linkType", "in_app").addData("link", "robi://home")
                .build()
        )

        // single() fails on zero notifications and on more than one, so a duplicate post is caught
        // too.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bonus", shadowOf(notification).contentTitle)
        // savedIntent is the Intent wrapped by the PendingIntent, that is, what tapping the
        // notification would launch.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("robi://home", opens.getStringExtra("url"))
        // get() blocks on WorkManager's future; exactly one entry means one enqueued save.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(SaveNotificationWorker::class.java.name).get().size)
    }
}
