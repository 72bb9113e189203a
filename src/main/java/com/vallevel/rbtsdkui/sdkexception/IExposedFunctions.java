package com.vallevel.rbtsdkui.sdkexception;

/**
 * What the SDK client offers besides its screens.
 */
public interface IExposedFunctions {
    void getContentList(SDKConstants.ETYPE type, String param, IContentResponseHandler handler);
}
