/*
 * A Kotlin Function0 whose invoke() returns a value chosen by the variant fixed at construction.
 * Variant 0 parses the stored string as a JSON settings response and returns its settings hash.
 * Variant 1 returns the string unchanged. Every other variant passes the string to
 * SnapshotStateKt.g.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import androidx.compose.runtime.SnapshotStateKt;

import com.google.gson.Gson;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;

public final class SettingsHashSupplier implements Function0 {
    /**
     * Selects the branch in invoke(); any value other than 0 or 1 takes the last branch.
     */
    public final int variant;
    public final String value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Parses the cached settings response and extracts its settings hash
                String json = this.value;
                // Stays null when parsing fails, when the response is null or when it carries no
                // data.
                String settingsHash = null;
                Object parsed;
                try {
                    Type type = new SettingsHashInterceptor$intercept$lambda$4$lambda$2$lambda$1$lambda$0$$inlined$fromJson$1()
                            .getType();
                    parsed = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    // Any exception from building the type or parsing is logged and becomes a null
                    // result instead of propagating to the caller.
                    ExtensionsKt.logException(e);
                    parsed = null;
                }
                ApiResponse response = (ApiResponse) parsed;
                if (response != null) {
                    CommonSettings data = (CommonSettings) response.getData();
                    if (data != null) {
                        settingsHash = data.getSettingsHash();
                    }
                }
                return settingsHash;
            }
            case 1:
                // Example: new SettingsHashSupplier("x", 1).invoke() returns "x".
                return this.value;
            case 2:
                return SnapshotStateKt.g(this.value);
            default:
                return SnapshotStateKt.g(this.value);
        }
    }

    public SettingsHashSupplier(String str, int i) {
        this.variant = i;
        this.value = str;
    }
}
