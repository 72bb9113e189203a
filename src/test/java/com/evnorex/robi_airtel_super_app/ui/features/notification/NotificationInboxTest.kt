/*
 * Stores two notifications in an in-memory Room database and shows NotificationScreen over a
 * NotificationViewModel reading that store. It checks the listing order, then taps "mark all as
 * read". The test reads the repository directly to confirm the tap changed stored rows. It then
 * builds a second view model on the same store to show the read state holds for a fresh screen.
 * Each test instance builds its own database, and the @After method closes it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.db.AppDatabase
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// The notification inbox (NotificationScreen): it lists the stored notifications newest first, and
// "mark all as read" marks every unread one read in the store, so a fresh screen shows them read.
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets Room accept queries on the main thread, which it otherwise
     * refuses.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The view models below and the direct checks share this repository, so they all read the same
     * rows.
     */
    private val repository = NotificationLocalRepositoryImpl(Dispatchers.IO, database.notificationDao())

    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    @After
    fun close() = database.close()

    /**
     * All notifications start unread (isRead = 0); the checks below treat 1 as read. Only the
     * title and date differ between them.
     */
    private fun notification(title: String, date: Long) = NotificationEntity(
        id = 0, title = title, description = "details", date = date, isRead = 0,
        expiredAt = null, buttonText = "", linkType = null, link = null, image = null,
    )

    @Test
    fun markAllAsReadIsStored() {
        runBlocking {
            // "Newer" gets the larger date, 100 more than "Older", and is inserted second. The
            // order check below expects it first.
            repository.addNotification(notification("Older", 1_765_000_000))
            repository.addNotification(notification("Newer", 1_765_000_100))
        }
        val viewModel = NotificationViewModel(repository, context)
        // The top bar takes ThemeViewModel from the activity (in the app Hilt's factory makes it): this activity holds one.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        compose.setContent {
            CompositionLocalProvider(LocalRootNavHostController provides rememberNavController()) {
                NotificationScreen(viewModel)
            }
        }
        // Loading is asynchronous, so the test waits until both rows have reached the model before
        // checking their order.
        awaitUntil { viewModel.notifications.value?.size == 2 }
        assertEquals(listOf("Newer", "Older"), viewModel.notifications.value?.map { it.title })

        compose.onNodeWithText(context.getString(R.string.mark_as_all_as_read)).performClick()
        // The check reads the store itself rather than the screen. runBlocking runs the suspend
        // read inside each poll.
        awaitUntil { runBlocking { repository.getAllNotifications() }.all { it.isRead == 1 } }
        val again = NotificationViewModel(repository, context)
        // The fresh model is asked to load explicitly, so its list comes from the store as it now
        // is.
        again.getAllNotifications()
        awaitUntil { again.notifications.value?.all { it.isRead == 1 } == true }
    }
}
