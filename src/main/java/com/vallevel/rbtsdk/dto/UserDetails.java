/*
 * Holds one subscriber's account details as a Serializable bean with public fields, so it can be
 * filled directly or through setters and passed along in serialized form. Most string getters turn
 * a null or empty field into a default value, while the customer id, subscriber type and MSISDN
 * list come back exactly as stored. Clearing the blacklist flag through its setter also writes a
 * shared preference.
 */
package com.vallevel.rbtsdk.dto;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetails implements Serializable {

    public String userName;
    public String circle;
    public String balance;
    public String customerId;
    public String customer_type;
    public String userType;
    public String account_code;
    public String operatorName;
    public String segment;
    public String isMigrated;

    /**
     * Defaults to false; only setIsBlacklisted(false) also touches the stored preference, so
     * assigning this public field directly skips that write.
     */
    public boolean isBlacklisted = false;

    public SubcriberType subscriberType;
    public ArrayList<MSISDNDetail> msisdnDetail;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so callers get "" rather
     * than null here and in the matching getters below; reading the public field directly bypasses
     * this default.
     */
    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public String getIsMigrated() {
        return TextUtils.isEmpty(isMigrated) ? "" : isMigrated;
    }

    public void setIsMigrated(String isMigrated) {
        this.isMigrated = isMigrated;
    }

    public String getCircle() {
        return TextUtils.isEmpty(circle) ? "" : circle;
    }

    public String getAccountCode() {
        return TextUtils.isEmpty(account_code) ? "" : account_code;
    }

    /**
     * Unlike the other string getters, a missing balance reads as "0.00": null or "" both give
     * "0.00", while "12.5" is returned unchanged.
     */
    public String getBalance() {
        return TextUtils.isEmpty(balance) ? "0.00" : balance;
    }

    public String getSegment() {
        return TextUtils.isEmpty(segment) ? "" : segment;
    }

    public String getUserType() {
        return TextUtils.isEmpty(userType) ? "" : userType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return TextUtils.isEmpty(operatorName) ? "" : operatorName;
    }

    public void setAccountCode(String account_code) {
        this.account_code = account_code;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCustomerType() {
        return TextUtils.isEmpty(customer_type) ? "" : customer_type;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }


    public void setCustomerType(String customer_type) {
        this.customer_type = customer_type;
    }

    public SubcriberType getSubscriberType() {
        return subscriberType;
    }

    public void setSubscriberType(SubcriberType subscriberType) {
        this.subscriberType = subscriberType;
    }

    /**
     * Returns the stored value with no default, so this is null until a customer id is set.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public ArrayList<MSISDNDetail> getMsisdnDetail() {
        return msisdnDetail;
    }

    public void setMsisdnDetail(ArrayList<MSISDNDetail> msisdnDetail) {
        this.msisdnDetail = msisdnDetail;
    }

    public boolean getIsBlacklisted() {
        return isBlacklisted;
    }

    /**
     * Only the false case is persisted: passing false stores false under the "blacklisted"
     * preference key through SharedPrefProviderKt, while passing true changes the field alone.
     */
    public void setIsBlacklisted(boolean blacklisted) {
        this.isBlacklisted = blacklisted;

        if (!blacklisted) {
            SharedPrefProviderKt.INSTANCE.putBoolean("blacklisted", false);
        }
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

}
