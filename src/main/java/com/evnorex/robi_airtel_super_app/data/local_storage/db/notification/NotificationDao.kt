/*
 * Declares the suspend operations on notification_db: listing all notifications or only unexpired
 * ones by date, inserting with replacement, deleting by one id, many ids or all rows, and updating
 * the read flag.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification_db ORDER BY date DESC")
    suspend fun getAllNotifications(): List<NotificationEntity>

    /**
     * expiredAt is compared with the current Unix time in seconds. NULL or 0 means the
     * notification never expires, so a row with expiredAt 1000 is filtered out.
     */
    @Query("SELECT * FROM notification_db WHERE expiredAt IS NULL OR expiredAt = 0 OR expiredAt > CAST(strftime('%s', 'now') AS INTEGER) ORDER BY date DESC")
    suspend fun getActiveNotifications(): List<NotificationEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notification: NotificationEntity)

    @Query("DELETE FROM notification_db WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    @Query("DELETE FROM notification_db WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("UPDATE notification_db SET isRead = :isRead WHERE id = :notificationId")
    suspend fun updateReadStatus(notificationId: Int, isRead: Int)

    @Query("DELETE FROM notification_db")
    suspend fun deleteAll()
}
