// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

import com.alipay.zoloz.toyger.algorithm.TGFrame;

/** A captured frame and what was found in it. */
public class ToygerDocInfo {
    public final TGFrame frame;
    public final ToygerDocAttr attr;

    public ToygerDocInfo(TGFrame frame, ToygerDocAttr attr) {
        this.frame = frame;
        this.attr = attr;
    }
}
