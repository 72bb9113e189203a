package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

/**
 * This helper class will be used to take the decision based on http module scenarios
 */
public final class HttpModuleHelper {

    /**
     * @return true if the subscription module is ready
     */
    public static boolean isHttpModuleReady() {
        return HttpModuleMethodManager.isSubscriptionActive();
    }
}
