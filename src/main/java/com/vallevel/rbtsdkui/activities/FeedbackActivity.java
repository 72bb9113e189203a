/*
 * Shows a feedback form with subject, number, name and message fields and send and cancel buttons,
 * and closes itself after a successful send. initViews sets fonts, wires both buttons to
 * FeedbackClickListener, and prefills the number field from stored preferences. showMessage is the
 * shared snackbar helper used by the submission callback, which also stores feedbackHandler and
 * dismissRunnable here; onDestroy removes that pending close.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.FontUtils;

public class FeedbackActivity extends BaseActivity {

    public Button sendButton;
    public Button cancelButton;
    public String subjectText;
    public String messageText;
    public EditText nameInput;
    public EditText msisdnInput;
    public EditText subjectInput;
    public EditText messageInput;
    public String emailText;
    public String nameText;
    public String msisdnText;
    /**
     * Set by FeedbackActivity$1 on success; both are cleared in onDestroy.
     */
    public Handler feedbackHandler;
    public Runnable dismissRunnable;
    public static final int resultCode = 0;

    public FeedbackActivity() {
    }

    @Override
    public final void handleIntent(Intent intent) {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final String getScreenTitle() {
        return "FeedbackActivity";
    }

    @Override
    public final void initViews() {
        subjectInput = findViewById(R.id.subject_feedback);
        subjectInput.requestFocus();
        FontUtils.setEditTextFont(this.getBaseContext(), subjectInput);

        msisdnInput = findViewById(R.id.msisdn_feedback);
        FontUtils.setEditTextFont(this.getBaseContext(), msisdnInput);

        nameInput = findViewById(R.id.name_feedback);
        FontUtils.setEditTextFont(this.getBaseContext(), nameInput);

        messageInput = findViewById(R.id.message_feedback);
        FontUtils.setEditTextFont(this.getBaseContext(), messageInput);

        sendButton = findViewById(R.id.send_feedback);
        FontUtils.setButtonFont(this.getBaseContext(), sendButton);

        cancelButton = findViewById(R.id.cancel_feedback);
        FontUtils.setButtonFont(this.getBaseContext(), cancelButton);

        // Both buttons share FeedbackClickListener and are told apart by the second argument, 1
        // for cancel and 0 for send.
        cancelButton.setOnClickListener(new FeedbackClickListener(this, 1));
        sendButton.setOnClickListener(new FeedbackClickListener(this, 0));

        // The stored number is decrypted before use; when the result is empty, nothing is filled
        // and the field stays editable.
        String msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE
                .getString("msisdn"));
        if (!TextUtils.isEmpty(msisdn)) {
            msisdnInput.setText(msisdn);
            // A known number is shown but locked against editing.
            msisdnInput.setEnabled(false);
        }
    }

    /**
     * Static, so callbacks can show a long snackbar on any activity's content view; failures are
     * printed instead of thrown.
     */
    public static void showMessage(Activity activity, String message) {
        try {
            Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView()
                            .findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            // Raising the message view's line limit to 5 lets longer text show before being cut
            // off.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setMaxLines(5);
            snackbar.show();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initBeforeContent() {

    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_back_arrow_new, R.color.rbtsdkui_toolbar_icon_feedback);
        setToolbarColor(R.color.content_generic_toolbar_grey, true);
        // The toolbar elevation uses the 8dp margin dimension, in pixels.
        setToolbarElevation(getResources().getDimension(R.dimen.activity_margin_8dp));
        setTitleColor(R.color.white_P89);
        showTitle(getString(R.string.feedback_screen_title));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the home press as handled, so super is not called for it.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void bindViews() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes a close still pending from a successful send so it does not run after
        // destruction, then drops both references.
        if (feedbackHandler != null) {
            if (dismissRunnable != null) {
                feedbackHandler.removeCallbacks(dismissRunnable);
                dismissRunnable = null;
            }
            feedbackHandler = null;
        }
    }
}
