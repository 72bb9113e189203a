package com.vallevel.rbtsdk.dto;

/**
 * Billing type of the user's line.
 */
public enum SubcriberType {
    PREPAID,
    POSTPAID
}
