package com.vallevel.rbtsdkui.util;

/**
 * Constants of the screens.
 */
public class AppConstant {

    /** Numbers longer than this are shown shortened. */
    public static final int defaultLimit = 10;

    /** State of a preview player. */
    public enum PlayerStatus {
        loading, playing, stop
    }

    /** What a WebViewActivity shows. */
    public enum WebViewType {
        FAQ, TNC, BANNER_PROMO, CONTEST_PROMOTION
    }
}
