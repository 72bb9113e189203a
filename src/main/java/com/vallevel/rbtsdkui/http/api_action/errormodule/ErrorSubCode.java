/*
 * Lists the detail codes that an error body can carry in "subCode", which Gson matches against the
 * exact constant names. It also holds fixed message strings for errors raised without a body.
 */
package com.vallevel.rbtsdkui.http.api_action.errormodule;

/**
 * Detail code of an API error body ("subCode"). APIErrorMessageHandler reads some of these by
 * ordinal (2, 4-9 for song purchase, 25-29 and 31 for combo purchase), so the order is fixed.
 */
public enum ErrorSubCode {
    /**
     * Ordinals count from 0 here, so GENERAL_ERROR is 0 and SONGNOTFOUND is 5. Inserting a
     * constant above SONGNOTFOUND would make it 6 and break the ordinal lookups, so new constants
     * belong at the end.
     */
    GENERAL_ERROR,
    CONNECTION_ERROR,
    SUBALREADYOWNSCONTENT,          // 2
    DISCOVERY_ERROR,
    SUBDOESNTEXIST,                 // 4
    SONGNOTFOUND,                   // 5
    SONGEXPIRED,                    // 6
    CONTENTEXPIRED,                 // 7
    SUBSCRIBERSUSPENDED,            // 8
    SUBSCRIBERGRACE,                // 9
    SUBDOESNTOWNCONTENT,
    CATEGORYDOESNTEXIST,
    PLAYRULENOTEXIST,
    INVALIDPARAMETER,
    UNKNOWNERROR,
    BLOCK_LAST_SONG_DELETION,
    INVALID_SUBSCRIBER_STATE,
    LOCKED_USER,
    INTERNAL_SERVER_ERROR,
    INVALIDSHUFFLELISTID,
    OFFERNOTFOUND,
    INVALIDSUBSCRIBERID,
    SUBALREADYEXIST,
    SUBACTPENDING,
    SUBDEACTPENDING,
    CONTENT_BLOCKED_ADRBT,          // 25
    CONTENT_BLOCKED_CORP_USER,      // 26
    CONTENT_BLOCKED_LITE_USER,      // 27
    CONTENT_BLOCKED_PROFILE,        // 28
    MAX_UDP_LIMIT_REACHED,          // 29
    OPERATION_NOT_ALLOWED,
    DOWNLOADS_OVERLIMIT,            // 31
    SUBSTATUSCHANGENOTALLOWED,
    UDPISACTIVE,
    DEACTIVATE_SELECTION_ERROR,
    DOWNLOAD_MONTHLY_LIMIT_REACHED;

    /**
     * These are static fields, not enum constants, so adding more of them leaves every ordinal
     * unchanged.
     */
    public static final String GENERAL_ERROR_DESC = "Something went wrong";
    public static final String CONNECTION_ERROR_DESC = "No internet connection";
    /**
     * SSL_ERROR_DESC ends with ": " so that detail text can follow it.
     */
    public static final String SSL_ERROR_DESC = "SSL error: ";
    public static final String DISCOVERY_ERROR_DESC = "Discovery end point not available";
}
