package com.vallevel.rbtsdkui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;


/**
 * The operator's consent page of a purchase ("third_party_url"). When the page goes to the
 * "return_url", the activity ends with RESULT_OK and that address under "cg_rurl"; when the page
 * fails to load, with RESULT_OK and "cg_error"; back ends it with RESULT_CANCELED.
 */
public class CGWebViewActivity extends Activity {

    private String returnUrl;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("third_party_url");
        returnUrl = getIntent().getStringExtra("return_url");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                if (returnUrl != null && !returnUrl.isEmpty() && pageUrl != null && pageUrl.startsWith(returnUrl)) {
                    view.stopLoading();
                    finishWith("cg_rurl", pageUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) finishWith("cg_error", "cg_error");
            }
        });
        setContentView(webView);
        if (url == null || url.isEmpty()) {
            finishWith("cg_error", "cg_error");
        } else {
            webView.loadUrl(url);
        }
    }

    private void finishWith(String key, String value) {
        if (finished) return;
        finished = true;
        Intent data = new Intent();
        data.putExtra(key, value);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
