/*
 * Holds one SIM card's codes and identifiers as Gson maps them from JSON keys such as pin1, puk2
 * or sim_card_no. Every field is a String, so values stay exactly as the payload writes them, and
 * nothing here parses or checks them.
 */
package net.solroza.airtelsc.model.pin_puk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PinPukModel {

    public static final int $stable = 8;
    @Expose
    @SerializedName("imsi")
    private String imsi;

    @Expose
    @SerializedName("pin1")
    private String pin1;

    @Expose
    @SerializedName("pin2")
    private String pin2;

    @Expose
    @SerializedName("puk1")
    private String puk1;

    @Expose
    @SerializedName("puk2")
    private String puk2;

    @Expose
    @SerializedName("sim_card_no")
    private String simCardNo;

    @Expose
    @SerializedName("sim_card_type")
    private String simCardType;

    /**
     * Each getter returns null for any key missing from the JSON, since no field has a default
     * value and there is no constructor that sets one.
     */
    public final String getImsi() {
        return this.imsi;
    }

    public final String getPin1() {
        return this.pin1;
    }

    public final String getPin2() {
        return this.pin2;
    }

    public final String getPuk1() {
        return this.puk1;
    }

    public final String getPuk2() {
        return this.puk2;
    }

    public final String getSimCardNo() {
        return this.simCardNo;
    }

    public final String getSimCardType() {
        return this.simCardType;
    }

    public final void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public final void setPin1(String pin1) {
        this.pin1 = pin1;
    }

    public final void setPin2(String pin2) {
        this.pin2 = pin2;
    }

    public final void setPuk1(String puk1) {
        this.puk1 = puk1;
    }

    public final void setPuk2(String puk2) {
        this.puk2 = puk2;
    }

    public final void setSimCardNo(String simCardNo) {
        this.simCardNo = simCardNo;
    }

    public final void setSimCardType(String simCardType) {
        this.simCardType = simCardType;
    }
}
