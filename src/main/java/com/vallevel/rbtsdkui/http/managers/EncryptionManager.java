/*
 * Holds static AES and HMAC context fields and a shared instance slot. The constructor only looks
 * up the UTF-8 charset and assigns nothing.
 */
package com.vallevel.rbtsdkui.http.managers;

import com.vallevel.rbtsdkui.http.Crypto.AESContext;
import com.vallevel.rbtsdkui.http.Crypto.HMACContext;

import java.nio.charset.Charset;

public class EncryptionManager {
    public static AESContext aesContext;
    public static HMACContext hmacContext;
    public static EncryptionManager instance;

    public EncryptionManager() {
        Charset.forName("UTF-8");
    }
}
