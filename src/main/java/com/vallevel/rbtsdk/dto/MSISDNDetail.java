package com.vallevel.rbtsdk.dto;

/**
 * A number of the host's user with its kind, for the number picker.
 */
public class MSISDNDetail {

    private String msisdn;
    private MsisdnType msisdnType;

    public MSISDNDetail(String msisdn, MsisdnType msisdnType) {
        this.msisdn = msisdn;
        this.msisdnType = msisdnType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public MsisdnType getMsisdnType() {
        return msisdnType;
    }

    @Override
    public String toString() {
        return msisdn;
    }
}
