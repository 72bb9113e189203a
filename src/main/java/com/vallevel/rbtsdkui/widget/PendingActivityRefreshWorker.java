package com.vallevel.rbtsdkui.widget;

// SKELETON
public class PendingActivityRefreshWorker {
}
