/*
 * A loading dialog built on BaseDialog: it inflates a progress layout, tints the spinner, and
 * swallows back and search keys, so the code that opened it must dismiss it.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.dialog.base.BaseDialog;
import com.vallevel.rbtsdkui.util.AppUtils;

public class TranslucentProgressDialog extends BaseDialog
{
    public static final int defaultMode = 0;
    /*begin::Constructors*/

    public TranslucentProgressDialog(Context context)
    {
        super(context);
    }

    /*begin::Dialog Methods*/

    @Override
    public final void prepare()
    {
        setOnKeyListener(new BackKeyListener());
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.layout_dialog_progress_ux2;
    }

    @Override
    public final void bindViews()
    {
        // The view is cast to ContentLoadingProgressBar, so the layout's progressBar id must be of
        // that type.
        final ProgressBar progressBar = (ContentLoadingProgressBar) findViewById(R.id.progressBar);
        AppUtils.tintDrawable(getContext(), progressBar.getIndeterminateDrawable());
    }

    @Override
    public final void loadContent()
    {
    }

    @Override
    public final boolean hasAnimation()
    {
        // No animation is reported; the style below is still returned when asked for.
        return false;
    }

    @Override
    public final int getAnimationStyle()
    {
        return R.style.DialogAnimationFadeUX1;
    }

    /*end::Dialog Methods*/

}
