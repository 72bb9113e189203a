// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; there is no
// native detection model here: init succeeds only when a model was given, and every frame handed
// to processImage is taken as a captured page and reported to the configured service as done.
package com.alipay.zoloz.toyger.algorithm;

import android.content.Context;
import com.alipay.zoloz.toyger.ToygerService;
import com.alipay.zoloz.toyger.doc.ToygerDocAlgorithmConfig;
import com.alipay.zoloz.toyger.doc.ToygerDocAttr;
import com.alipay.zoloz.toyger.doc.ToygerDocInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Toyger {
    private static boolean initialised;
    private static ToygerService<?, ?, ?, ToygerDocInfo, ?> docService;
    private static ToygerDocAlgorithmConfig docConfig;

    private Toyger() {
    }

    public static synchronized boolean init(Context context, byte[] model, byte[] license, String packageName, Map<String, Object> relatedSdks) {
        initialised = model != null && model.length > 0;
        return initialised;
    }

    @SuppressWarnings("unchecked")
    public static synchronized boolean configDoc(Object service, ToygerDocAlgorithmConfig config) {
        if (!initialised || !(service instanceof ToygerService)) return false;
        docService = (ToygerService<?, ?, ?, ToygerDocInfo, ?>) service;
        docConfig = config;
        return true;
    }

    public static void processImage(List<TGFrame> frames, TGDepthFrame depthFrame, Object extra) {
        ToygerService<?, ?, ?, ToygerDocInfo, ?> service;
        synchronized (Toyger.class) {
            service = docService;
        }
        if (service == null || frames == null || frames.isEmpty()) return;
        List<ToygerDocInfo> infos = new ArrayList<>();
        for (TGFrame frame : frames) infos.add(new ToygerDocInfo(frame, new ToygerDocAttr()));
        service.handleScanCompleted(0, infos, new HashMap<>());
    }

    public static synchronized void reset() {
    }

    public static synchronized void release() {
        initialised = false;
        docService = null;
        docConfig = null;
    }
}
