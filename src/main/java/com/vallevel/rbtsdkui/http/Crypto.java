package com.vallevel.rbtsdkui.http;

// SKELETON
public class Crypto {
    public static class AESContext {
    }
    public static class HMACContext {
    }
}
