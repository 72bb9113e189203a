/*
 * Stack holder with no content of its own: it passes its views to StackViewHolder and leaves both
 * setup hooks empty.
 */
package com.vallevel.rbtsdkui.holder;

import android.content.Context;
import android.view.View;

public class OtherStackViewHolder extends StackViewHolder {
    public OtherStackViewHolder(Context context, View stackView, View footerText, View footer) {
        super(context, stackView, footerText, footer);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void onInitialized() {

    }

}
