/*
 * Builds and shows the SDK's dialogs: a tinted spinner progress dialog, a one-line text input
 * dialog, a two-button confirm dialog in a custom font, a plain one-button alert, and custom
 * purchase-confirm and shuffle-upgrade dialogs. AlertDialog buttons only exist after the dialog is
 * shown, so work on them goes to show listeners. InputDialogShowListener fills a button array
 * shared with the input's text watcher, and TypefaceShowListener restyles the confirm buttons and
 * installs their click handlers. The create methods return dialogs unshown; the show methods show
 * them at once.
 */
package com.vallevel.rbtsdkui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;
import com.vallevel.rbtsdkui.dialog.custom.ShuffleUpgradeDialog;
import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;
import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;

import java.util.List;

public class AppDialog
{

    /**
     * The spinner tint is applied by the show listener, since the progress bar is only reachable
     * once the dialog is shown.
     */
    public static ProgressDialog createProgressDialog(final Activity activity, String message)
    {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.setOnShowListener(new ProgressDialogShowListener(dialog, activity));
        return dialog;
    }

    public static ProgressDialog createLoadingDialog(FragmentActivity activity)
    {
        // A null activity yields null, so callers must check the result before showing it.
        if (activity == null)
        {
            return null;
        }
        final String message = activity.getString(R.string.rbtsdkui_loading);
        return createProgressDialog(activity, message);
    }

    /**
     * Typed text reaches the listener through onItemSelected on the positive button, and the
     * negative button calls onSelectionCancelled. The error text shows under the field from the
     * start, as error display is switched on unconditionally.
     */
    public static AlertDialog createInputDialog(Context context, String title, String positive,
            String negative, String initialText, String errorText,
            final SelectionDialogListener listener)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder
                (context, R.style.DialogThemeActionButtons);

        if (!TextUtils.isEmpty(title))
        {
            builder.setTitle(title);
        }

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextInputLayout inputLayout = new TextInputLayout(context, null);
        inputLayout.setLayoutParams(params);
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(errorText);


        final AppCompatEditText input = new AppCompatEditText(context, null);
        input.setLayoutParams(params);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setMaxLines(1);

        if (!TextUtils.isEmpty(initialText))
        {
            input.setText(initialText);
            // Puts the cursor after the initial text so typing appends to it.
            input.setSelection(input.getText().toString().length());
        }
        inputLayout.addView(input);

        RelativeLayout container = new RelativeLayout(context);
        container.addView(inputLayout);

        builder.setView(container);
        builder.setPositiveButton(positive, new SelectionInputClickListener(listener, input));
        builder.setNegativeButton(negative, new SelectionCancelClickListener(listener));


        final AlertDialog dialog = builder.create();
        // Index 0 holds the positive button and index 1 the negative one; both stay null until the
        // show listener fills them, so until then the watcher below leaves the buttons alone.
        final Button[] buttons = new Button[2];

        input.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (buttons[0] != null)
                {
                    // Enables the positive button only for text that is not blank after trimming:
                    // "ab" enables it, while "   " or an empty field disables it.
                    buttons[0].setEnabled(s != null && s.toString().trim().length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The show listener sets the container's margins, fills the button array, sets the first
        // enabled state from the initial text and opens the keyboard.
        dialog.setOnShowListener(new InputDialogShowListener(context, container, buttons,
                dialog, initialText, input));
        dialog.setOnDismissListener(new DismissListener(listener, 0));
        return dialog;
    }

    public static void showConfirmDialog(FragmentActivity activity, final DialogListener listener,
            String title, String message, String positive, String negative)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder
                (activity, R.style.DialogThemeActionButtons);

        if (!TextUtils.isEmpty(title))
        {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message))
        {
            builder.setMessage(message);
        }

        builder.setCancelable(false);
        // These null handlers are replaced on show by TypefaceShowListener, whose handlers dismiss
        // and then call the listener: positive ends in onSecondButtonClick, negative in
        // onFirstButtonClick.
        builder.setPositiveButton(positive, null);
        builder.setNegativeButton(negative, null);

        final AlertDialog dialog = builder.create();
        // This overrides the builder's non-cancelable setting: the back key can cancel the dialog,
        // but a touch outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DismissListener(listener, 1));

        // The font file name comes from a string resource read through the AppManager singleton's
        // context, so that context must be set before this call.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/"
                + AppManager.getInstance().context.getString(R.string.rbtsdkui_font_nunito_regular));

        dialog.setOnShowListener(new TypefaceShowListener(dialog, typeface, listener));
        dialog.show();
    }

    public static void showPurchaseConfirmDialog(BaseActivity activity, String msg,
            PurchaseConfirmDialog.ActionCallBack callBack)
    {
        // A null activity makes this a silent no-op.
        if (activity == null)
        {
            return;
        }
        PurchaseConfirmDialog dialog = new PurchaseConfirmDialog(activity);
        // Message and callback are set as fields before show; with cancel off, back and outside
        // taps do not close the dialog.
        dialog.message = msg;
        dialog.callback = callBack;
        dialog.setCancelable(false);
        dialog.show();
    }


    public static void showAlertDialog(BaseActivity activity, String message,
            String positive)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R
                .style.DialogThemeActionButtons);


        if (!TextUtils.isEmpty(null))
        {
            builder.setTitle(null);
        }
        builder.setMessage(message);
        builder.setCancelable(false);

        // The button is the only way out, since the dialog is neither cancelable nor closed by
        // outside taps.
        builder.setPositiveButton(positive, (d, which) -> d.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showShuffleUpgradeDialog(final BaseActivity activity, List pricingList,
            ShuffleUpgradeDialog.ActionCallBack callBack)
    {
        if (activity == null)
        {
            return;
        }
        ShuffleUpgradeDialog dialog = new ShuffleUpgradeDialog(activity);
        // Options and callback are set before show; as with the purchase dialog, back and outside
        // taps do not close it.
        dialog.pricingOptions = pricingList;
        dialog.callback = callBack;
        dialog.setCancelable(false);
        dialog.show();
    }
}
