/*
 * Checked exception raised when SDK initialisation fails. It carries a numeric error code
 * alongside the message, and constructing it also prints both to standard output.
 */
package com.vallevel.rbtsdkui.sdkexception;

import android.content.Context;

public class RbtSdkInitialisationException extends Exception{
    private static final String TAG = "RbtSdkInitialisationExc";
    private int mErrorCode;

    public RbtSdkInitialisationException(Context context, String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
        System.out.println("RbtSdkInitialisationException: message - "+message+" code - "+errorCode);
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
