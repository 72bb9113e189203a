/*
 * Both the constructor and onClick throw NullPointerException, so instances can neither be created
 * nor used.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;

class AppLanguageAdapter$1 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        throw new NullPointerException();
    }

    public AppLanguageAdapter$1() {
        throw new NullPointerException();
    }
}
