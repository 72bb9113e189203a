package com.vallevel.rbtsdkui.bottomsheet.base;

// SKELETON
public class TuneBottomSheetUtil {
}
