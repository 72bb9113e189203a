/*
 * Gives the library's custom dialogs a fixed creation sequence. The final onCreate sets up the
 * window, then calls prepare, inflates getLayoutId and calls bindViews. The final onStart calls
 * loadContent each time the dialog starts. Subclasses fill in these hooks but cannot reorder them.
 */
package com.vallevel.rbtsdkui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseDialog extends Dialog {

    public abstract void prepare();

    public abstract void loadContent();

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract boolean hasAnimation();

    public abstract int getAnimationStyle();

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A getAnimationStyle of zero falls back to the fixed style id. Any other value is
            // used as given.
            if (hasAnimation()) {
                getWindow().getAttributes().windowAnimations =
                        getAnimationStyle() == 0 ? 2132017504 : getAnimationStyle();
            }
            // Window features have to be requested before setContentView runs below, or Android
            // throws.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        prepare();                      //nothing but data info setup!
        setContentView(getLayoutId());  //inflate layout
        bindViews();                    //bind views
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadContent();
    }

}
