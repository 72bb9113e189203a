package com.vallevel.rbtsdkui.sdkexception;

/**
 * Constants of the SDK's public surface.
 */
public class SDKConstants {

    /** Kinds of content getContentList can return. */
    public enum ETYPE {
        TRENDING,
        PROFILES,
        MUSIC,
        NAMETUNE
    }
}
