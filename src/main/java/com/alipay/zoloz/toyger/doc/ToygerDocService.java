/*
 * Runs the Toyger document algorithm on one dedicated handler thread, so the calls for init,
 * configuration, frame processing and release run in the order they were posted. init must come
 * first: it creates the thread and handler, parses the blob config, requires a frame rect and
 * picks a DocBlobManager class by serializer type. processImage queues deep copies of frames.
 * handleScanCompleted packs the doc infos it receives into an encoded blob and key, then reports
 * compression sizes. The static generateDocBlob builds the same kind of blob from a single frame
 * without any service state.
 */
package com.alipay.zoloz.toyger.doc;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.ToygerService;
import com.alipay.zoloz.toyger.algorithm.TGDepthFrame;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.algorithm.Toyger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class ToygerDocService extends
        ToygerService<ToygerDocCallback, ToygerDocState, ToygerDocAttr, ToygerDocInfo, ToygerDocAlgorithmConfig> {
    /**
     * Model bytes read from the asset, shared by all instances; the init task sets it to null once
     * Toyger.init has used it.
     */
    static byte[] model;

    public static final String IMAGE_CONTENT_LENGTH = "image_content_length";
    private DocBlobManager blobManager;

    private HandlerThread mProcessThread;
    private Handler mProcessThreadHandler;

    private ToygerDocBlobConfig mBlobConfig;

    private String mPubkey = null;
    /**
     * Byte length of the last frame copied in processImage, later reported as preCompressSize.
     */
    private long mOriginalPicSize;

    /**
     * Rotation count and frame rect from bizAttrs, copied into every algorithm config sent to
     * Toyger.
     */
    int mRotateTimes;
    Rect mRect = null;

    /**
     * Always uses the JSON blob manager and returns null when it can't be constructed; otherwise
     * the six-entry map pairs the blob and key with page and size details.
     */
    public static HashMap<String, Object> generateDocBlob(TGFrame bestFrame, ToygerDocBlobConfig blobConfig, Rect cropRect) {
        DocBlobManager docBlobManager = null;
        HashMap<String, Object> ret = null;

        try {
            // The constructor is looked up as declared and made accessible, so it can be called
            // even if it is not public.
            Constructor<DocBlobManagerJson> constructor = DocBlobManagerJson.class.getDeclaredConstructor(ToygerDocBlobConfig.class);
            constructor.setAccessible(true);
            docBlobManager = constructor.newInstance(blobConfig);
            docBlobManager.setCropRect(cropRect);
        } catch (Throwable tr) {
            return ret;
        }

        ArrayList<ToygerDocInfo> arrayList = new ArrayList<>();
        arrayList.add(new ToygerDocInfo(bestFrame, new ToygerDocAttr()));
        byte[] encodeImages = docBlobManager.generateBlob(arrayList, null);
        byte[] encodeKey = docBlobManager.getKey();

        ret = new HashMap<String, Object>(6);

        ret.put(CONTENT, encodeImages);
        ret.put(KEY, encodeKey);
        ret.put("isUTF8", Boolean.TRUE);
        ret.put("pageNumber", Integer.toString(blobConfig.pageNo));
        // Raw frame size before encoding; a 1,000,000-byte frame gives "1000000".
        ret.put("preCompressSize", Long.toString(bestFrame.data.length));
        ret.put("postCompressSize", Long.toString(docBlobManager.getPicSize()));

        return ret;
    }

    /**
     * Sizes the buffer from available() and reads the asset once into it; an IOException yields
     * false.
     */
    private static boolean load(Context context) {
        try (InputStream inputStream = context.getAssets().open("toyger.doc.dat")) {
            model = new byte[inputStream.available()];
            inputStream.read(model);
        } catch (IOException e) {
            return false;
        }

        return model != null;
    }

    /**
     * Returns true at once when the model is already held, so the asset is read only while model
     * is null.
     */
    public static boolean preLoad(Context context) {
        boolean ret;
        if (null != model)
            return true;

        ret = load(context);
        return ret;
    }

    @Override
    public void handleScanCompleted(int ret, List<ToygerDocInfo> infos, Map<String, Object> bizAttrs) {
        byte[] encodeImages = blobManager.generateBlob(infos, bizAttrs);
        byte[] encodeKey = blobManager.getKey();

        mToygerCallback.onComplete(ret, encodeImages, encodeKey, blobManager.isUTF8());
        HashMap<String, Object> compressSizes = new HashMap<String, Object>(3);
        compressSizes.put("pageNumber", Integer.toString(mBlobConfig.pageNo));
        compressSizes.put("preCompressSize", Long.toString(mOriginalPicSize));
        compressSizes.put("postCompressSize", Long.toString(blobManager.getPicSize()));
        mToygerCallback.onEvent(-7, compressSizes);
    }

    @Override
    public void handleInfoReady(TGFrame frame, ToygerDocAttr attr) {
    }

    @Override
    public boolean processImage(List<TGFrame> frames, TGDepthFrame depthFrame) {
        final List<TGFrame> copiedFrames = new ArrayList<>();

        for (TGFrame tgFrame : frames) {
            // The worker gets these copies rather than the caller's frames, and frames whose copy
            // is null are skipped.
            TGFrame cpFrame = tgFrame.deepCopy();

            if (null == cpFrame) {
                continue;
            }

            copiedFrames.add(cpFrame);
            // Each frame overwrites the size, so frames of 500 then 800 bytes leave 800.
            mOriginalPicSize = cpFrame.data.length;
        }
        mProcessThreadHandler.post(new Runnable() {

            @Override
            public void run() {
                Toyger.processImage(copiedFrames, null, null);
            }
        });

        // The work is only queued, and false is returned in every case.
        return false;
    }

    @Override
    public void release() {
        // One permit is taken here, so the second acquire blocks until the posted task has run
        // Toyger.release and given it back; only then are the thread and handler torn down.
        final Semaphore semaphore = new Semaphore(1);
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.toString();
        }

        mProcessThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Toyger.release();
                semaphore.release();
            }
        });

        try {
            semaphore.acquire();
            if (null != mProcessThread) {
                mProcessThread.quitSafely();
            }

            mProcessThread = null;
            mProcessThreadHandler.removeCallbacksAndMessages(null);
            mProcessThreadHandler = null;

            mToygerCallback = null;
        } catch (InterruptedException e) {
            e.toString();
        }
    }

    @Override
    public void reset() {
        Toyger.reset();
    }

    @Override
    public void handleStateUpdated(ToygerDocState state, ToygerDocAttr attributes) {
        mToygerCallback.onStateUpdated(state, null, null);
    }

    @Override
    public boolean init(final Context context, ToygerDocCallback callback, final String algorithmConfig, String initialBlobConfig, Map<String, Object> bizAttrs) {
        mToygerCallback = callback;

        // Loads lazily when preLoad was not called or a previous init cleared the model.
        if (null == model) {
            load(context);
        }

        // Thread and handler are created once and reused by later init calls.
        if (null == mProcessThread) {
            mProcessThread = new HandlerThread("ToygerProcessQueue");
            mProcessThread.start();
        }

        if (null == mProcessThreadHandler) {
            mProcessThreadHandler = new Handler(mProcessThread.getLooper());
        }

        if (null != bizAttrs && bizAttrs.containsKey("pubkey")) {
            mPubkey = bizAttrs.get("pubkey").toString();
        }

        mBlobConfig = ToygerDocBlobConfig.from(initialBlobConfig, mPubkey);

        // Unparseable blob config fails init before anything is queued.
        if (null == mBlobConfig) {
            return false;
        }

        // Defaults to 2; any other meta_serializer value, such as "1", selects the JSON manager.
        int serializerType = 2;

        if (null != bizAttrs && bizAttrs.containsKey("meta_serializer")) {
            serializerType = Integer.parseInt(bizAttrs.get("meta_serializer").toString());
        }

        if (null != bizAttrs && bizAttrs.containsKey("docFrameRect")) {
            mRect = (Rect)bizAttrs.get("docFrameRect");
        }

        // A rect kept from an earlier init also passes this check.
        if (null == mRect)
            return false;

        if (null != bizAttrs && bizAttrs.containsKey("rotateTimes")) {
            // The value must be an Integer or the cast throws.
            mRotateTimes = (Integer)bizAttrs.get("rotateTimes");
        }

        String blobManagerName;

        if (serializerType == 2)
            blobManagerName = "com.alipay.zoloz.toyger.doc.DocBlobManagerPb";
        else
            blobManagerName = "com.alipay.zoloz.toyger.doc.DocBlobManagerJson";
        // Either manager is built through its ToygerDocBlobConfig constructor; any failure makes
        // init return false.
        try {
            Class<?> cla = Class.forName(blobManagerName);
            Constructor<?> constructor = cla.getDeclaredConstructor(ToygerDocBlobConfig.class);
            constructor.setAccessible(true);
            blobManager = (DocBlobManager) constructor.newInstance(mBlobConfig);
            blobManager.setCropRect(mRect);
        } catch (Throwable tr) {
            return false;
        }

        // Locals fix the callback, rect and rotation at post time, so the queued task uses these
        // values even if the fields change later.
        final ToygerDocCallback mToygerCallback = this.mToygerCallback;
        final Context copiedContext = context;
        final Rect mRect = this.mRect;
        final int mRotateTimes = this.mRotateTimes;

        mProcessThreadHandler.post(new Runnable() {
            public void run() {
                HashMap<String, Object> relatedSdks = new HashMap<>();
                relatedSdks.put("StateSignature", ToygerDocState.class.getName().replace(".", "/"));
                relatedSdks.put("AttrSignature", ToygerDocAttr.class.getName().replace(".", "/"));
                relatedSdks.put("FrameSignature", TGFrame.class.getName().replace(".", "/"));
                relatedSdks.put("Algorithm", "Doc");

                boolean initteStatus = Toyger.init(context, model, null, copiedContext.getPackageName(), relatedSdks);

                // Clearing the model means a later init reads the asset again through load.
                model = null;

                ToygerDocAlgorithmConfig toygerDocAlgorithmConfig = JSON.parseObject(algorithmConfig, ToygerDocAlgorithmConfig.class);

                // Event 1 reports success and -4 a failure in init or configuration; init has
                // already returned true by then.
                if (initteStatus) {
                    toygerDocAlgorithmConfig.rotateTimes = mRotateTimes;
                    toygerDocAlgorithmConfig.frameRect = mRect;

                    if (!Toyger.configDoc(ToygerDocService.this, toygerDocAlgorithmConfig)) {
                        mToygerCallback.onEvent(-4, null);
                    } else {
                        mToygerCallback.onEvent(1, null);
                    }
                } else {
                    mToygerCallback.onEvent(-4, null);
                }
            }
        });

        return true;
    }

    static final public String KEY = "key";
    static final public String CONTENT = "content";


    /**
     * The algorithm config is applied on the worker thread and reports only failure as event -4,
     * while the blob config is replaced right away on the calling thread, but only once init has
     * created blobManager.
     */
    public void config(final String algorithmConfig, String blobConfig) {
        mProcessThreadHandler.post(new Runnable() {
            public void run() {
                ToygerDocAlgorithmConfig toygerDocAlgorithmConfig = JSON.parseObject(algorithmConfig, ToygerDocAlgorithmConfig.class);

                // mRotateTimes and mRect are read when the task runs, not when config is called.
                toygerDocAlgorithmConfig.rotateTimes = mRotateTimes;
                toygerDocAlgorithmConfig.frameRect = mRect;

                boolean status = Toyger.configDoc(ToygerDocService.this, toygerDocAlgorithmConfig);

                if (!status) {
                    mToygerCallback.onEvent(-4, null);
                }
            }
        });

        if (null != blobManager) {
            mBlobConfig = ToygerDocBlobConfig.from(blobConfig, mPubkey);
            blobManager.setBlobConfig(mBlobConfig);
        }
    }
}
