/*
 * Hides the page's progress bar once the WebView reports full loading progress.
 */
package com.vallevel.rbtsdkui.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivity$1 extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewActivity$1(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // Values below 100 leave the bar as it is; nothing here shows it again once hidden.
        if (progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
