/*
 * Drives the feedback form's buttons: index 0 validates the form and sends it, any other index
 * closes the screen. Validation reads all four inputs into the activity's fields, then checks them
 * in order (name, number, email, message) and stops at the first failure with one message. Only
 * when every check passes does it hide the keyboard, build a FeedBackRequestParameters with device
 * details, show a non-cancelable progress dialog and send the request, whose callback receives
 * that dialog.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.view.View;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestParameters;
import com.vallevel.rbtsdkui.util.Util;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int index;
    public final FeedbackActivity activity;

    public FeedbackClickListener(final FeedbackActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                // All four values are copied into the activity's fields first, so the callback and
                // later checks see the same text; the subject input's text is what gets stored as
                // emailText and checked as an email.
                activity.nameText = activity.nameInput.getText().toString();
                activity.msisdnText = activity.msisdnInput.getText().toString();
                activity.emailText = activity.subjectInput.getText().toString();
                activity.messageText = activity.messageInput.getText().toString();
                if (activity.nameText.length() == 0) {
                    FeedbackActivity.showMessage(activity, activity.getResources().getString(R.string.feedback_name_error));
                } else {
                    if (activity.msisdnText.length() == 0) {
                        FeedbackActivity.showMessage(activity, activity.getResources().getString(R.string.feedback_msisdn_error));
                    } else if (activity.msisdnText.length() < 10) {
                        String mErrorMessage = MessageFormat.format(activity.getString(R.string.feedback_msisdn_min_length_error),
                                10);
                        FeedbackActivity.showMessage(activity, mErrorMessage);
                    } else {
                        if (activity.emailText.length() == 0) {
                            FeedbackActivity.showMessage(activity, activity.getResources().getString(R.string.feedback_email_error));
                        } else {
                            String email = activity.emailText.trim();
                            Pattern pattern = Pattern
                                    .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                            Matcher matcher = pattern.matcher(email);

                            if (!matcher.matches()) {
                                FeedbackActivity.showMessage(activity, activity.getResources().getString(R.string.feedback_email_valid));
                            } else {
                                // A message made only of spaces fails the trimmed check just as an
                                // empty one does.
                                if (activity.messageText.length() == 0 || activity.messageText.trim().length() == 0) {
                                    FeedbackActivity.showMessage(activity, activity.getResources().getString(R.string.feedback_question_error));
                                } else {
                                    Util.hideKeyboard(activity, activity.getWindow().getDecorView().getRootView());
                                    // The untrimmed email text is sent even though the trimmed
                                    // copy was validated.
                                    FeedBackRequestParameters feedBackRequestParameters = new FeedBackRequestParameters();
                                    feedBackRequestParameters.setEmail(activity.emailText);
                                    feedBackRequestParameters.setMessage(activity.messageText);
                                    feedBackRequestParameters.setName(activity.nameText);
                                    feedBackRequestParameters.setMsisdn(activity.msisdnText);
                                    feedBackRequestParameters.setApp_version("2.3.13");
                                    feedBackRequestParameters.setOs_version("Android " + Build.VERSION.RELEASE);
                                    feedBackRequestParameters.setCategory("default");
                                    feedBackRequestParameters.setOem(Build.MANUFACTURER);
                                    feedBackRequestParameters.setModel(Build.MODEL);
                                    final ProgressDialog mProgressDialog = AppDialog
                                            .createProgressDialog(activity, activity.getString(R.string.please_wait));
                                    // The dialog cannot be dismissed by the user, so it is left
                                    // for the callback, which holds a reference to it, to handle.
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    AppManager.getInstance().getConnector().sendFeedback(feedBackRequestParameters, new FeedbackActivity$1(activity, mProgressDialog));
                                }
                            }
                        }

                    }
                }
                break;
            default:
                // Every index other than 0 closes the screen without sending anything.
                activity.finish();
                break;
        }
    }
}
