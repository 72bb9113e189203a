// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; one camera frame
// (NV21 bytes, size and rotation).
package com.alipay.zoloz.toyger.algorithm;

public class TGFrame {
    public byte[] data;
    public int width;
    public int height;
    public int rotation;

    public TGFrame(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /** A copy with its own bytes, or null when there are none. */
    public TGFrame deepCopy() {
        if (data == null) return null;
        return new TGFrame(data.clone(), width, height, rotation);
    }
}
