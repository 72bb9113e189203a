// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

/** Where a document capture stands. */
public class ToygerDocState {
    public boolean hasDocument;
    public float quality;
}
