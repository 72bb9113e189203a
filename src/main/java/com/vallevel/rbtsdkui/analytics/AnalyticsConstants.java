package com.vallevel.rbtsdkui.analytics;

/**
 * Values the analytics events compare against.
 */
public class AnalyticsConstants {
    public static final String SUCCESS = "success";
    public static final String UP_UPV_SUSPENDED_KEY = "SUSPENDED";
}
