package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

// SKELETON
public class ServerSyncHelper {
}
