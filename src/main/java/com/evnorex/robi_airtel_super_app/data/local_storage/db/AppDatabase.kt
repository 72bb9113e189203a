/*
 * Declares the Room database over four entity tables at schema version 6, with no auto-migrations.
 * It exposes one abstract DAO accessor per table. AppDatabase_Impl supplies those accessors.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.RoomDatabase
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryEntity

/**
 * The version here must equal the 6 passed to AppDatabaseOpenDelegate. Because autoMigrations is
 * empty, any change to an entity's columns needs a hand-written migration or a destructive
 * rebuild.
 */
@StabilityInferred(parameters = 0)
@Database(
    entities = [
        EasyPlanEntity::class,
        NotificationEntity::class,
        SearchQueryEntity::class,
        OneTimeConsumedPackEntity::class,
    ],
    version = 6,
    autoMigrations = [],
)
/**
 * Each accessor returns the DAO bound to this database instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun easyPlanDao(): EasyPlanDao
    abstract fun notificationDao(): NotificationDao
    abstract fun searchQueryDao(): SearchQueryDao
    abstract fun oneTimeConsumedPackDao(): OneTimeConsumedPackDao
}
