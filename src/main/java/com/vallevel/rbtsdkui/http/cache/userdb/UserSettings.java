/*
 * Immutable key/value pair for one cached setting. The no-argument form holds empty strings, which
 * loadSettings returns when no row matches.
 */
package com.vallevel.rbtsdkui.http.cache.userdb;

import com.vallevel.rbtsdkui.activities.StringBuilderUtil;

public class UserSettings {

    public final String key;
    public final String value;

    @Override
    public final String toString() {
        return StringBuilderUtil.createStringBuilder(" Key ").append(key).append(" value ").append(value).toString();
    }

    public UserSettings(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public UserSettings() {
        key = "";
        value = "";
    }

}
