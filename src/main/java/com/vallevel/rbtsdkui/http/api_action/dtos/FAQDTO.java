/*
 * Carries the single faq string from a JSON reply, which Gson fills by its key and leaves null
 * when the key is absent.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * FAQ page address.
 */
public class FAQDTO implements Serializable {

    @SerializedName("faq")
    private String faq;

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

}
