package com.vallevel.rbtsdkui.util.customview;

// SKELETON
public class MediumTextView {
}
