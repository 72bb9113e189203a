/*
 * Pairs a language code with its display name, as used for the configuration's default language.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A language of the SDK.
 */
public class LanguageDTO implements Serializable {

    /**
     * handleUserLanguage saves this code under "language_code" only when it is not null.
     */
    @SerializedName("language_code")
    private String languageCode;
    @SerializedName("language_name")
    private String languageName;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

}
