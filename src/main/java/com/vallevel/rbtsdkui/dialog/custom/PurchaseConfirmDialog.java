/*
 * Shows a yes/cancel confirmation whose text comes from the public message field, and reports the
 * choice through ActionCallBack. The message is read in loadContent, which runs on every start, so
 * it can be set or changed before each show.
 */
package com.vallevel.rbtsdkui.dialog.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.dialog.base.BaseDialog;

public class PurchaseConfirmDialog extends BaseDialog implements View.OnClickListener {

    public String message;
    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    public ActionCallBack callback;

    public PurchaseConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_dialog_purchase_confirm;
    }

    @Override
    public final boolean hasAnimation() {
        return true;
    }

    @Override
    public final int getAnimationStyle() {
        return 0;
    }

    @Override
    public final void loadContent() {
        AppCompatTextView mTextViewMessage = (AppCompatTextView) findViewById(R.id.text_view_message);
        mTextViewMessage.setText(message);
    }


    @Override
    public final void bindViews() {
        AppCompatButton mButtonYes = (AppCompatButton) findViewById(R.id.button_yes);
        AppCompatButton mButtonCancel = (AppCompatButton) findViewById(R.id.button_cancel);
        mButtonYes.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);

        // The font path is "fonts/" plus the string resource, so a resource value of "a.ttf" loads
        // the asset fonts/a.ttf.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringBuilderUtil.createStringBuilder("fonts/").append(AppManager.getInstance().context.getString(R.string.rbtsdkui_font_nunito_regular)).toString());
        mButtonYes.setTypeface(typeface);
        mButtonCancel.setTypeface(typeface);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        ActionCallBack callBack = this.callback;
        // Both branches dismiss first and then notify, so the callback runs after the dismiss has
        // been requested.
        if (id == R.id.button_cancel) {
            dismiss();
            if (callBack != null) callBack.onNegativeClick();
        } else if (v.getId() == R.id.button_yes) {
            dismiss();
            if (callBack != null) callBack.onPositiveClick();
        }

    }

    /**
     * Implemented by the caller; onPositiveClick follows the yes button and onNegativeClick the
     * cancel button.
     */
    public interface ActionCallBack {
        void onPositiveClick();

        void onNegativeClick();
    }


}
