// Stand-in for ZOLOZ Toyger (ZOLOZ eKYC SDK, toyger algorithm): not served by the registry; packs captured
// pages: each frame is cropped and compressed to JPEG, the content is AES-encrypted with a fresh
// key, and the key is RSA-encrypted with the server's public key when one is given.
package com.alipay.zoloz.toyger.doc;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class DocBlobManager {
    protected ToygerDocBlobConfig config;
    protected Rect cropRect;
    private byte[] key;
    private long picSize;

    protected DocBlobManager(ToygerDocBlobConfig config) {
        this.config = config;
    }

    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    public void setBlobConfig(ToygerDocBlobConfig config) {
        this.config = config;
    }

    /** The frame as JPEG bytes, cropped to the crop rectangle. */
    protected byte[] jpeg(ToygerDocInfo info) {
        YuvImage image = new YuvImage(info.frame.data, ImageFormat.NV21, info.frame.width, info.frame.height, null);
        Rect rect = cropRect != null ? new Rect(cropRect) : new Rect(0, 0, info.frame.width, info.frame.height);
        if (!rect.intersect(0, 0, info.frame.width, info.frame.height)) rect.set(0, 0, info.frame.width, info.frame.height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(rect, config == null ? 90 : config.quality, out);
        byte[] bytes = out.toByteArray();
        picSize = bytes.length;
        return bytes;
    }

    /** The serialised pages, before encryption. */
    protected abstract byte[] serialise(List<ToygerDocInfo> infos, Map<String, Object> bizAttrs);

    public byte[] generateBlob(List<ToygerDocInfo> infos, Map<String, Object> bizAttrs) {
        byte[] content = serialise(infos, bizAttrs);
        try {
            byte[] aesKey = new byte[16];
            byte[] iv = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(aesKey);
            random.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = aes.doFinal(content);
            byte[] sealed = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, sealed, 0, iv.length);
            System.arraycopy(encrypted, 0, sealed, iv.length, encrypted.length);
            key = sealKey(aesKey);
            return sealed;
        } catch (Exception e) {
            key = null;
            return null;
        }
    }

    private byte[] sealKey(byte[] aesKey) throws Exception {
        String pubkey = config == null ? null : config.pubkey;
        if (pubkey == null || pubkey.isEmpty()) return aesKey;
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(pubkey, Base64.DEFAULT)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        return rsa.doFinal(aesKey);
    }

    /** The content key of the last blob (RSA-sealed when a public key was given). */
    public byte[] getKey() {
        return key;
    }

    /** Size of the last compressed page in bytes. */
    public long getPicSize() {
        return picSize;
    }

    public abstract boolean isUTF8();
}
