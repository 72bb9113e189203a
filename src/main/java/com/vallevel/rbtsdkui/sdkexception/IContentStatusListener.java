/*
 * Reports success, or a failure with a numeric code and a message.
 */
package com.vallevel.rbtsdkui.sdkexception;

/**
 * Outcome of RbtSdkClient.openPrebuy.
 */
public interface IContentStatusListener {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
