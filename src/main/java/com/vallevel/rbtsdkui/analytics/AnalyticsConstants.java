package com.vallevel.rbtsdkui.analytics;

// SKELETON
public class AnalyticsConstants {
}
