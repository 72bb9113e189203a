package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injection runs at most once per activity; the injected flag blocks repeats.
 */
class Hilt_InAppBrowserActivity$1 implements OnContextAvailableListener {
    public final Hilt_InAppBrowserActivity activity;

    public Hilt_InAppBrowserActivity$1(Hilt_InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            // Throws ClassCastException if the generated component does not implement this
            // injector.
            InAppBrowserActivity_GeneratedInjector injector = (InAppBrowserActivity_GeneratedInjector) this.activity.generatedComponent();
            // Assumes the host activity is an InAppBrowserActivity.
            InAppBrowserActivity target = (InAppBrowserActivity) this.activity;
            injector.getClass();
        }
    }
}
