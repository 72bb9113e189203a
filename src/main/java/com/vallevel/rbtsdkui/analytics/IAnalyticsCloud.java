package com.vallevel.rbtsdkui.analytics;

// SKELETON
public interface IAnalyticsCloud {
}
