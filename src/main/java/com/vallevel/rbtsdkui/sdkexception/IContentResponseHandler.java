package com.vallevel.rbtsdkui.sdkexception;

/**
 * Answer of RbtSdkClient.getContentList: an ArrayList of ContentDTO, or a message and code
 * (902: the request failed or a parameter was missing).
 */
public interface IContentResponseHandler {
    void onResponseSuccess(Object data);

    void onResponseError(String message, int errorCode);
}
