/*
 * Closes the feedback screen by calling onBackPressed on the callback's activity and discards any
 * exception it throws; it is scheduled after a successful submission.
 */
package com.vallevel.rbtsdkui.activities;

class FeedbackActivity$1$1 implements Runnable {
    public final FeedbackActivity$1 callback;

    public FeedbackActivity$1$1(FeedbackActivity$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.activity.onBackPressed();
        } catch (Exception localException) {
        }
    }
}
