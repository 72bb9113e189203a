package com.vallevel.rbtsdkui.sdkexception;

import android.os.Bundle;

/**
 * Lifecycle of the SDK as the host sees it: started, left, or failed with a code (901: the
 * user/profile could not be loaded, 920: discovery failed).
 */
public interface IRBTSDKEventlistener {
    void onStart(Bundle params);

    void onExitSDK(Bundle params);

    void onFailed(int errorCode, String errorMessage);
}
