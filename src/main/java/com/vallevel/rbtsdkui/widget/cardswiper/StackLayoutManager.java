package com.vallevel.rbtsdkui.widget.cardswiper;

// SKELETON
public class StackLayoutManager {
}
