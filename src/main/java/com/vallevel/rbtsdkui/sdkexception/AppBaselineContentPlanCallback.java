package com.vallevel.rbtsdkui.sdkexception;

/**
 * Answer of a content-with-plans request: the content, a failure message, or the reason the user
 * may not buy it.
 */
public interface AppBaselineContentPlanCallback<T> {
    void success(T content);

    void failure(String message);

    void blocked(String message);
}
