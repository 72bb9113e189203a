/*
 * Wraps the single language value the user chose, read from or written to JSON under the key
 * "language".
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user's language choice.
 */
public class UserLanguageSettingDTO implements Serializable {

    @SerializedName("language")
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
