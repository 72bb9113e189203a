package com.vallevel.rbtsdkui.holder;

// SKELETON
public class StackPagerRunnable {
}
