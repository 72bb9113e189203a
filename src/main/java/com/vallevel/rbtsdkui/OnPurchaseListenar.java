package com.vallevel.rbtsdkui;

/**
 * Purchase listener the host may register through RbtSdkClient.registerPurchaseCallBack.
 */
public interface OnPurchaseListenar {
}
