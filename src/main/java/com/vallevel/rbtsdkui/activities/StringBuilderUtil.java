package com.vallevel.rbtsdkui.activities;

public final class StringBuilderUtil {

    public static StringBuilder createStringBuilder(final String initial) {
        return androidx.camera.core.impl.g.F(initial);
    }
}
