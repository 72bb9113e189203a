/*
 * Obtains the shared EncryptionManager, creating EncryptionManager.instance on first use, and
 * holds that object for its own lifetime.
 */
package com.vallevel.rbtsdkui.http.managers;

public class RequestBodyManager {
    public final EncryptionManager encryptionManager;

    public RequestBodyManager() {
        if (EncryptionManager.instance == null) {
            EncryptionManager.instance = new EncryptionManager();
        }
        this.encryptionManager = EncryptionManager.instance;
    }
}
