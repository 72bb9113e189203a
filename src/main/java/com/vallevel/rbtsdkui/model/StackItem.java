package com.vallevel.rbtsdkui.model;

// SKELETON
public class StackItem {
}
