package com.vallevel.rbtsdkui.adapter;

// SKELETON
public class ContentSearchAdapter {
}
