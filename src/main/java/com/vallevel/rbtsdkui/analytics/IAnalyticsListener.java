package com.vallevel.rbtsdkui.analytics;

import android.os.Bundle;

/**
 * The host's analytics sink: every SDK event, and topic subscriptions.
 */
public interface IAnalyticsListener {
    void onEvent(String eventName, Bundle params);

    void onTopicSubscribe(String topic, boolean subscribe);
}
