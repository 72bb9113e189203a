package com.vallevel.rbtsdkui;

public final class BuildConfig {
}
