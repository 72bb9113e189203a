package com.vallevel.rbtsdkui.holder;

import android.view.View;

// Requests focus again shortly after a focus change
class FocusRequestListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Asks for focus again 10 ms after any focus change, whether gained or lost.
        view.postDelayed(new FocusRequestRunnable(view), 10);
    }

    public FocusRequestListener() {
        throw null;
    }
}
