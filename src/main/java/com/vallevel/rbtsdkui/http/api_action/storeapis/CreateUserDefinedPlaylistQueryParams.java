/*
 * An empty query-parameter type; an instance is passed as is when the user-defined playlist call
 * is built.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

public class CreateUserDefinedPlaylistQueryParams {

    public static class Builder {
    }
}
