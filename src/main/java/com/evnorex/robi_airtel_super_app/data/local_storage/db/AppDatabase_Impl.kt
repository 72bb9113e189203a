/*
 * Concrete AppDatabase. Each DAO accessor builds its DAO on first call, passing this database, and
 * returns that same instance afterwards. createOpenDelegate supplies AppDatabaseOpenDelegate,
 * which calls back into initInvalidationTracker whenever a connection opens.
 * createInvalidationTracker names the four tables to observe, and no type converters or
 * auto-migrations are declared.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao_Impl
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single DAO
   * per database.
   */
  private val easyPlanDaoLazy: Lazy<EasyPlanDao> = lazy { EasyPlanDao_Impl(this) }

  private val notificationDaoLazy: Lazy<NotificationDao> = lazy { NotificationDao_Impl(this) }

  private val searchQueryDaoLazy: Lazy<SearchQueryDao> = lazy { SearchQueryDao_Impl(this) }

  private val oneTimeConsumedPackDaoLazy: Lazy<OneTimeConsumedPackDao> = lazy { OneTimeConsumedPackDao_Impl(this) }

  /**
   * Lists every DAO with an empty list, meaning none of them needs a type converter class.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val returnsMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    returnsMap.put(EasyPlanDao::class, emptyList())
    returnsMap.put(NotificationDao::class, emptyList())
    returnsMap.put(SearchQueryDao::class, emptyList())
    returnsMap.put(OneTimeConsumedPackDao::class, emptyList())
    return returnsMap
  }

  public override fun easyPlanDao(): EasyPlanDao = easyPlanDaoLazy.value

  public override fun notificationDao(): NotificationDao = notificationDaoLazy.value

  public override fun searchQueryDao(): SearchQueryDao = searchQueryDaoLazy.value

  public override fun oneTimeConsumedPackDao(): OneTimeConsumedPackDao =
      oneTimeConsumedPackDaoLazy.value

  /**
   * The empty maps declare no shadow tables and no views. Change notifications therefore come only
   * from the four named tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "easy_plan_db", "notification_db",
        "SearchQueryEntity", "one_time_consumed_pack")
  }

  /**
   * Each call creates a new delegate tied to this database.
   */
  public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

  /** Lets the open delegate start invalidation tracking on the opened connection. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /** Empties the four app tables. */
  public override fun clearAllTables() {
    // Clears the same four tables that dropAllTables drops, but room_master_table is not touched.
    super.performClear(false, "easy_plan_db", "notification_db", "SearchQueryEntity", "one_time_consumed_pack")
  }

  /**
   * Returns an empty list, matching the empty autoMigrations in AppDatabase.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations = mutableListOf<Migration>()
    return migrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val requiredAutoMigrationSpecs = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return requiredAutoMigrationSpecs
  }

  public companion object {
    /**
     * This constant is 0 and is separate from the schema version 6 set on AppDatabase.
     */
    public const val version: Int = 0
  }
}
