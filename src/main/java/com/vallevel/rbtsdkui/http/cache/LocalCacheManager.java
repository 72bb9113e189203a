/*
 * Lazily created singleton holding the settings database helper. It writes the auth token row of
 * user_settings_cache, and UserSettingsCacheManager checks its dbManager before any settings read.
 */
package com.vallevel.rbtsdkui.http.cache;

import android.content.ContentValues;

import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingDBUtilsManager;

public class LocalCacheManager {
 public static LocalCacheManager instance = null;
 public UserSettingDBUtilsManager dbManager;
 
 public static LocalCacheManager getInstance() {
 if(instance == null) {
 synchronized (LocalCacheManager.class) {
 if (instance == null) {
 instance = new LocalCacheManager();
 }
 }
 }
 return instance;
 }
 
public final void updateAuthToken(String auth_token) {
 
 // A null token is written as a single space.
 if (auth_token == null) auth_token = " ";
 
 if (dbManager != null) {
 dbManager.database = UserSettingDBUtilsManager.settingsDatabaseManager.getWritableDatabase();
 ContentValues values = new ContentValues();
 values.put("key", "user_auth_token_id");
 values.put("value", auth_token);
 // An SQL update only changes an existing row, so if no row has key user_auth_token_id nothing is
 // stored.
 dbManager.database.update("user_settings_cache", values, "key = ?", new String[]{"user_auth_token_id"});
 }
 }

}
