package com.vallevel.rbtsdkui.deep;

// SKELETON
public class DeepConstants {
    public enum DeepLinkParamKeys {
    }
    public enum DeepLinkSubType {
    }
    public enum DeepLinkType {
    }
}
