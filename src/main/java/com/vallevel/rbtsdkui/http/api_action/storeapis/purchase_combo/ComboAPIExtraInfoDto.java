/*
 * Holds the extra fields of a combo purchase body: store id, purchase mode, uds option, otpId and
 * isCocp. All are Strings that Gson writes under their JSON keys.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Extra information of a combo purchase.
 */
public class ComboAPIExtraInfoDto implements Serializable {

    @SerializedName("storeid")
    private String storeid;
    /**
     * The key names mix styles, "purchase_mode" and "uds_option" beside "otpId" and "isCocp", so
     * each annotation must match the server's spelling exactly.
     */
    @SerializedName("purchase_mode")
    private String purchase_mode;
    @SerializedName("uds_option")
    private String udsOption;
    @SerializedName("otpId")
    private String otpId;
    /**
     * isCocp is a String, not a boolean, so whatever text the caller sets is sent as it is.
     */
    @SerializedName("isCocp")
    private String isCocp;

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getPurchase_mode() {
        return purchase_mode;
    }

    public void setPurchase_mode(String purchase_mode) {
        this.purchase_mode = purchase_mode;
    }

    public String getUdsOption() {
        return udsOption;
    }

    public void setUdsOption(String udsOption) {
        this.udsOption = udsOption;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getIsCocp() {
        return isCocp;
    }

    public void setIsCocp(String isCocp) {
        this.isCocp = isCocp;
    }

}
