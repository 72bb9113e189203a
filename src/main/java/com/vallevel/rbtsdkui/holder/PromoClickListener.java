/*
 * Holds a kind that onClick switches on, yet both branches return at once, so no kind changes what
 * a click does.
 */
package com.vallevel.rbtsdkui.holder;

import android.view.View;

public final class PromoClickListener implements View.OnClickListener {
    public final int kind;

    public PromoClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The click is consumed without further action
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
