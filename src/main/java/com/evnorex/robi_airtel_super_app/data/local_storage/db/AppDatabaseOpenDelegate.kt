/*
 * Defines the schema contract Room checks when opening the database at version 6. createAllTables
 * builds the four app tables, the unique title index and the room_master_table identity row.
 * onValidateSchema compares each table's live structure against the expected columns, key
 * positions, nullability and indices. The delegate keeps the AppDatabase_Impl that created it, and
 * onOpen hands that object each opened connection to start invalidation tracking. The column
 * definitions in onValidateSchema and the DDL in createAllTables describe the same tables, so a
 * change to one needs the same change in the other.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The first hash is the same string that createAllTables() writes into room_master_table. Change both together
 * or the stored identity will no longer match.
 */
class AppDatabaseOpenDelegate(
  val database: AppDatabase_Impl,
) : RoomOpenDelegate(6, "86cf4c48678989db6aad1daa995bc180", "3a1232c313f99ef06728aabe4a7d6cf9") {
  /**
   * Checks the tables one at a time in a fixed order: easy_plan_db, notification_db,
   * SearchQueryEntity, one_time_consumed_pack. It returns at the first mismatch, so a broken later
   * table is reported only after the earlier ones match.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsEasyPlanDb = mutableMapOf<String, TableInfo.Column>()
    // The fourth argument is the primary key position. Here 1 marks id as the only key column, and
    // it is typed REAL. The type must stay identical to the CREATE statement in createAllTables().
    _columnsEasyPlanDb.put("id", Column("id", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // Arguments after the type: true means NOT NULL, 0 means not part of the primary key, and null
    // means no default value is expected.
    _columnsEasyPlanDb.put("validity", Column("validity", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEasyPlanDb.put("internet", Column("internet", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsEasyPlanDb.put("voice", Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEasyPlanDb.put("sms", Column("sms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // price and gift are the only REAL columns besides the key. Changing either one to INTEGER in
    // the entity would fail this check.
    _columnsEasyPlanDb.put("price", Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEasyPlanDb.put("gift", Column("gift", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsEasyPlanDb.put("unlimited", Column("unlimited", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // The expected sets of foreign keys and indices are empty, so this table is described with no
    // foreign keys and no indices.
    val _foreignKeysEasyPlanDb = mutableSetOf<ForeignKey>()
    val _indicesEasyPlanDb = mutableSetOf<Index>()
    val _infoEasyPlanDb = TableInfo("easy_plan_db", _columnsEasyPlanDb, _foreignKeysEasyPlanDb,
        _indicesEasyPlanDb)
    // Reads the table's actual columns, foreign keys and indices from the open connection for
    // comparison.
    val _existingEasyPlanDb = read(connection, "easy_plan_db")
    if (!_infoEasyPlanDb.equals(_existingEasyPlanDb)) {
      // The message names the table and its entity class, then prints the expected and found
      // descriptions one after the other.
      return RoomOpenDelegate.ValidationResult(false,
          """
              |easy_plan_db(com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity).
              | Expected:
              |""".trimMargin() + _infoEasyPlanDb + """
              |
              | Found:
              |""".trimMargin() + _existingEasyPlanDb)
    }
    val _columnsNotificationDb = mutableMapOf<String, TableInfo.Column>()
    // Key position 1 on an INTEGER id matches the AUTOINCREMENT primary key in the CREATE
    // statement.
    _columnsNotificationDb.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("description", Column("description", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("date", Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("isRead", Column("isRead", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // Passing false makes expiredAt nullable, like linkType, link and image below. The DDL
    // likewise omits NOT NULL for these columns.
    _columnsNotificationDb.put("expiredAt", Column("expiredAt", "INTEGER", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    // buttonText is required even though the link fields after it are optional.
    _columnsNotificationDb.put("buttonText", Column("buttonText", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("linkType", Column("linkType", "TEXT", false, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("link", Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsNotificationDb.put("image", Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysNotificationDb = mutableSetOf<ForeignKey>()
    val _indicesNotificationDb = mutableSetOf<Index>()
    val _infoNotificationDb = TableInfo("notification_db", _columnsNotificationDb,
        _foreignKeysNotificationDb, _indicesNotificationDb)
    val _existingNotificationDb = read(connection, "notification_db")
    if (!_infoNotificationDb.equals(_existingNotificationDb)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |notification_db(com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationDb + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationDb)
    }
    val _columnsSearchQueryEntity = mutableMapOf<String, TableInfo.Column>()
    _columnsSearchQueryEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSearchQueryEntity.put("title", Column("title", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSearchQueryEntity.put("isPackType", Column("isPackType", "INTEGER", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsSearchQueryEntity.put("searchable", Column("searchable", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysSearchQueryEntity = mutableSetOf<ForeignKey>()
    val _indicesSearchQueryEntity = mutableSetOf<Index>()
    // This is a unique, ascending index on title. SQLite rejects a second row with the same title
    // unless the insert names a conflict policy.
    _indicesSearchQueryEntity.add(Index("index_SearchQueryEntity_title", true, listOf("title"),
        listOf("ASC")))
    val _infoSearchQueryEntity = TableInfo("SearchQueryEntity", _columnsSearchQueryEntity,
        _foreignKeysSearchQueryEntity, _indicesSearchQueryEntity)
    val _existingSearchQueryEntity = read(connection, "SearchQueryEntity")
    if (!_infoSearchQueryEntity.equals(_existingSearchQueryEntity)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |SearchQueryEntity(com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryEntity).
              | Expected:
              |""".trimMargin() + _infoSearchQueryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSearchQueryEntity)
    }
    val _columnsOneTimeConsumedPack = mutableMapOf<String, TableInfo.Column>()
    // packID alone is the key, so the table holds at most one row per packID whatever the msisdn.
    _columnsOneTimeConsumedPack.put("packID", Column("packID", "INTEGER", true, 1, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsOneTimeConsumedPack.put("msisdn", Column("msisdn", "TEXT", true, 0, null,
        TableInfo.CREATED_FROM_ENTITY))
    _columnsOneTimeConsumedPack.put("purchaseTimestamp", Column("purchaseTimestamp", "INTEGER",
        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysOneTimeConsumedPack = mutableSetOf<ForeignKey>()
    val _indicesOneTimeConsumedPack = mutableSetOf<Index>()
    val _infoOneTimeConsumedPack = TableInfo("one_time_consumed_pack", _columnsOneTimeConsumedPack,
        _foreignKeysOneTimeConsumedPack, _indicesOneTimeConsumedPack)
    val _existingOneTimeConsumedPack = read(connection, "one_time_consumed_pack")
    if (!_infoOneTimeConsumedPack.equals(_existingOneTimeConsumedPack)) {
      return RoomOpenDelegate.ValidationResult(false,
          """
              |one_time_consumed_pack(com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity).
              | Expected:
              |""".trimMargin() + _infoOneTimeConsumedPack + """
              |
              | Found:
              |""".trimMargin() + _existingOneTimeConsumedPack)
    }
    // This line is reached only when all four tables matched.
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Runs before any migration step and removes the sync triggers Room installs for FTS tables.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Nothing is done after a migration.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Every statement uses IF NOT EXISTS, so running this over existing tables leaves them and their
   * rows untouched. The DDL here must agree column by column with onValidateSchema().
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // The key is the REAL id, with no AUTOINCREMENT, so callers supply the id themselves.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `easy_plan_db` (`id` REAL NOT NULL, `validity` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `sms` INTEGER NOT NULL, `price` REAL NOT NULL, `gift` REAL NOT NULL, `unlimited` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // The AUTOINCREMENT id lets SQLite assign ids that are never reused.
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `notification_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `date` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `expiredAt` INTEGER, `buttonText` TEXT NOT NULL, `linkType` TEXT, `link` TEXT, `image` TEXT)")
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `SearchQueryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `isPackType` INTEGER NOT NULL, `searchable` TEXT NOT NULL)")
    // This statement must run after the SearchQueryEntity table exists, because the index refers
    // to it.
    connection.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchQueryEntity_title` ON `SearchQueryEntity` (`title`)")
    connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `one_time_consumed_pack` (`packID` INTEGER NOT NULL, `msisdn` TEXT NOT NULL, `purchaseTimestamp` INTEGER NOT NULL, PRIMARY KEY(`packID`))")
    // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row, so
    // running this again leaves exactly one identity row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86cf4c48678989db6aad1daa995bc180')")
  }

  /**
   * Drops only the four app tables and leaves room_master_table in place. IF EXISTS lets the call
   * succeed when a table is already gone.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `easy_plan_db`")
    connection.execSQL("DROP TABLE IF EXISTS `notification_db`")
    connection.execSQL("DROP TABLE IF EXISTS `SearchQueryEntity`")
    connection.execSQL("DROP TABLE IF EXISTS `one_time_consumed_pack`")
  }

  /**
   * No seed data or extra setup runs when the database is first created.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Starts change tracking on this connection, so queries observing the four tables are told
    // when they change.
    database.initInvalidationTracker(connection)
  }
}
