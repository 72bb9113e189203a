package com.vallevel.rbtsdkui.model;

// SKELETON
public class SimpleAdapterItem {
}
