package com.vallevel.rbtsdkui.util;

/**
 * Cipher parameters of the cross-promotion payload that WebViewActivity encrypts (AES/CBC with
 * the page's key): the initialisation vector, 16 bytes.
 */
public class CrossPromoPayloadEncrypter {
    public static final byte[] IV = new byte[16];
}
