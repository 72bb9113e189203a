// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; the
// binary serialiser: page number, page count, then each JPEG as length + bytes (big-endian).
package com.alipay.zoloz.toyger.doc;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class DocBlobManagerPb extends DocBlobManager {

    DocBlobManagerPb(ToygerDocBlobConfig config) {
        super(config);
    }

    @Override
    protected byte[] serialise(List<ToygerDocInfo> infos, Map<String, Object> bizAttrs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(config == null ? 1 : config.pageNo);
            out.writeInt(infos.size());
            for (ToygerDocInfo info : infos) {
                byte[] jpeg = jpeg(info);
                out.writeInt(jpeg.length);
                out.write(jpeg);
            }
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    @Override
    public boolean isUTF8() {
        return false;
    }
}
