/*
 * Asks the user to confirm unsubscribing, with the title, message and both button labels taken
 * from public fields. These fields and animated are read only during onCreate, through
 * hasAnimation and bindViews, so they must be set before the dialog is first shown; loadContent
 * does nothing. Button clicks go to the DialogListener. An UnSubscribeDismissListener holding this
 * dialog is attached as its dismiss listener.
 */
package com.vallevel.rbtsdkui.dialog.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.dialog.base.BaseDialog;
import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;

import dialogListeners.UnSubscribeDismissListener;

public class UnSubscribeConfirmAlertDialog extends BaseDialog implements View.OnClickListener {


    public DialogListener listener;
    public String firstButtonText, secondButtonText, title, message;
    /**
     * pendingDismiss is public and cleared before each button-driven dismiss; animated decides
     * whether the window animation style is applied.
     */
    public boolean animated, pendingDismiss;


    public UnSubscribeConfirmAlertDialog(Context context) {
        super(context);

    }

    @Override
    public final void prepare() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_dialog_unsubscribe_confirm;
    }

    @Override
    public final boolean hasAnimation() {
        return animated;
    }

    @Override
    public final int getAnimationStyle() {
        return 0;
    }

    @Override
    public final void loadContent() {

    }


    @Override
    public final void bindViews() {

        final AppCompatTextView mTextViewTitle = (AppCompatTextView) findViewById(R.id.text_view_title);
        final AppCompatTextView mTextViewMessage = (AppCompatTextView) findViewById(R.id.text_view_message);
        final AppCompatButton mButtonFirst = (AppCompatButton) findViewById(R.id.button_unsubscribe);
        final AppCompatButton mButtonSecond = (AppCompatButton) findViewById(R.id.button_cancel);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringBuilderUtil.createStringBuilder("fonts/").append(AppManager.getInstance().context.getString(R.string.rbtsdkui_font_nunito_regular)).toString());
        mButtonFirst.setTypeface(typeface);
        mButtonSecond.setTypeface(typeface);

        String dialogTitleStr = title;
        // A null or empty title hides the title view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(dialogTitleStr)) {
            mTextViewTitle.setText(dialogTitleStr);
        } else {
            mTextViewTitle.setVisibility(View.GONE);
        }
        mTextViewMessage.setText(message);
        mButtonFirst.setText(firstButtonText);
        mButtonSecond.setText(secondButtonText);

        mTextViewTitle.setGravity(Gravity.START);
        mTextViewMessage.setGravity(Gravity.START);
        mButtonFirst.setOnClickListener(this);
        mButtonSecond.setOnClickListener(this);

        // A dialog's dismiss listener fires on every dismissal, including the ones the buttons
        // below trigger.
        setOnDismissListener(new UnSubscribeDismissListener(this));
    }


    @Override
    public final void onClick(View v) {

        int id = v.getId();
        if (id == R.id.button_unsubscribe) {
            // Clearing pendingDismiss before dismiss means the dismiss listener, which holds this
            // dialog, sees false for a button-driven close.
            pendingDismiss = false;
            if (listener != null) listener.onFirstButtonClick();

            dismiss();
        } else if (v.getId() == R.id.button_cancel) {
            pendingDismiss = false;
            // The second button also hands the dialog itself to the listener as the
            // DialogInterface. The dialog is dismissed afterwards either way.
            if (listener != null) listener.onSecondButtonClick(this);

            dismiss();
        }

    }

}
