package com.vallevel.rbtsdk.dto;

/**
 * Told when the user picks another of the host's numbers.
 */
public interface IMsisdnInfoListener {
    void onMsisdnSelected(MSISDNDetail msisdnDetail);
}
