/*
 * Watches navigation and load errors in the help WebView. Both URL-loading hooks close the
 * activity when the page reaches the contest exit URL from app config, and a main-frame error
 * swaps the page for a message that depends on whether a network is connected.
 */
package com.vallevel.rbtsdkui.activities;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;

class WebViewActivity$2 extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewActivity$2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Handles the request-based hook; the exit URL is compared without regard to case, and
        // only when contest mode is on and that URL is non-empty.
        if (AppConfigurationValues.isContestEnabled()) {
            String contestExitUrl = AppConfigDataManipulator.getBaseline2DtoAppConfig().getContestFeatureDTO().getExit_url();
            if (!TextUtils.isEmpty(contestExitUrl) && contestExitUrl.equalsIgnoreCase(url)) {
                this.activity.finish();
            }
        }
        // Returning false lets the WebView load the URL itself, even after finish has been called.
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (AppConfigurationValues.isContestEnabled()) {
            String contestExitUrl = AppConfigDataManipulator.getBaseline2DtoAppConfig().getContestFeatureDTO().getExit_url();
            if (!TextUtils.isEmpty(contestExitUrl) && contestExitUrl.equalsIgnoreCase(url)) {
                this.activity.finish();
            }
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors from sub-resources such as images are ignored, so only a failed page replaces the
        // view with the message.
        if (!request.isForMainFrame()) {
            return;
        }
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
