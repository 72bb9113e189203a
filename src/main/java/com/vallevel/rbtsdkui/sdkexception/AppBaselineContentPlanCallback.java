package com.vallevel.rbtsdkui.sdkexception;

// SKELETON
public interface AppBaselineContentPlanCallback {
}
