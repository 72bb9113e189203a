/*
 * Plain holder of an offset and a limit; its Builder declares no members.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

public class UserHistoryQueryParameters
{
    public int offset;
    public int limit;

    public static class Builder
    {
    }
}
