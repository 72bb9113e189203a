// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; serialises the
// pages as JSON (page number and base64 JPEGs).
package com.alipay.zoloz.toyger.doc;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocBlobManagerJson extends DocBlobManager {

    DocBlobManagerJson(ToygerDocBlobConfig config) {
        super(config);
    }

    @Override
    protected byte[] serialise(List<ToygerDocInfo> infos, Map<String, Object> bizAttrs) {
        JSONObject blob = new JSONObject();
        try {
            blob.put("pageNo", config == null ? 1 : config.pageNo);
            JSONArray images = new JSONArray();
            for (ToygerDocInfo info : infos) images.put(Base64.encodeToString(jpeg(info), Base64.NO_WRAP));
            blob.put("images", images);
            if (bizAttrs != null) blob.put("bizAttrs", new JSONObject(bizAttrs));
        } catch (JSONException e) {
            return new byte[0];
        }
        return blob.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean isUTF8() {
        return true;
    }
}
