// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

/** What was found in one frame. */
public class ToygerDocAttr {
    public float quality;
}
