package com.vallevel.rbtsdkui.sdkexception;

import java.util.ArrayList;

/**
 * Answer of the ISRC check: the supported content ids, or a code and message.
 */
public interface IContentIdSupportlistener {
    void onResponseSuccess(ArrayList<String> contentIds);

    void onResponseError(int errorCode, String errorMessage);
}
