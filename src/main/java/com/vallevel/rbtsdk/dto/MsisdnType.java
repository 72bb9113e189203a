package com.vallevel.rbtsdk.dto;

/**
 * Kind of the number the host passes to the SDK.
 */
public enum MsisdnType {
    PRIMARY,
    SECONDARY
}
