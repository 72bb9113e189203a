/*
 * Receives the terms-and-conditions address requested by the web view screen and loads it, or
 * shows an error on failure. Success stores the address in the activity's url field, falls back to
 * a default portal address when none came back, and adds one auth header when that option is on.
 * Failure hides the page and picks an error text from the connectivity state.
 */
package com.vallevel.rbtsdkui.activities;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.TnCDTO;

import java.util.HashMap;

class WebViewActivity$4 implements AppBaselineCallback<TnCDTO> {
    public final WebViewActivity activity;

    public WebViewActivity$4(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(final TnCDTO tnCDTO) {
        this.activity.errorText.setVisibility(View.GONE);
        this.activity.url = tnCDTO.getTerms();
        // A null or empty terms address is replaced, so loadUrl always gets a non-empty string.
        if (this.activity.url == null || this.activity.url.isEmpty()) {
            this.activity.url = "http://portal.example/";
        }
        // The header map holds exactly one entry, the configured auth key and value.
        if (AppConfigurationValues.isWebViewAuthEnabled()) {
            String authKey = Configuration.getAuthKey();
            String authValue = Configuration.getAuthValue();
            HashMap<String, String> map = new HashMap<>();
            map.put(authKey, authValue);
            this.activity.webView.loadUrl(this.activity.url, map);
        } else {
            this.activity.webView.loadUrl(this.activity.url);
        }
        // The progress bar stays visible here; the chrome client hides it when loading reaches
        // 100.
        this.activity.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void failure(String errorResponse) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.webView.setVisibility(View.GONE);
        // A null active network or one that is not connected gives the no-internet text; otherwise
        // the server error text is shown.
        NetworkInfo activeNetwork = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            this.activity.errorText.setText(R.string.no_internet_connection);
        } else {
            this.activity.errorText.setText(R.string.server_error_message);
        }
        this.activity.errorText.setVisibility(View.VISIBLE);
    }
}
