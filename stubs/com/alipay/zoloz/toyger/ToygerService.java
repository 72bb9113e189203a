// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; the base of a
// capture service that Toyger feeds frames to and reports results through.
package com.alipay.zoloz.toyger;

import android.content.Context;
import com.alipay.zoloz.toyger.algorithm.TGDepthFrame;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import java.util.List;
import java.util.Map;

public abstract class ToygerService<Callback, State, Attr, Info, AlgorithmConfig> {
    protected Callback mToygerCallback;

    public abstract boolean init(Context context, Callback callback, String algorithmConfig, String blobConfig, Map<String, Object> bizAttrs);

    public abstract boolean processImage(List<TGFrame> frames, TGDepthFrame depthFrame);

    public abstract void handleInfoReady(TGFrame frame, Attr attr);

    public abstract void handleStateUpdated(State state, Attr attr);

    public abstract void handleScanCompleted(int result, List<Info> infos, Map<String, Object> bizAttrs);

    public abstract void reset();

    public abstract void release();
}
