package com.vallevel.rbtsdkui;

// SKELETON
public interface OnResult {
}
