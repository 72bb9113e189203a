/*
 * Carries the terms string from key terms, which is null when the reply lacks that key.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Terms and conditions page address.
 */
public class TnCDTO implements Serializable {

    @SerializedName("terms")
    private String terms;

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

}
