// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry.
package com.alipay.zoloz.toyger.doc;

import org.json.JSONException;
import org.json.JSONObject;

/** How captured pages are packed: page number, image quality and the server's public key. */
public class ToygerDocBlobConfig {
    public int pageNo = 1;
    public int quality = 90;
    public String pubkey;

    /** Reads [json]; null when it is not a JSON object. */
    public static ToygerDocBlobConfig from(String json, String pubkey) {
        ToygerDocBlobConfig config = new ToygerDocBlobConfig();
        config.pubkey = pubkey;
        if (json == null || json.isEmpty()) return config;
        try {
            JSONObject object = new JSONObject(json);
            config.pageNo = object.optInt("pageNo", config.pageNo);
            config.quality = object.optInt("quality", config.quality);
        } catch (JSONException e) {
            return null;
        }
        return config;
    }
}
