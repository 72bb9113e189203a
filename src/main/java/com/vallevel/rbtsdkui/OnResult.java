package com.vallevel.rbtsdkui;

/**
 * Outcome of a step the host app runs for the SDK (payment, consent), by request code.
 */
public interface OnResult {
    void onSuccess(int requestCode);

    void onFailed(int requestCode);

    void onCancel(int requestCode);

    void onDoNothing(int requestCode);
}
