/*
 * Describes one row of notification_db. An id of 0 on insert lets SQLite generate the id,
 * expiredAt of NULL or 0 means no expiry, and linkType, link and image may be NULL.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.notification

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@StabilityInferred(parameters = 0)
@Entity(tableName = "notification_db")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String,
    val description: String,
    val date: Long,
    val isRead: Int,
    val expiredAt: Long?,
    val buttonText: String,
    val linkType: String?,
    val link: String?,
    val image: String?
)
