/*
 * Covers the push inbox kept in NotificationDatabase and keyed by the user msisdn that
 * PreferenceManager holds. The @Before method sets that user for every test. inbox() reads the
 * database's LiveData through a forever-observer, idling the main looper until a value is
 * delivered. The push tests call onMessageReceived on services started by Robolectric. The last
 * test reads posted notifications from the shadow NotificationManager.
 */
package net.solroza.airtelsc

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.notification.AirtelMessagingService
import net.solroza.airtelsc.notification.FcmService
import net.solroza.airtelsc.ui.notification.NotificationListActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import notificationdata.NotificationDatabase
import notificationdata.NotificationEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.awaitUntil

// The legacy push inbox: J78 stores data pushes per user, J73 lists and deletes them.
@RunWith(RobolectricTestRunner::class)
class LegacyNotificationsTest {
    /**
     * Read through a getter so each access returns the context of the current test's application.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val user = "8801812345611"

    @Before
    fun signIn() {
        AppManager.init(context)
        // Pushes are stored under this msisdn, and the inbox reads rows for it.
        PreferenceManager.setUserMsisdn(user)
        GlobalVariable.isInitialized = false
    }

    private fun inbox(): List<NotificationEntity> {
        val rows = NotificationDatabase(context).getNotificationsByUserId(user)
        var value: List<NotificationEntity>? = null
        rows.observeForever { value = it }
        // The LiveData delivers only when the main looper runs, so each poll idles it first.
        awaitUntil { ShadowLooper.idleMainLooper(); value != null }
        return value!!
    }

    /** J78: a data push is kept in the signed-in user's inbox, newest first, at most 8 per user. */
    @Test
    fun dataPushesAreKeptInTheUsersInbox() {
        val service = Robolectric.setupService(FcmService::class.java)
        // Nine pushes, so the size assertion holds only while LIMIT is at most nine, with the
        // oldest beyond it dropped.
        for (i in 1..9) {
            service.onMessageReceived(
                RemoteMessage.Builder("app@fcm.example").addData("title", "Offer $i").addData("body", "1 GB for 9 Tk")
                    .addData("pageNavigate", "offers").build()
            )
        }

        val rows = inbox()
        assertEquals(NotificationDatabase.LIMIT, rows.size)
        // "Offer 9" was sent last, so newest-first ordering puts it at index 0.
        assertEquals("Offer 9", rows.first().title)
        assertEquals("offers", rows.first().pageNavigate)
    }

    /** J73: the inbox lists the user's notifications; the bin icon deletes one. */
    @Test
    fun inboxListsAndDeletesNotifications() {
        val db = NotificationDatabase(context)
        db.insert(NotificationEntity(user, "Bill paid", "Thanks", "", 1_000L, false, "", "", "", ""))
        db.insert(NotificationEntity(user, "New pack", "Try it", "", 2_000L, false, "", "", "", ""))
        // This row has the latest time but belongs to another msisdn. The count of 2 shows it is
        // filtered out.
        db.insert(NotificationEntity("8801812345699", "Someone else's", "", "", 3_000L, false, "", "", "", ""))
        val screen = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)

        awaitUntil { ShadowLooper.idleMainLooper(); list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Newest first, position 0 is "New pack" (2000 > 1000), so "Bill paid" is the row left.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivNotificationDelete).performClick()

        awaitUntil { ShadowLooper.idleMainLooper(); list.adapter?.itemCount == 1 }
        assertEquals(listOf("Bill paid"), inbox().map { it.title })
    }

    /** A push with only a notification payload is shown once, with no empty notification after it. */
    @Test
    fun aNotificationPushIsShownOnce() {
        // Granted so the service may post notifications where the platform requires this
        // permission.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(AirtelMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // Firebase's bundle keys for a notification payload: the enable flag, the title and
            // the body, with no data entries.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Bill due"); putString("gcm.n.body", "Pay by Friday")
        }))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // A list of exactly one title rules out a second, empty notification, which would add
        // another entry.
        assertEquals(listOf("Bill due"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() })
    }
}
