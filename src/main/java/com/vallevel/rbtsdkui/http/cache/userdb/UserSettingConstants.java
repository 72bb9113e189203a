/*
 * Table and column names shared by table creation in UserSettingsDatabaseManager and the queries
 * in UserSettingDBUtilsManager.
 */
package com.vallevel.rbtsdkui.http.cache.userdb;

public class UserSettingConstants {

    public static final String TABLE_USER_SETTINGS_CACHE = "user_settings_cache";
    public static final String COL_USER_SETTING_CACHE_ID = "_id";
    /**
     * Column order is _id, key, value, which the positional cursor reads depend on.
     */
    public static final String COL_USER_SETTING_KEY = "key";
    public static final String COL_USER_SETTING_VALUE = "value";

}
