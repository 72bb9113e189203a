/*
 * Reports the result of ISRC validation to the manager's content-ID listener. A non-empty list
 * goes to onResponseSuccess. A null or empty list reports 902 with an empty message, and a request
 * failure reports 901 with its text.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.sdkexception.IContentIdSupportlistener;

import java.util.ArrayList;

class IsrcValidationCallback implements AppBaselineCallback<ArrayList<String>> {
    private final AppManager appManager;

    IsrcValidationCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void success(ArrayList<String> arrayList) {
        IContentIdSupportlistener contentIdSupportListener = appManager.contentIdSupportListener;
        if (contentIdSupportListener != null) {
            if (arrayList!= null && arrayList.size() > 0) {
                contentIdSupportListener.onResponseSuccess(arrayList);
            } else {
                contentIdSupportListener.onResponseError(902, "");
            }
        } else {
            // With no listener registered, the success result is only printed.
            System.out.println("inside initializeDataTemp() mIContentIdSupportlistener is null");
        }
    }

    @Override
    public void failure(String error) {
        System.out.println("inside getContentIDFromISRC() Failure message - " + error);
        IContentIdSupportlistener contentIdSupportListener = appManager.contentIdSupportListener;
        // With no listener registered, the failure is only printed.
        if (contentIdSupportListener != null)
            contentIdSupportListener.onResponseError(901, error);
    }
}
