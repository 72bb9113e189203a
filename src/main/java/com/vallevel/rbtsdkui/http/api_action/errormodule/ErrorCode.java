package com.vallevel.rbtsdkui.http.api_action.errormodule;

/**
 * Top-level error code of an API error body ("code"), plus the codes the SDK sets itself for
 * network, SSL and discovery failures.
 */
public enum ErrorCode {
    SUCCESS,
    GENERAL_ERROR,
    NO_CONNECTION_ERROR,
    SSL_ERROR,
    DISCOVERY_ERROR,
    INVALID_PIN,
    INTERNAL_SERVER_ERROR,
    RBT_ERROR,
    USER_ACTIVATED,
    MAIL_NOT_SENT,
    INVALID_PARAMETER,
    AUTHENTICATION_ERROR,
    AUTHENTICATION_TOKEN_EXPIRED,
    authentication_token_expired,
    MAX_LIMIT_EXCEEDS,
    BLACKLISTED_USER,
    NO_NETWORK,
    NETWORK_TIMEOUT,
    CONTENT_NOT_PURCHASABLE,
    SONG_IS_NOT_PURCHASABLE,
    OPERATOR_NOT_SUPPORTED
}
