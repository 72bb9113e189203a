/*
 * Holds one tune in eleven Gson-mapped fields with plain getters and setters and no checks, so any
 * field is null when the source JSON lacks its key. It is Serializable, so it can be put into a
 * Bundle or Intent extra.
 */
package com.vallevel.rbtsdkui.sdkexception;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * A tune as the SDK hands it to the host (getContentList, deep links).
 */
public class ContentDTO implements Serializable {

    @SerializedName("contentID")
    private String contentID;
    @SerializedName("contentType")
    private String contentType;
    /**
     * Gson maps this enum by constant name unless the enum declares its own SerializedName values;
     * a string that matches no constant becomes null instead of throwing.
     */
    @SerializedName("subType")
    private APIRequestParameters.EModeSubType subType;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("album")
    private String album;
    @SerializedName("artist")
    private String artist;
    @SerializedName("contentLanguage")
    private String contentLanguage;
    @SerializedName("imageURL")
    private String imageURL;
    @SerializedName("previewStreamURL")
    private String previewStreamURL;
    /**
     * Kept as a string, so the count is shown as given and is never parsed or formatted here.
     */
    @SerializedName("displayDownloadCount")
    private String displayDownloadCount;

    public String getContentID() {
        return contentID;
    }

    /**
     * Setters store values as given; with Gson's default settings a null field is left out of the
     * JSON when it is serialized.
     */
    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public APIRequestParameters.EModeSubType getSubType() {
        return subType;
    }

    public void setSubType(APIRequestParameters.EModeSubType subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getPreviewStreamURL() {
        return previewStreamURL;
    }

    public void setPreviewStreamURL(String previewStreamURL) {
        this.previewStreamURL = previewStreamURL;
    }

    public String getDisplayDownloadCount() {
        return displayDownloadCount;
    }

    public void setDisplayDownloadCount(String displayDownloadCount) {
        this.displayDownloadCount = displayDownloadCount;
    }

}
