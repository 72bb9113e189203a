package com.vallevel.rbtsdkui.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * ISRC codes with the content id (code) each one maps to.
 */
public class IsrcContentModel implements Serializable {

    @SerializedName("contents")
    private List<Content> contents;

    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    /** One ISRC and its content id (null when unknown). */
    public static class Content implements Serializable {
        @SerializedName("isrc")
        private String isrc;
        @SerializedName("code")
        private String code;

        public String getIsrc() {
            return isrc;
        }

        public void setIsrc(String isrc) {
            this.isrc = isrc;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

    }

}
