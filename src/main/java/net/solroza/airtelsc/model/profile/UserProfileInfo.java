/*
 * Gson model of a subscriber profile: contact data, avatar, number type, counters and a nested
 * _embedded block with feedback features and social accounts. Fields are filled by Gson through
 * reflection or by the setters, with no checks, so every reference field may be null.
 */
package net.solroza.airtelsc.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserProfileInfo {

    public static final int $stable = 8;
    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Date of birth is kept as the raw string from the dob key; nothing in this class parses it.
     */
    @Expose
    @SerializedName("dob")
    private String dateOfBirth;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The "_embedded" key maps onto the profile package's Embedded, not onto the quick_recharge or
     * tower_location classes that share the name.
     */
    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    @Expose
    @SerializedName("avatar")
    private String image;

    /**
     * Boxed Integer, so a missing key gives null, and unboxing it into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("max_number_of_secondary_account")
    private Integer maxSecondaryAccountNumber;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("msisdn_type")
    private String msisdnType;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Primitive boolean, unlike the boxed fields: a missing new_user key leaves it false, so an
     * absent key and an explicit false can't be told apart.
     */
    @Expose
    @SerializedName("new_user")
    private boolean isNewUser;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    /**
     * Held as a String even though it names a count; callers must parse it and handle null or
     * non-numeric text.
     */
    @Expose
    @SerializedName("number_of_unread_notification")
    private String numberOfUnreadNotification;

    public final String getAddress() {
        return this.address;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Embedded getEmbedded() {
        return this.embedded;
    }

    public final String getImage() {
        return this.image;
    }

    public final Integer getMaxSecondaryAccountNumber() {
        return this.maxSecondaryAccountNumber;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final String getMsisdnType() {
        return this.msisdnType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getNumberOfUnreadNotification() {
        return this.numberOfUnreadNotification;
    }

    /**
     * The accessor pair is isNewUser and setNewUser, following the JavaBean pattern for boolean
     * properties.
     */
    public final boolean isNewUser() {
        return this.isNewUser;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setEmail(String email) {
        this.email = email;
    }


    public final void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMaxSecondaryAccountNumber(Integer maxSecondaryAccountNumber) {
        this.maxSecondaryAccountNumber = maxSecondaryAccountNumber;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setMsisdnType(String msisdnType) {
        this.msisdnType = msisdnType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setNumberOfUnreadNotification(String numberOfUnreadNotification) {
        this.numberOfUnreadNotification = numberOfUnreadNotification;
    }
}
