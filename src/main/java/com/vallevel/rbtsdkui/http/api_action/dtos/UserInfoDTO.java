/*
 * Carries the signed-in user's id, operator name and number as Gson reads them from JSON, with one
 * getter and setter per field.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user.
 */
public class UserInfoDTO implements Serializable {

    @SerializedName("id")
    private String id;
    /**
     * The underscore in the field name is kept in its accessors, so callers use getOperator_name
     * and setOperator_name.
     */
    @SerializedName("operator_name")
    private String operator_name;
    /**
     * Kept as text, so any leading zero or prefix in the sent value survives unchanged.
     */
    @SerializedName("msisdn")
    private String msisdn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

}
