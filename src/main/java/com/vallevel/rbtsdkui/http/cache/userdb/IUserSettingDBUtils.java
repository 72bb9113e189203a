/*
 * Declares no members; UserSettingDBUtilsManager implements it.
 */
package com.vallevel.rbtsdkui.http.cache.userdb;

public interface IUserSettingDBUtils {
}
