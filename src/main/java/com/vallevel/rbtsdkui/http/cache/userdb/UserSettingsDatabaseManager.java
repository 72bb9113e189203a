/*
 * Defines the settings cache schema as an SQLiteOpenHelper. onCreate builds a create-table
 * statement with an auto-incrementing _id, a required text key and a nullable text value.
 * onUpgrade only reruns onCreate, and because the statement uses IF NOT EXISTS, an existing table
 * and its rows are kept with no schema change applied.
 */
package com.vallevel.rbtsdkui.http.cache.userdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.logging.Logger;

public class UserSettingsDatabaseManager extends SQLiteOpenHelper {
    private static final Logger LOG = Logger.getLogger(UserSettingsDatabaseManager.class.getName());
    /**
     * Declared here but never assigned in this class.
     */
    public static UserSettingsDatabaseManager instance = null;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String TABLE_USER_SETTINGS_CACHE = UserSettingConstants.TABLE_USER_SETTINGS_CACHE;
        String COL_USER_SETTING_CACHE_ID = UserSettingConstants.COL_USER_SETTING_CACHE_ID;
        String COL_USER_SETTING_KEY = UserSettingConstants.COL_USER_SETTING_KEY;
        String COL_USER_SETTING_VALUE = UserSettingConstants.COL_USER_SETTING_VALUE;

        String SQL_CLAUSE_BEGIN_TABLE = "create table IF NOT EXISTS ";
        String SQL_CLAUSE_COL_NUM_FIELD = " integer";
        String SQL_CLAUSE_PRI_KEY_AUTO = " primary key autoincrement";
        String SQL_CLAUSE_NOT_NULL = " not null";
        String SQL_CLAUSE_COL_TXT_FIELD = " text";
        StringBuilder createTableCacheSettings = new StringBuilder();
        // The full statement reads: create table IF NOT EXISTS user_settings_cache(_id integer
        // primary key autoincrement, key text not null, value text).
        createTableCacheSettings.append(SQL_CLAUSE_BEGIN_TABLE).append(TABLE_USER_SETTINGS_CACHE).append("(");
        createTableCacheSettings.append(COL_USER_SETTING_CACHE_ID).append(SQL_CLAUSE_COL_NUM_FIELD).append(SQL_CLAUSE_PRI_KEY_AUTO).append(", ");
        createTableCacheSettings.append(COL_USER_SETTING_KEY).append(SQL_CLAUSE_COL_TXT_FIELD).append(SQL_CLAUSE_NOT_NULL).append(", ");
        createTableCacheSettings.append(COL_USER_SETTING_VALUE).append(SQL_CLAUSE_COL_TXT_FIELD).append(")");
        db.execSQL(createTableCacheSettings.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }


    /**
     * Passes all arguments to SQLiteOpenHelper, which opens the database lazily on first use and
     * then calls onCreate or onUpgrade depending on the stored version.
     */
    public UserSettingsDatabaseManager(Context contect, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(contect, name, factory, version);
    }
}
