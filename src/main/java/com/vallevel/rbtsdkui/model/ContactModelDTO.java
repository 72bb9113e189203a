/*
 * Holds one phone contact as three Gson-mapped strings, filled either through the setters or all
 * at once by the three-argument constructor. It is Serializable, so it can be put into a Bundle or
 * Intent extra.
 */
package com.vallevel.rbtsdkui.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A phone contact: name, number and photo.
 */
public class ContactModelDTO implements Serializable {

    /**
     * Each SerializedName sets the JSON key, so a field can be renamed without changing the JSON
     * format as long as the annotation stays.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("photoURI")
    private String photoURI;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public ContactModelDTO() {
    }
    /**
     * No argument is checked, so null values are stored as given.
     */
    public ContactModelDTO(String name, String mobileNumber, String photoURI) {
        this.name = name;
        this.mobileNumber = mobileNumber;
        this.photoURI = photoURI;
    }
}
