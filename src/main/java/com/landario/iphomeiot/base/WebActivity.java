/*
 * Full-screen page viewer. onCreate reads the page address and title from the starting intent's
 * KEY_URL and KEY_TITLE extras, shows the title in the toolbar, then sets up the WebView and loads
 * the address. The back key steps back through page history before normal back handling applies,
 * while the toolbar arrow calls onBackPressed directly.
 */
package com.landario.iphomeiot.base;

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
import com.landario.iphomeiot.R;

public class WebActivity extends BaseActivity {

    /**
     * Intent extra keys that callers such as ComplexActivity use to pass the page address and the
     * toolbar title.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    private WebView webView;
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            Log.v();
            setContentView(R.layout.activity_apart_complex_webview);
            // Read before setupToolbar and setupWebView because both use these fields; a missing
            // extra leaves its field null.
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
        // The back key steps back through web history while there is history; otherwise
        // default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            Log.d("goBack()");
            return true;
        }else{
            Log.d("onKeyDown Not canGoBack");
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private void setupWebView(){
        webView =  findViewById(R.id.web_view);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are turned on for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This client's SSL handler cancels the request on any certificate error, so such pages do
        // not load.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }
    /**
     * Loads every navigated URL in this same WebView and returns true to mark the navigation as
     * handled.
     */
    private class UrlOverrideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
