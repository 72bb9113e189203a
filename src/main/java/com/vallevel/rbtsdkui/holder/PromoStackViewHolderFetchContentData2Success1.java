package com.vallevel.rbtsdkui.holder;

// SKELETON
public class PromoStackViewHolderFetchContentData2Success1 {
}
