/*
 * Wraps the key material for AES/CBC encryption and HMAC-SHA256 signing. Each call builds a fresh
 * Cipher or Mac from the stored key specs, so no cipher state carries over between calls. Invalid
 * key or IV sizes are rejected by the JCA when those calls run, not in the constructors.
 */
package com.vallevel.rbtsdkui.http;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys for encrypting (AES/CBC) and signing (HMAC-SHA256) request bodies.
 */
public class Crypto {

    /** An AES key with its IV. */
    public static class AESContext {
        private final SecretKeySpec key;
        private final IvParameterSpec iv;

        public AESContext(byte[] key, byte[] iv) {
            // AES accepts 16, 24 or 32 byte keys. Any other length makes cipher.init throw
            // InvalidKeyException.
            this.key = new SecretKeySpec(key, "AES");
            // CBC needs a 16 byte IV. Any other length fails in cipher.init.
            this.iv = new IvParameterSpec(iv);
        }

        public byte[] encrypt(byte[] data) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 padding rounds the output up to the next multiple of 16 and always adds at
            // least one byte. For example, 20 bytes become 32, and 32 bytes become 48.
            return cipher.doFinal(data);
        }

        public byte[] decrypt(byte[] data) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        }
    }

    /** An HMAC-SHA256 key. */
    public static class HMACContext {
        private final SecretKeySpec key;

        public HMACContext(byte[] key) {
            this.key = new SecretKeySpec(key, "HmacSHA256");
        }

        public byte[] sign(byte[] data) throws Exception {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            // The HMAC-SHA256 output is always 32 bytes, whatever the input length.
            return mac.doFinal(data);
        }
    }
}
