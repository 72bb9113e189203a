// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

import java.util.Map;

/** Told what a document capture produced. */
public interface ToygerDocCallback {
    void onComplete(int result, byte[] content, byte[] key, boolean isUTF8);

    void onEvent(int event, Map<String, Object> extra);

    void onStateUpdated(ToygerDocState state, ToygerDocAttr attr, Map<String, Object> extra);
}
