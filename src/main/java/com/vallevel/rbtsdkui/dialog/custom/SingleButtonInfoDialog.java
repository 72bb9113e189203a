/*
 * Shows a one-button information dialog that dismisses itself when its ok button is pressed.
 * loadContent sets the message view's text to null on every start. bindViews loads the ok button's
 * font from the fonts asset folder and wires the button to this listener.
 */
package com.vallevel.rbtsdkui.dialog.custom;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.dialog.base.BaseDialog;

public class SingleButtonInfoDialog extends BaseDialog implements View.OnClickListener {

    public SingleButtonInfoDialog() {
        super(null);
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_dialog_single_button_info;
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
        mTextViewMessage.setText(null);

    }


    @Override
    public final void bindViews() {
        AppCompatButton mButtonOk = (AppCompatButton) findViewById(R.id.button_ok);
        mButtonOk.setOnClickListener(this);
        // Same font lookup as the other dialogs: "fonts/" followed by the font string resource.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), StringBuilderUtil.createStringBuilder("fonts/").append(AppManager.getInstance().context.getString(R.string.rbtsdkui_font_nunito_regular)).toString());
        mButtonOk.setTypeface(typeface);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the ok button is wired to this listener, so any other id is ignored.
        if (id == R.id.button_ok) {
            dismiss();
        }
    }

    public interface ActionCallBack {
    }

}
