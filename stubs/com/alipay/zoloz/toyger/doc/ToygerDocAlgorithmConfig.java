// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

import android.graphics.Rect;

/** Settings of the document algorithm (read from JSON with fastjson). */
public class ToygerDocAlgorithmConfig {
    public int rotateTimes;
    public Rect frameRect;
}
