/*
 * Holds the notification list that the screen shows. getAllNotifications reads stored entities
 * through NotificationLocalRepository, orders them newest first, and turns each one into a
 * NotificationUiModel with a display time, an expiry that has not passed, a banner and a link. The
 * mark and remove methods change the repository first and then patch that same list in
 * notifications, so the screen updates without a reload. Each repository call runs in
 * viewModelScope and is cancelled when the ViewModel is cleared. The list stays null until the
 * first load finishes, so a patch made before then leaves it null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.repository.NotificationLocalRepository
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val localRepository: NotificationLocalRepository,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Null means no load has finished yet, which differs from the empty list set after loading
     * nothing or after removeAllNotifications.
     */
    private val mutableNotifications = MutableStateFlow<List<NotificationUiModel>?>(null)
    val notifications = mutableNotifications.asStateFlow()

    /**
     * This only stores the entity, and notifications does not show it until getAllNotifications
     * runs again.
     */
    fun addNewNotification(notificationEntity: NotificationEntity) {
        viewModelScope.launch {
            localRepository.addNotification(notification = notificationEntity)
        }
    }

    fun getAllNotifications() {
        viewModelScope.launch {
            val entities = localRepository.getAllNotifications()
            // Dates are in epoch seconds, so sorting descending puts the newest first. Any
            // linkType string other than in_app and in_app_browser maps to external_browser.
            mutableNotifications.value = entities.sortedByDescending { it.date }.map { entity ->
                val type = when (entity.linkType) {
                    "in_app" -> LinkType.`in_app`
                    "in_app_browser" -> LinkType.`in_app_browser`
                    else -> LinkType.external_browser
                }

                val currentTimeMillis = System.currentTimeMillis()
                // Converts seconds to milliseconds so the value can be compared with
                // System.currentTimeMillis().
                val notificationTimeMillis = entity.date * 1000L

                // Within the last day: relative time; otherwise an absolute date
                val time = if (currentTimeMillis - notificationTimeMillis <= TimeUnit.DAYS.toMillis(1)) {
                    val diffInMillis = System.currentTimeMillis() - notificationTimeMillis
                    val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
                    // The modulo keeps only the part below the next larger unit. For a difference
                    // of 2 h 5 min 30 s, hours is 2, mins is 5 and secs is 30.
                    val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis) % 24
                    val mins = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60
                    val secs = TimeUnit.MILLISECONDS.toSeconds(diffInMillis) % 60

                    // The largest nonzero unit is checked first, so smaller units are ignored once
                    // a larger one applies, and the 2 h 5 min case gives n_hours_ago with 2. A
                    // future date gives a negative difference, which leaves every unit at zero or
                    // below and falls through to just_now.
                    when {
                        days > 0 -> {
                            if (days > 1) {
                                context.getString(R.string.n_days_ago, days)
                            } else {
                                context.getString(R.string.one_day_ago, days)
                            }
                        }

                        hours > 0 -> {
                            if (hours > 1) {
                                context.getString(R.string.n_hours_ago, hours)
                            } else {
                                context.getString(R.string.n_hours_ago, hours)
                            }
                        }

                        mins > 0 -> {
                            if (mins > 1) {
                                context.getString(R.string.n_mins_ago, mins)
                            } else {
                                context.getString(R.string.one_min_ago, mins)
                            }
                        }

                        // A difference of 0 or 1 second, or any negative one, reads as just now.
                        // For 45 s the else branch gives n_secs_ago with 45.
                        secs <= 1 -> context.getString(R.string.just_now, secs)

                        else -> context.getString(R.string.n_secs_ago, secs)
                    }
                } else {
                    // Anything older than one day shows an absolute date and time in the device's
                    // default locale.
                    SimpleDateFormat(
                        "MMM d, yyyy | h:mm a",
                        Locale.getDefault()
                    ).format(Date(notificationTimeMillis))
                }

                // The expiry is compared in seconds. An expiry at or before now becomes null, and
                // so does a missing one.
                val expiredAt =
                    entity.expiredAt?.takeIf { it > System.currentTimeMillis() / 1000L }

                NotificationUiModel(
                    id = entity.id,
                    title = entity.title,
                    description = entity.description,
                    date = time,
                    isRead = entity.isRead,
                    expiredAt = expiredAt,
                    banner = entity.image?.let {
                        // The single stored image string fills all four size and theme variants.
                        Images(
                            small = it,
                            large = it,
                            smallDark = it,
                            largeDark = it
                        )
                    },
                    actionButtonText = entity.buttonText,
                    link = entity.link?.let {
                        // Without a stored link the model gets no Link, even though type was
                        // computed.
                        Link(
                            type = type,
                            url = it
                        )
                    }
                )
            }
        }
    }

    fun markNotificationAs(id: Int, isRead: Int) {
        viewModelScope.launch {
            // The in-memory list is patched only after this repository call returns.
            localRepository.markNotificationAs(notificationId = id, isRead = isRead)

            mutableNotifications.value = mutableNotifications.value?.map {
                if (it.id == id) {
                    it.copy(isRead = isRead)
                } else {
                    it
                }
            }
        }
    }

    /** Marks every unread notification of the loaded list as read. */
    fun markAsAllRead() {
        // Starts one coroutine per unread item through markNotificationAs. Each one writes and
        // patches on its own, so they can finish in any order.
        mutableNotifications.value?.filter { it.isRead == 0 }?.forEach { markNotificationAs(it.id, 1) }
    }

    fun removeNotification(id: Int) {
        viewModelScope.launch {
            localRepository.deleteNotificationById(notificationId = id)

            // Only entries with a matching id are dropped, and an id that is not in the list
            // leaves it unchanged.
            mutableNotifications.value =
                mutableNotifications.value?.filterNot { it.id == id }
        }
    }

    fun removeAllNotifications() {
        viewModelScope.launch {
            localRepository.deleteAllNotifications()
            // Sets an empty list rather than null, so the screen sees a loaded but empty state.
            mutableNotifications.value = emptyList()
        }
    }
}
