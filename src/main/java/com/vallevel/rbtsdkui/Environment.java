package com.vallevel.rbtsdkui;

/**
 * Server environment the SDK talks to; it picks the server configuration array.
 */
public enum Environment {
    PRODUCTION,
    STAGING
}
