package com.evnorex.robi_airtel_super_app;

public final class BuildConfig {
}
