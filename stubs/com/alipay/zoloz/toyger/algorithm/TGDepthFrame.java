// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; one depth-camera frame.
package com.alipay.zoloz.toyger.algorithm;

public class TGDepthFrame {
    public short[] data;
    public int width;
    public int height;

    public TGDepthFrame(short[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
