package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import java.util.ArrayList;

/**
 * Listener for the pre-buy check outcome, passed or failed, each given a raw ArrayList.
 */
public interface IPreBuyUDSCheck {
    void onPreBuyCheckFailed(ArrayList arrayList);

    void onPreBuyCheckPassed(ArrayList arrayList);
}
