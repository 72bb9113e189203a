package com.vallevel.rbtsdkui.widget.pageindicator;

// SKELETON
public class PageIndicator {
}
