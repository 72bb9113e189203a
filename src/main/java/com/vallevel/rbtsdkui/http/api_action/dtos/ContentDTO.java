package com.vallevel.rbtsdkui.http.api_action.dtos;

// SKELETON
public class ContentDTO {
}
