/*
 * Reads and writes key/value rows in the settings cache table through the static helper
 * settingsDatabaseManager, which must be assigned before either method runs. loadSettings returns
 * the first row that matches a key, or an empty-string UserSettings when nothing matches or the
 * query throws. saveSettings inserts only when the key has no row yet, so an existing value is
 * never overwritten. The schema does not make key unique, so this check is what keeps one row per
 * key.
 */
package com.vallevel.rbtsdkui.http.cache.userdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserSettingDBUtilsManager implements IUserSettingDBUtils {

    /**
     * Null until assigned elsewhere; both methods dereference it and throw NullPointerException if
     * it is still unset.
     */
    public static UserSettingsDatabaseManager settingsDatabaseManager = null;

    /**
     * Holds the last handle obtained by saveSettings.
     */
    public SQLiteDatabase database;

    public static UserSettings loadSettings(String key) {
        UserSettings settings = new UserSettings();
        SQLiteDatabase db = settingsDatabaseManager.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + UserSettingConstants.TABLE_USER_SETTINGS_CACHE + " where " + UserSettingConstants.COL_USER_SETTING_KEY + " = ?", new String[]{key});
        try {
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Index 1 is key and index 2 is value, because onCreate puts _id first.
                    String keyNew = cursor.getString(1);
                    String value = cursor.getString(2);
                    settings = new UserSettings(keyNew, value);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.getMessage();
            if (cursor != null)
                cursor.close();
        }
        return settings;
    }


    public final void saveSettings(UserSettings settings) {

        database = settingsDatabaseManager.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(UserSettingConstants.COL_USER_SETTING_KEY, settings.key);
        values.put(UserSettingConstants.COL_USER_SETTING_VALUE, settings.value);

        // The lookup and the insert below both run on this handle, which replaces the writable one
        // fetched above.
        database = settingsDatabaseManager.getReadableDatabase();

        Cursor cursorUpdate = null;
        String query = "Select * from " + UserSettingConstants.TABLE_USER_SETTINGS_CACHE + " where " + UserSettingConstants.COL_USER_SETTING_KEY + " = ?";
        cursorUpdate = database.rawQuery(query, new String[]{settings.key});

        // Only insert when no row exists yet for this key
        if (cursorUpdate != null && cursorUpdate.getCount() <= 0) {

            cursorUpdate.close();
            database.insert(UserSettingConstants.TABLE_USER_SETTINGS_CACHE, null, values);
        } else {

            if (cursorUpdate != null) {
                cursorUpdate.close();
            }
        }
    }
}
