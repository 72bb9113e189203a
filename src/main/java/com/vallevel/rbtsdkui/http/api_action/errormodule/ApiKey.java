package com.vallevel.rbtsdkui.http.api_action.errormodule;

/**
 * Which API an error came from; APIErrorMessageHandler picks its message table by it.
 */
public enum ApiKey {
    GET_CHARTS_API,
    SONG_PURCHASE_API,
    PURCHASE_COMBO_API,
    ADD_PLAYRULE_API,
    GET_PLAYRULE_API,
    DELETE_SONG_API,
    PRICING_API,
    REFERRAL_SERVICE_ERROR,
    UDP_API,
    SEND_FEEDBACK_API
}
