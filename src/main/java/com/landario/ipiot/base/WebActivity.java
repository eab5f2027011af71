/*
 * Shows one web page: the URL and title come from the launching intent's extras, the title goes in
 * the toolbar and the URL loads in a WebView with JavaScript and DOM storage on. The back key
 * walks the WebView history before leaving, and pages with certificate errors are not loaded.
 */
package com.landario.ipiot.base;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landario.common.Log;
import com.landario.ipiot.R;

public class WebActivity extends BaseActivity {
    /**
     * Extra keys for the launching intent; without KEY_TITLE the title is null, which setText
     * shows as empty text.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    private String url;
    private String title;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apart_complex_webview);
        // Both are read before setupToolbar and setupWebView use them.
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra(KEY_TITLE);

        setupToolbar();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the page history while the WebView can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            Log.d("goBack()");
            // Returning true consumes the key so the activity stays open.
            return true;
        }
        Log.d("onKeyDown Not canGoBack");
        return super.onKeyDown(keyCode, event);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(view));
    }

    /**
     * Calling onBackPressed directly skips onKeyDown, so the arrow leaves the activity even when
     * the page has history.
     */
    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are needed by pages that run scripts or use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Only SSL errors are handled here; other callbacks keep WebViewClient defaults, so tapped
        // links load inside this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate fails validation
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }

    private class InAppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String refererUrl = url;
            view.loadUrl(refererUrl);
            return true;
        }
    }
}
