/*
 * Receives the submission result for FeedbackActivity. Only success goes on to close the screen,
 * by posting FeedbackActivity$1$1 through a handler that the activity keeps.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.ProgressDialog;
import android.os.Handler;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;

/**
 * Handles the feedback submission response. Both outcomes dismiss the progress dialog and show a
 * snackbar.
 */
class FeedbackActivity$1 implements AppBaselineCallback<String> {
    public final FeedbackActivity activity;
    public final ProgressDialog progressDialog;

    public FeedbackActivity$1(FeedbackActivity feedbackActivity, ProgressDialog progressDialog) {
        this.activity = feedbackActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void success(String object) {
        this.progressDialog.dismiss();
        FeedbackActivity.showMessage(this.activity.getActivity2(), this.activity.getResources().getString(R.string.feedback_submission_success));
        // The runnable and handler are stored on the activity so its onDestroy can remove the
        // pending close.
        this.activity.dismissRunnable = new FeedbackActivity$1$1(this);
        this.activity.feedbackHandler = new Handler();
        // 3000L is in milliseconds, so the screen backs out three seconds after the success
        // snackbar appears.
        this.activity.feedbackHandler.postDelayed(this.activity.dismissRunnable, 3000L);
    }

    @Override
    public final void failure(String error) {
        this.progressDialog.dismiss();
        // No close is scheduled here, so the form stays open with what was typed.
        FeedbackActivity.showMessage(this.activity.getActivity2(), this.activity.getResources().getString(R.string.feedback_submission_failure));
    }
}
