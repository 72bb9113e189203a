/*
 * Shows a web page in a screen whose content is chosen by the "load" extra: FAQ and terms pages
 * are fetched from the connector and loaded by callbacks, while contest and banner pages are
 * loaded at once from a URL in which the user's encrypted number is substituted. getScreenTitle
 * reads the heading, url and type extras, initViews configures the WebView and switches on that
 * type, and the chrome and client helpers hide the progress bar and handle exit URLs and errors.
 * The back key walks the page history before closing the screen.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.util.CrossPromoPayloadEncrypter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public TextView errorText;
    /**
     * Holds the intent's "value" extra at first, then the address actually loaded, set by the FAQ
     * or terms callbacks or by the promotion cases.
     */
    public String url;
    public String heading;
    /**
     * Set only in getScreenTitle; switching on it in initViews throws NullPointerException if it
     * is still null there.
     */
    public AppConstant.WebViewType webViewType;

    @Override
    public final void handleIntent(Intent intent) {
        if (intent.hasExtra("heading")) {
            heading = getIntent().getStringExtra("heading");
        }
    }

    @Override
    public final String getScreenTitle() {
        // Besides returning a fixed title, this fills heading, url and webViewType from the
        // intent, which initViews relies on.
        heading = getIntent().getStringExtra("heading");
        url = getIntent().getStringExtra("value");
        webViewType = (AppConstant.WebViewType) getIntent().getSerializableExtra("load");
        return "WebViewActivity";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.web_view_activity;
    }

    @Override
    public final void initBeforeContent() {
        //empty method
    }

    @Override
    public final void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        errorText = findViewById(R.id.server_error_text_view);
        webView = findViewById(R.id.wv_renew);
        // Caching is turned off and JavaScript and DOM storage are turned on before any page
        // loads.
        if (webView.getSettings() != null) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

        }
        webView.setWebChromeClient(new WebViewActivity$1(this));

        webView.setWebViewClient(new WebViewActivity$2(this));

        switch (webViewType) {
            // FAQ and terms show the spinner and wait for the connector's callback, which sets url
            // and loads it.
            case FAQ:
                progressBar.setVisibility(View.VISIBLE);
                AppManager.getInstance().getConnector().getFaq(new WebViewActivity$3(this));
                break;
            case TNC:
                progressBar.setVisibility(View.VISIBLE);
                AppManager.getInstance().getConnector().getTermsAndConditions(new WebViewActivity$4(this));
                break;
            case CONTEST_PROMOTION:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                progressBar.setVisibility(View.VISIBLE);

                String contestPromotionUrl = "";
                // The contest URL stays empty when the config has no contest feature, which leads
                // to closing the screen below.
                if (AppConfigDataManipulator.getBaseline2DtoAppConfig().getContestFeatureDTO() != null) {
                    contestPromotionUrl = AppConfigDataManipulator.getBaseline2DtoAppConfig().getContestFeatureDTO().getContest_url();
                }
                url = replaceEncryptedMsisdn(contestPromotionUrl);
                // An empty result closes the screen at once rather than loading nothing; the
                // return skips showing the WebView.
                if (url == null || url.isEmpty()) {
                    onBackPressed();
                    return;
                }

                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
                break;
            case BANNER_PROMO:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                progressBar.setVisibility(View.VISIBLE);

                // Banner pages start from the URL passed in the "value" extra instead of from
                // config.
                String bannerPromotionUrl = url;
                url = replaceEncryptedMsisdn(bannerPromotionUrl);

                if (url == null || url.isEmpty()) {
                    onBackPressed();
                    return;
                }
                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
                break;
            // Other types load nothing and leave the views as the layout set them.
            default:
                break;
        }
    }

    @Override
    public final void bindViews() {
        // empty method
    }

    @Override
    public final void initData() {
        // empty method
    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_back, R.color.toolbar_tint_color);
        setToolbarColor(R.color.toolbar_color, true);
        setToolbarElevation(getResources().getDimension(R.dimen.toolbar_elevation));
        setTitleColor(R.color.toolbar_text_color);
        showTitle(heading);
    }

    // Encrypts the stored MSISDN with AES/CBC and puts its upper-case hex form in place of the URL placeholder
    public static String replaceEncryptedMsisdn(String value) {
        // The key string passes through SDKUtils.decodeOperatorValue, and the stored MSISDN
        // through SDKUtils.getDecryptedString, before use; AES needs a 16, 24 or 32-byte key or
        // init throws.
        String key = SDKUtils.decodeOperatorValue("dm9kYWMxMjM0NTZ2b2RhYw==");
        String userId = SharedPrefProviderKt.INSTANCE.getString("msisdn");
        userId = SDKUtils.getDecryptedString(userId);
        String encryptedUserId;
        try {
            byte[] input = userId.getBytes("utf-8");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(CrossPromoPayloadEncrypter.IV));
            // With PKCS5 padding a 10-byte number pads to one 16-byte block, giving 32 hex
            // characters; a 16-byte number adds a full padding block, giving 32 bytes and 64
            // characters.
            int outputSize = cipher.getOutputSize(input.length);
            byte[] output = new byte[outputSize];
            // doFinal writes after the bytes that update already put into output, using the count
            // update returned as its offset.
            cipher.doFinal(output, cipher.update(input, 0, input.length, output, 0));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < outputSize; i++) {
                // Masking with 0xff keeps negative bytes two digits: -1 becomes 255, then "ff",
                // and "FF" after upper-casing.
                builder.append(String.format("%02x", output[i] & 0xff));
            }
            encryptedUserId = builder.toString().toUpperCase();
        } catch (Exception e) {
            System.out.println("Exception while encoding" + e);
            encryptedUserId = null;
        }

        // Every occurrence of the placeholder is replaced; a null or empty value, or one without
        // the placeholder, comes back unchanged.
        if (value != null && !TextUtils.isEmpty(value) && value.contains("<Encrypted MSISDN>") && !TextUtils.isEmpty(encryptedUserId)) {
            value = value.replace("<Encrypted MSISDN>", encryptedUserId);
        }
        return value;
    }

    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down press of the back key is handled: it steps back through page history while
        // there is any, otherwise closes the screen, and returns true to consume the key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen through onBackPressed; the item is still
        // passed to the parent handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
