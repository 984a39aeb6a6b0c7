/*
 * Shows one fixed page in a WebView with JavaScript enabled, and keeps every link inside the same
 * view instead of handing it off.
 */
package com.zalterix.cloud.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;

public class TestWebView extends BaseActivity {

    private WebView webView;
    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_webview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("", true);
        webView = (WebView) findView(R.id.webView);
        stateView = (StateView) findView(R.id.stateView);
        // The state view is hidden from the start and again when each page finishes, so it is
        // never visible here.
        stateView.setState(StateView.STATE_HIDDEN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new TestWebViewClient());
        webView.loadUrl("https://www.douyu.com/5872470");
    }

    @Override
    protected void initData() {

    }

    private class TestWebViewClient extends WebViewClient {

        /**
         * Loads every requested URL in this same WebView and returns true, so the system never
         * opens a browser for a link.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            stateView.setState(StateView.STATE_HIDDEN);
            super.onPageFinished(view, url);
        }


    }
}
